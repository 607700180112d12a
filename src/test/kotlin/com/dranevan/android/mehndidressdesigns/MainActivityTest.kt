/*
 * Checks the parts of the main activity built from views rather than Compose: the welcome dialog
 * on first start, the drawer items, the Options dialog, the Online button with and without
 * network, back handling, permission results and the banner. Most tests go through launched, which
 * dismisses the welcome dialog and clears started intents, so each check sees only what its own
 * action started. The plain idle runs the main looper for a second, and MainActivity.idle also
 * steps the drawer's slide.
 */
package com.dranevan.android.mehndidressdesigns

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dranevan.android.mehndidressdesigns.data.AllUrl
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = tearDownApp()


    /**
     * idleFor moves the looper's clock on by one second and runs everything that falls due,
     * including posted delays of up to that length.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    // Robolectric draws no frames, on which a DrawerLayout's slide runs: this runs it by hand.
    private fun MainActivity.idle() = repeat(50) {
        // Fifty steps of 20 ms add up to one second, and each computeScroll moves the drawer's
        // settling on by one step.
        requireViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun Dialog.message() = requireViewById<TextView>(android.R.id.message).text.toString()

    /**
     * The preferences file named by Pref.directory, read and written directly here for the
     * selectedTab key.
     */
    private fun prefs() = app.getSharedPreferences(Pref.directory, Context.MODE_PRIVATE)

    // A launch past the first start's welcome dialog.
    private fun launched(): MainActivity {
        val activity = launchFromLauncher().activity()
        // The first launch in a test shows the welcome dialog, which is dismissed here so that
        // later dialogs become the latest.
        latestDialog().dismiss()
        // After this clear, nextStartedActivity returns only what a later action starts, or null.
        shadowOf(app).clearNextStartedActivities()
        return activity
    }

    private fun MainActivity.clickToolbar(text: String) {
        // findButton searches the toolbar layout depth first for a Button with exactly this text;
        // the idle afterwards lets the click's work settle.
        requireViewById<android.view.View>(R.id.toolbarLayoutToHide).findButton(text).performClick()
        idle()
    }

    @Test
    fun welcomeDialogShowsOnTheFirstStartOnly() {
        launchFromLauncher()
        val welcome = latestDialog()
        assertTrue(welcome.isShowing)
        assertEquals("Welcome !", welcome.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Not cancelable, so back or an outside touch cannot close it and only its button can.
        assertFalse(shadowOf(welcome as Dialog).isCancelable)
        welcome.getButton(AlertDialog.BUTTON_POSITIVE).let {
            assertEquals("GOT IT", it.text.toString())
            it.performClick()
        }
        idle()
        assertFalse(welcome.isShowing)

        // A second launch adds nothing to the shown dialogs, so the welcome appears on the first
        // start only.
        val shown = ShadowDialog.getShownDialogs().size
        launchFromLauncher()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun drawerItemsDoTheirJobsAndCloseTheDrawer() {
        val activity = launched()
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = activity.requireViewById<NavigationView>(R.id.nav_view).menu
        // Each call opens the drawer with the toolbar's Menu button, runs the item, checks that
        // the drawer closed and returns the intent it started, or null.
        fun select(id: Int): Intent? {
            activity.clickToolbar("Menu")
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            menu.performIdentifierAction(id, 0)
            activity.idle()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            return shadowOf(app).nextStartedActivity
        }

        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_container)
        // selectedTab is set to 1 first so that Home's reset to 0 can be seen; Home also puts in a
        // new HomeFragment and starts no activity.
        prefs().edit().putInt("selectedTab", 1).commit()
        assertEquals(null, select(R.id.nav_home))
        assertNotSame(home, activity.supportFragmentManager.findFragmentById(R.id.frame_container))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is HomeFragment)
        assertEquals(0, prefs().getInt("selectedTab", -1))

        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", select(R.id.nav_rate)!!.dataString)
        // Share, Report and App Idea come wrapped in a chooser, so the intent to check is the
        // EXTRA_INTENT inside it.
        select(R.id.nav_share)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Mehndi Dress Designs"))
        }
        assertEquals("https://play.google.com/store/apps/developer?id=exampledeveloper", select(R.id.nav_tryapp)!!.dataString)
        for ((id, subject) in listOf(R.id.nav_report to "Report a Problem", R.id.nav_appidea to "App Idea")) {
            select(id)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let {
                assertEquals(Intent.ACTION_SENDTO, it.action)
                // Report and App Idea send to mailto: with no address, and their subject ends with
                // the item's name.
                assertEquals("mailto:", it.dataString)
                assertTrue(it.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(subject))
            }
        }
        assertFalse(activity.isFinishing)
        // Exit in the drawer finishes the activity at once, while back first asks.
        select(R.id.nav_exit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optionsDialogButtonsDoTheirJobsAndCloseIt() {
        val activity = launched()
        // Each call opens the Options dialog from the toolbar, clicks a button by its text, checks
        // that the dialog closed and returns the next started intent, or null.
        fun option(text: String): Intent? {
            activity.clickToolbar("Options")
            val options = ShadowDialog.getLatestDialog()
            options.window!!.decorView.findButton(text).performClick()
            activity.idle()
            assertFalse(options.isShowing)
            return shadowOf(app).nextStartedActivity
        }

        assertEquals(Intent.ACTION_SEND, option("Share")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Favourite starts nothing and sets selectedTab to 1.
        assertEquals(null, option("Favourite"))
        assertEquals(1, prefs().getInt("selectedTab", -1))
        assertEquals(Intent.ACTION_VIEW, option("Rate")!!.action)
        option("More")!!.let {
            assertEquals(ImageViewActivity::class.java.name, it.component!!.className)
            assertEquals(AllUrl.ARCHIVE_IMAGE_URL, it.toImageView().baseUrl)
        }
        // Exit starts nothing; it shows the exit question in a new dialog instead.
        assertEquals(null, option("Exit"))
        assertEquals("Do you want to exit app ?", latestDialog().message())
    }

    @Test
    fun onlineButtonOpensTheOnlineArchiveOnlyWithNetwork() {
        val activity = launched()
        activity.clickToolbar("Online")
        nextStartedActivity().toImageView().let {
            assertEquals(AllUrl.ARCHIVE_IMAGE_URL, it.baseUrl)
            assertEquals(ImageCategoryTypeEnum.ONLINE_DESIGN, it.imageCategoryType)
            assertEquals(0, it.currentPage)
            assertEquals(230, it.totalPage)
        }

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network reported, Online starts nothing and shows a dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.clickToolbar("Online")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(latestDialog().message().startsWith("No internet connection"))
    }

    @Test
    fun backClosesTheDrawerElseAsksToExit() {
        val activity = launched()
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawer_layout)
        activity.clickToolbar("Menu")
        // The first back only closes the open drawer and shows no dialog.
        activity.onBackPressed()
        activity.idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(latestDialog().isShowing)

        activity.onBackPressed()
        latestDialog().let {
            assertEquals("Do you want to exit app ?", it.message())
            // The negative button keeps the app running, and the positive one afterwards finishes
            // it.
            it.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        }
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionResultsPrepareStorageOrSayWhatIsNeeded() {
        val activity = launched()
        // Without the permission, the start made the silent request that code 1 answers.
        assertEquals(1, shadowOf(activity).lastRequestedPermission.requestCode)
        val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Code 1 granted creates the saved, favourite and camera directories under filesDir.
        activity.onRequestPermissionsResult(1, permissions, granted)
        for (directory in listOf("saved", "favourite", "camera")) {
            assertTrue(File(activity.filesDir, directory).isDirectory)
        }
        activity.onRequestPermissionsResult(1, permissions, denied)
        assertEquals("Storage permission needed", ShadowToast.getTextOfLatestToast())
        // Code 2 gets a toast when granted, and a dialog when the result array is empty, as it is
        // when a request is interrupted.
        activity.onRequestPermissionsResult(2, permissions, granted)
        assertEquals("Please Click the button again", ShadowToast.getTextOfLatestToast())
        activity.onRequestPermissionsResult(2, permissions, IntArray(0))
        assertEquals("Storage permission needed to save file", latestDialog().message())
    }

    @Test
    fun bannerLoadsThroughTheAdsStandIn() {
        val banner = launched().requireViewById<AdView>(R.id.adView)
        assertTrue(banner.isShown)
        assertEquals("Ad", banner.text.toString())
    }
}
