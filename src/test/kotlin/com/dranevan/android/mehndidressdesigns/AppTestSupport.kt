package com.dranevan.android.mehndidressdesigns

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dranevan.android.mehndidressdesigns.data.UrlKey
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import designserver.DesignServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Path

val app: Application get() = ApplicationProvider.getApplicationContext()

// Starts the app as Android does: the launcher ActivitySplash, then the activity that it starts.
fun launchFromLauncher(): ActivityScenario<MainActivity> {
    val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
    // The splash must finish and start MainActivity at once. A delayed start would fail these
    // checks.
    assertTrue(splash.isFinishing)
    val next = nextStartedActivity()
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    // Cleared, so later nextStartedActivity calls see only what the test itself starts.
    return launch<MainActivity>(next).also { shadowOf(app).clearNextStartedActivities() }
}

private val scenarios = mutableListOf<ActivityScenario<*>>()

// Launches an activity that tearDownApp closes: a main screen left open would share UtilsVar's title.
fun <A : Activity> launch(intent: Intent): ActivityScenario<A> = ActivityScenario.launch<A>(intent).also { scenarios += it }

fun ActivityScenario<MainActivity>.activity(): MainActivity {
    // onActivity runs before it returns, so the var is set by the time it is read.
    lateinit var activity: MainActivity
    onActivity { activity = it }
    return activity
}

fun nextStartedActivity(): Intent = shadowOf(app).nextStartedActivity

// The design viewer's argument of an intent that a list started.
fun Intent.toImageView(): ToImageView = Gson().fromJson(getStringExtra(UrlKey.ARG), ToImageView::class.java)

// A small JPEG, as a photo or a saved design.
val sampleImage: ByteArray get() = File("stubs/design-server/data/archive/archive1.jpg").readBytes()

// The design server stand-in, reached as the JVM's HTTP proxy, as the app's URLs name other hosts.
fun startDesignServer(): DesignServer {
    // Port 0 takes any free port, which is why the proxy port is read back from the server.
    val server = DesignServer.start(0, Path.of("stubs/design-server/data"))
    System.setProperty("http.proxyHost", "127.0.0.1")
    System.setProperty("http.proxyPort", server.port().toString())
    return server
}

// After each test: Glide, and the factory of AndroidViewModels, are singletons that would keep the
// test's application for the next test.
fun tearDownApp(server: DesignServer? = null) {
    // The private field _instance is cleared by reflection, so the next test's viewModel() builds
    // a new factory on its own application.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    // Scenarios are closed before the server stops, so no open screen is left calling a stopped
    // server.
    scenarios.forEach { it.close() }
    scenarios.clear()
    server?.stop()
    System.clearProperty("http.proxyHost")
    System.clearProperty("http.proxyPort")
    Glide.tearDown()
}

// Runs the main looper until the condition holds, for work that other threads finish.
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // Fails with IllegalStateException once the time is up with the condition still false.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        // Idling the looper delivers results posted from other threads. The sleep gives those
        // threads time to post.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun View.findButton(text: String): Button {
    if (this is Button && this.text.toString() == text) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            // runCatching turns a subtree's miss into a try of the next child. The first match in
            // depth-first order wins, and NoSuchElementException is thrown only if no child
            // matches.
            runCatching { return getChildAt(i).findButton(text) }
        }
    }
    throw NoSuchElementException(text)
}

// The title shown outside the drawer, whose header holds the app's name too.
fun ComposeTestRule.topBarTitle(title: String) =
    onNode(hasText(title) and !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)))

/**
 * The description must sit under a SelectableGroup parent, so a title or icon elsewhere with the
 * same text is not matched.
 */
fun ComposeTestRule.bottomBarItem(title: String) =
    onNode(hasContentDescription(title) and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)))

// A tap on a design by its click action: a touch could land as Glide swaps the image's content in.
fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

// The design thumbnails of a list: the clickable items, with no role, of a lazy list.
fun ComposeTestRule.designs() = onAllNodes(
    hasClickAction() and hasParent(hasScrollToIndexAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
)
