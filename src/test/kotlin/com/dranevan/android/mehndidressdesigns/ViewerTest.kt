/*
 * Robolectric tests of ImageViewActivity, opened the way the app opens it. openViewer launches the
 * main activity, performs a tap, takes the intent that tap started, closes the main activity and
 * launches the viewer with that intent. Tests then swipe, zoom, save, share, favourite and delete,
 * and check the files under filesDir and cacheDir, the toasts and the Pref counters. These
 * counters are mainly countViewDesign, which counts pages shown, and totalPoints, which pays for
 * views past the free limit. Tests that need the network start a DesignServer and keep it in
 * server for tearDown to pass to tearDownApp.
 */
package com.dranevan.android.mehndidressdesigns

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ActivityScenario
import com.dranevan.android.mehndidressdesigns.data.Messages
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import designserver.DesignServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var server: DesignServer? = null

    @After
    fun tearDown() = tearDownApp(server)

    // Opens the viewer as a list does: the tap's intent, with the main activity closed behind it.
    private fun openViewer(tap: (MainActivity) -> Unit): ActivityScenario<ImageViewActivity> {
        val main = launchFromLauncher()
        tap(main.activity())
        val intent = nextStartedActivity()
        main.close()
        // Waiting for idle lets the viewer's Compose content settle before the test queries it.
        return launch<ImageViewActivity>(intent).also { compose.waitForIdle() }
    }

    /**
     * The design is scrolled into view first so that the tap lands on it. The default is the first
     * design.
     */
    private fun openFromHome(design: Int = 0) = openViewer { compose.designs()[design].performScrollTo().tap() }

    private fun openFromList(bottomBarItem: String) = openViewer {
        compose.bottomBarItem(bottomBarItem).performClick()
        compose.waitForIdle()
        // A list fills asynchronously, so this waits up to ten seconds for its first design before
        // tapping it. waitUntil throws when that time runs out.
        compose.waitUntil(10_000) { compose.designs().fetchSemanticsNodes().isNotEmpty() }
        compose.designs()[0].tap()
    }

    private fun openOnlineArchive() = openViewer {
        it.requireViewById<View>(R.id.toolbarLayoutToHide).findButton("Online").performClick()
    }

    /**
     * The pager is found as the node with a horizontal scroll range, and onNode fails unless
     * exactly one node matches.
     */
    private fun pager() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))

    private fun views() = Pref.getInt(app, Pref.Key.countViewDesign)

    /**
     * listFiles gives null for a missing directory, hence the empty list. Its order is
     * unspecified, so the files are sorted by name.
     */
    private fun files(directory: String) = File(app.filesDir, directory).listFiles()?.sortedBy { it.name } ?: listOf()

    private fun sharedStream(): Uri = nextStartedActivity().let {
        assertEquals(Intent.ACTION_CHOOSER, it.action)
        // The shared file's URI is the EXTRA_STREAM of the intent inside the chooser.
        it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    @Test
    fun swipesToTheNextAndPreviousDesignAndDeletesTheShownFile() {
        val saved = File(app.filesDir, "saved").apply { mkdirs() }
        val names = listOf("17000000000001111.jpg", "17000000000002222.jpg", "17000000000003333.jpg")
        names.forEach { File(saved, it).writeBytes(sampleImage) }
        val viewer = openFromList("Saved")
        assertEquals(1, views())

        pager().performTouchInput { swipeLeft() }
        pager().performTouchInput { swipeLeft() }
        pager().performTouchInput { swipeRight() }
        compose.waitForIdle()
        // Every page change counts, including the swipe back to a page already seen: 1 + 3 = 4.
        assertEquals(4, views())

        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Delete this design?").assertExists()
        compose.onNodeWithText("YES").performClick()
        // Newest first: the second page is the second newest file.
        assertEquals(listOf(names[0], names[2]), files("saved").map { it.name })
        // Deleting also sets isDeleteFile and finishes the viewer.
        assertTrue(Pref.getBoolean(app, Pref.Key.isDeleteFile))
        viewer.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun doubleTapAndPinchZoomHoldTheDesignInPlace() {
        openFromHome()
        pager().performTouchInput { doubleClick() }
        // While zoomed, a swipe pans the image instead of changing page, so views stays at 1.
        pager().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertEquals(1, views())

        // Each double tap zooms in by half, up to five times; past that it zooms out.
        repeat(4) {
            compose.mainClock.advanceTimeBy(1_000)
            pager().performTouchInput { doubleClick() }
        }
        compose.mainClock.advanceTimeBy(1_000)
        // This is the fifth double tap in all: the one above and these four. The swipe after it
        // changes page again (views goes from 1 to 2), so the image is no longer zoomed in.
        pager().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertEquals(2, views())

        pager().performTouchInput {
            // The fingers start 20 px apart and end 200 px apart, a spread that zooms in. The next
            // swipe therefore pans, and views stays at 2.
            pinch(center - Offset(10f, 0f), center - Offset(100f, 0f), center + Offset(10f, 0f), center + Offset(100f, 0f))
        }
        pager().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertEquals(2, views())
    }

    @Test
    fun saveKeepsTheShownDesign() {
        openFromHome(4)
        compose.onNodeWithText("Save").performClick()
        assertEquals(1, files("saved").size)
        assertTrue(Pref.getBoolean(app, Pref.Key.isFileAdded))
        assertEquals("Design saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlineSaveDownloadsTheImageAndAFailedDownloadSaysSo() {
        server = startDesignServer()
        openOnlineArchive()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) { files("saved").isNotEmpty() }
        // The toast can come after the file is written, so the test waits for it too.
        waitFor { ShadowToast.getTextOfLatestToast() == "Design saved" }
        // The server sends a full image as the file's own bytes, so the saved file must equal
        // sampleImage.
        assertArrayEquals(sampleImage, files("saved").single().readBytes())

        server!!.stop()
        compose.onNodeWithText("Save").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == Messages.DOWNLOAD_FAIL }
        // A failed download leaves the one file saved before it in place.
        assertEquals(1, files("saved").size)
    }

    @Test
    fun favouriteKeepsTheFullSizeDesignOfTheMoreList() {
        server = startDesignServer()
        openFromList("More")
        compose.onNodeWithText("Favourite").performClick()
        compose.waitUntil(10_000) { files("favourite").isNotEmpty() }
        // The favourite must be the full-size file. The server's sm_ thumbnail is rescaled to 60
        // px wide and would differ.
        assertArrayEquals(File("stubs/design-server/data/fashion/lehenga1.jpg").readBytes(), files("favourite").single().readBytes())
    }

    @Test
    fun shareSendsTheDesignThroughTheFileProvider() {
        // use closes this scenario before the online part opens another viewer.
        openFromHome().use {
            compose.onNodeWithText("Share").performClick()
            assertEquals("${app.packageName}.root_file_provider", sharedStream().authority)
        }

        server = startDesignServer()
        openOnlineArchive()
        compose.onNodeWithText("Share").performClick()
        // The online share downloads first, so the chooser starts later. Peeking leaves the intent
        // in place for sharedStream to take.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("${app.packageName}.root_file_provider", sharedStream().authority)
        // The downloaded image is written to the cache's share folder under the app's name.
        assertArrayEquals(sampleImage, File(app.cacheDir, "share/Mehndi Dress Designs.jpg").readBytes())
    }

    @Test
    fun viewsWithinTheLimitAreFreeAndPastItSpendAPoint() {
        Pref.setInt(app, Pref.Key.totalPoints, 2)
        openFromHome()
        assertEquals(1, views())
        // The first view is free, so the points stay at 2.
        assertEquals(2, Pref.getInt(app, Pref.Key.totalPoints))

        Pref.setInt(app, Pref.Key.countViewDesign, 60)
        pager().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertEquals(61, views())
        // From 60 views, the next view, the 61st, costs a point: 2 becomes 1, and Save stays
        // enabled.
        assertEquals(1, Pref.getInt(app, Pref.Key.totalPoints))
        compose.onNodeWithText("Save").assertIsEnabled()
    }

    @Test
    fun withNoPointsTheDesignStaysClosedUntilARewardVideoIsWatched() {
        Pref.setInt(app, Pref.Key.countViewDesign, 60)
        val viewer = openFromHome()
        // With no points stored and 60 views, opening asks for support and keeps Save disabled.
        compose.onNodeWithText(Messages.PLEASE_SUPPORT_US_DETAILS).assertExists()
        compose.onNodeWithText("Save").assertIsNotEnabled()
        assertTrue(Pref.getBoolean(app, Pref.Key.showSupportUsDialog))
        // The ads stand-in has no ad ready: nothing is watched and the design stays closed.
        compose.onNodeWithText(Messages.VIEW_REWARD_VIDEO).performClick()
        compose.onNodeWithText("Save").assertIsNotEnabled()
        viewer.close()

        RewardedAd.makeReadyForTest()
        openFromHome()
        compose.onNodeWithText(Messages.VIEW_REWARD_VIDEO).performClick()
        compose.onNodeWithText("Save").assertIsEnabled()
        // Watching unlocks the design but leaves totalPoints at 0, unlike Earn Points in the
        // settings, where one watch ends at 1.
        assertEquals(0, Pref.getInt(app, Pref.Key.totalPoints))
        assertFalse(Pref.getBoolean(app, Pref.Key.showSupportUsDialog))
    }

    @Test
    fun withNoPointsAShownInterstitialLetsViewingGoOn() {
        Pref.setInt(app, Pref.Key.countViewDesign, 60)
        InterstitialAd.makeReadyForTest()
        openFromHome()
        // The ready interstitial shows and closes at once, and viewing goes on with no point
        // spent.
        compose.onNodeWithText("VIEW AD").performClick()
        compose.onNodeWithText("Save").assertIsEnabled()
        assertEquals(0, Pref.getInt(app, Pref.Key.totalPoints))
    }
}
