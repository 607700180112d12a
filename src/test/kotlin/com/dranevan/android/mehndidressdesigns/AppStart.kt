/*
 * Starts the app from its launcher under Robolectric, with the local design server reached through
 * the JVM's HTTP proxy, and prints what the first screen holds: the first dialog's message, the
 * toolbar's texts and the Compose texts outside the drawer. It then draws the window into a PNG.
 * The finally block tears the app down even when a step throws, so the server stops and the proxy
 * properties are cleared.
 */
package com.dranevan.android.mehndidressdesigns

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (README): runs the app in Robolectric as Android starts it, with the design server
 * stand-in up, prints the texts of its first screen and saves a screenshot. Not one of the tests:
 * `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    /**
     * createEmptyComposeRule sets no content of its own; it reaches the Compose views of the
     * activity that launchFromLauncher starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = startDesignServer()
        try {
            val activity = launchFromLauncher().activity()
            compose.waitForIdle()
            val dialog = ShadowDialog.getLatestDialog()
            println("Dialog: " + dialog.requireViewById<TextView>(android.R.id.message).text.trim())
            // The dialog is dismissed only after its text has been read, and Compose is idled
            // again so that the texts read next are those of the screen beneath.
            dialog.dismiss()
            compose.waitForIdle()
            val toolbar = activity.requireViewById<android.view.ViewGroup>(R.id.toolbarLayoutToHide)
            // Only direct TextView children of the toolbar layout are printed; other views are
            // skipped.
            println("Toolbar: " + (0 until toolbar.childCount).mapNotNull { (toolbar.getChildAt(it) as? TextView)?.text }.joinToString())
            val texts = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) or
                SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
            // Nodes under a pane title belong to the drawer, so they are left out.
            val drawer = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))
            val nodes = compose.onAllNodes(texts and !drawer).fetchSemanticsNodes()
            println("Screen: " + nodes.mapNotNull {
                // Text wins over content description when a node has both, and blank results are
                // dropped before joining.
                it.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
            }.filter { it.isNotBlank() }.joinToString(" | "))

            val root = activity.window.decorView
            // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode set on
            // the class is what lets draw put real pixels into it.
            val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(screenshot))
            val file = File("target/first-screen.png")
            file.outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            tearDownApp(server)
        }
    }
}
