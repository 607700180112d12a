/*
 * Runs one design viewer per launch. The launching Intent carries a ToImageView as Gson JSON under
 * UrlKey.ARG. onCreate turns it back into an object and hands it to ImageViewScreen inside the app
 * theme. Before that, the activity injects itself from its Hilt component. The Hilt view-model
 * factory wraps the default one, so hiltViewModel in the screen can build injected view models.
 */
package com.dranevan.android.mehndidressdesigns

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.dranevan.android.mehndidressdesigns.data.UrlKey
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.screens.image_view.ImageViewScreen
import com.dranevan.android.mehndidressdesigns.ui.theme.MehndiDressDesignsTheme
import com.google.gson.Gson
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The design viewer. Every list opens it with a Gson ToImageView under the "arg" extra. It is a Hilt
 * entry point of the committed component: it holds what Hilt's generated base class would.
 */
class ImageViewActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * The manager is built from this activity, so the component it creates belongs to this
     * activity instance.
     */
    private val componentManager = ActivityComponentManager(this)

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The Hilt factory is wrapped around the default factory, so view models requested here can
     * get their dependencies from the component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ImageViewActivity_GeneratedInjector).injectImageViewActivity(this)
        // Injection runs before super.onCreate, so injected fields are set before any state is
        // restored.
        super.onCreate(savedInstanceState)
        // The JSON must have ToImageView's shape, as Gson writes it in the screens that start this
        // activity.
        val toImageView = Gson().fromJson(intent.getStringExtra(UrlKey.ARG), ToImageView::class.java)
        setContent {
            MehndiDressDesignsTheme {
                ImageViewScreen(toImageView)
            }
        }
    }
}
