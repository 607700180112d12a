/*
 * Robolectric UI tests of the main activity. The compose rule starts empty, so each test launches
 * the app itself and then drives the Compose nodes it finds by text or content description. It
 * checks the top bar title, the started chooser intent, Pref values, the latest toast or the log.
 * Pref values written before a launch are what the screens show, and the theme test expects them
 * to survive tearDownApp when it launches a second time.
 */
package com.dranevan.android.mehndidressdesigns

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.dranevan.android.mehndidressdesigns.data.Messages
import com.dranevan.android.mehndidressdesigns.ui.theme.ThemeViewModel
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = tearDownApp()

    /**
     * A drawer title can also show elsewhere, such as "Saved Design" in the top bar. Only nodes
     * under an ancestor that defines a pane title match here, since onNode fails when several
     * nodes match.
     */
    private fun drawerItem(title: String) =
        compose.onNode(hasText(title) and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)))

    private fun points() = Pref.getInt(app, Pref.Key.totalPoints)

    // The theme that the home's Compose content reads.
    private fun MainActivity.theme() =
        ViewModelProvider(supportFragmentManager.findFragmentById(R.id.frame_container)!!)[ThemeViewModel::class.java].theme

    @Test
    fun topBarTitleFollowsTheRoute() {
        launchFromLauncher()
        compose.bottomBarItem("Saved").performClick()
        compose.topBarTitle("Saved Design").assertIsDisplayed()
        compose.bottomBarItem("Camera").performClick()
        compose.topBarTitle("Own Design").assertIsDisplayed()
        compose.bottomBarItem("More").performClick()
        compose.topBarTitle("Mehndi Dress Designs").assertIsDisplayed()
    }

    @Test
    fun drawerItemsNavigateInTheirOrderAndCloseTheDrawer() {
        launchFromLauncher()
        compose.onNodeWithContentDescription("Drawer").performClick()
        val titles = listOf("Home", "Saved Design", "Own Design", "More Design")
        drawerItem("Home").assertIsDisplayed()
        val tops = titles.map { drawerItem(it).getUnclippedBoundsInRoot().top }
        // Tops in screen order sort to themselves, say 10, 60, 110, 160. Were Own Design drawn
        // above Saved Design, the sorted list would differ.
        assertEquals(tops.sorted(), tops)

        drawerItem("Saved Design").performClick()
        drawerItem("Home").assertIsNotDisplayed()
        compose.topBarTitle("Saved Design").assertIsDisplayed()
    }

    @Test
    fun shareSendsTheAppsNameAndStoreLink() {
        launchFromLauncher()
        compose.onNodeWithContentDescription("Share").performClick()
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The text sits in the intent that the chooser wraps under EXTRA_INTENT.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the two ends are checked: the app's name on its own first line and a Play Store
        // link built from the package name, so the text between them may change.
        assertTrue(text.startsWith("Mehndi Dress Designs\n"))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
    }

    @Test
    fun settingsShowTheStatisticsAndKeepTheChosenTheme() {
        // These are written before launch so the settings dialog reads them. 17 and 3 differ so
        // that each onNodeWithText finds a single node.
        Pref.setInt(app, Pref.Key.countViewDesign, 17)
        Pref.setInt(app, Pref.Key.totalPoints, 3)
        val activity = launchFromLauncher().activity()
        assertEquals(0, activity.theme())
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("17").assertIsDisplayed()
        compose.onNodeWithText("3").assertIsDisplayed()

        // Picking Dark takes effect before OK is pressed. It toasts, stores 1 under selectedTheme
        // and updates the view model while the dialog is still open.
        compose.onNodeWithText("Dark").performClick()
        assertEquals("Selected: Dark", ShadowToast.getTextOfLatestToast())
        assertEquals(1, Pref.getInt(app, Pref.Key.selectedTheme))
        assertEquals(1, activity.theme())
        compose.onNodeWithText("OK").performClick()
        // Design Views is a label inside the settings dialog, so its absence shows the dialog has
        // closed. CANCEL below must close it the same way.
        compose.onNodeWithText("Design Views").assertDoesNotExist()

        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("CANCEL").performClick()
        compose.onNodeWithText("Design Views").assertDoesNotExist()

        // After a restart the chosen theme holds.
        tearDownApp()
        assertEquals(1, launchFromLauncher().activity().theme())
    }

    @Test
    fun rewardVideoAddsAPointOnlyWhenAnAdIsReady() {
        launchFromLauncher()
        fun watchRewardVideo(adReady: Boolean) {
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("Earn Points").performClick()
            compose.onNodeWithText(Messages.PLEASE_SUPPORT_US).assertIsDisplayed()
            // After this call the next RewardedAd.load succeeds, and that load clears the flag, so
            // each call readies one ad.
            if (adReady) RewardedAd.makeReadyForTest()
            compose.onNodeWithText(Messages.VIEW_REWARD_VIDEO).performClick()
            compose.onNodeWithText(Messages.PLEASE_SUPPORT_US).assertDoesNotExist()
        }

        watchRewardVideo(adReady = false)
        assertEquals(0, points())
        // With no ad the points stay at 0, and the app logs why under TAG.
        assertTrue(ShadowLog.getLogsForTag(TAG).any { it.msg == "The rewarded ad wasn't ready yet." })
        watchRewardVideo(adReady = true)
        // A ready ad reports the reward as soon as it shows, so one watch moves the points from 0
        // to 1.
        assertEquals(1, points())
    }
}
