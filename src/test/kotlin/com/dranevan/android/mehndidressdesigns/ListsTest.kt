/*
 * Drives the lists of the main screen's bottom bar and checks what each one shows and what a tap
 * opens. These are the bundled Home designs, the paged More lists fetched from the design server,
 * the Saved, Favourite and Archive tabs read from the files dir, and the Camera list fed by the
 * image picker. Each test launches from the launcher. openedDesign and assertOpened read the
 * viewer's argument out of the next started intent.
 */
package com.dranevan.android.mehndidressdesigns

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.dranevan.android.mehndidressdesigns.data.Messages
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepositoryImpl
import com.dranevan.android.mehndidressdesigns.screens.camera_design.CameraDesignViewModel
import com.dranevan.android.mehndidressdesigns.screens.image_view.designUrl
import com.dranevan.android.mehndidressdesigns.utils.Pref
import designserver.DesignServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set only by the tests that start a server, so that tearDownApp stops the server after them;
     * in the other tests it stays null.
     */
    private var server: DesignServer? = null

    @After
    fun tearDown() = tearDownApp(server)

    /**
     * Counts the thumbnails in the current semantics tree; inside waitUntil it is read again on
     * each poll.
     */
    private fun designCount() = compose.designs().fetchSemanticsNodes().size

    private fun noDesignFoundShown() = compose.onAllNodes(hasText(Messages.NO_DESIGN_FOUND)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The GetTextLayoutResult action fills the list it is given, and single fails unless the node
     * yields exactly one layout.
     */
    private fun labelColour(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().layoutInput.style.color
    }

    /**
     * Robolectric removes the intent it returns, so each call sees the activity started after the
     * one before.
     */
    private fun openedDesign(): ToImageView = nextStartedActivity().let {
        assertEquals(ImageViewActivity::class.java.name, it.component!!.className)
        it.toImageView()
    }

    private fun assertOpened(
        design: ToImageView,
        source: ImageSourceTypeEnum,
        category: ImageCategoryTypeEnum,
        page: Int,
        total: Int
    ) {
        assertEquals(listOf(source, category, page, total),
            listOf(design.imageSourceType, design.imageCategoryType, design.currentPage, design.totalPage))
    }

    /**
     * Creates the directory under filesDir if needed and writes the sample JPEG into the named
     * file, replacing any file of that name.
     */
    private fun file(directory: String, name: String) =
        File(app.filesDir, directory).let { it.mkdirs(); File(it, name).apply { writeBytes(sampleImage) } }

    @Test
    fun homeTapOpensThatBundledDesign() {
        launchFromLauncher()
        // The thumbnail at index 4 opens page 4 of 87, so a thumbnail's position becomes the
        // viewer's page.
        compose.designs()[4].performScrollTo().tap()
        assertOpened(openedDesign(), ImageSourceTypeEnum.DRAWBLE, ImageCategoryTypeEnum.OFFLINE_DESIGN, 4, 87)
    }

    @Test
    fun moreLoadsPagesOfMatchingDesignsFromTheDesignServer() {
        server = startDesignServer()
        launchFromLauncher()
        compose.bottomBarItem("More").performClick()
        for (type in listOf("Lehenga designs", "Sherwani designs", "Salwar-suit", "Suits design")) {
            compose.onNodeWithText(type).assertExists()
        }
        // The first page has to fill to the server's page size before anything is scrolled.
        compose.waitUntil(10_000) { designCount() == DesignServer.PAGE_SIZE }
        // The selected tab's label takes the row's background colour; the others must not.
        assertNotEquals(labelColour("Lehenga designs"), labelColour("Sherwani designs"))
        // This is the list that scrolls vertically, which tells it apart from any row that scrolls
        // horizontally.
        val list = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Scrolling to index 2 makes the list fetch more, after which 8 thumbnails are expected.
        list.performScrollToIndex(2)
        compose.waitUntil(10_000) { designCount() == 8 }
        list.performScrollToIndex(0)

        // Bridal narrows the list to 3; Black then matches none, which shows the no-design message
        // and leaves no thumbnails.
        compose.onNodeWithText("Bridal").performClick()
        compose.waitUntil(10_000) { designCount() == 3 }
        // The filter row is found through its Beige flowery entry and scrolled until Black is
        // composed, because Black may lie beyond what the row shows.
        compose.onNode(hasScrollToNodeAction() and hasAnyChild(hasText("Beige flowery"))).performScrollToNode(hasText("Black"))
        compose.onNodeWithText("Black").performClick()
        compose.waitUntil(10_000) { noDesignFoundShown() }
        compose.designs().assertCountEquals(0)

        compose.onNodeWithText("Sherwani designs").performClick()
        compose.waitUntil(10_000) { designCount() == 1 }
        compose.designs()[0].tap()
        openedDesign().let {
            assertOpened(it, ImageSourceTypeEnum.ONLINE, ImageCategoryTypeEnum.FASHION_DESIGN, 0, 1)
            assertEquals("http://app.designs.example/com.newbiedesk.android.fashiondesign/Sherwani designs/sherwani1.jpg", it.baseUrl)
        }
    }

    @Test
    fun moreShowsTheErrorStateWhenTheServerFails() {
        // The server is stopped as soon as it starts, so its port is closed and the More fetch
        // fails, ending on the empty message.
        server = startDesignServer().also { it.stop() }
        launchFromLauncher()
        compose.bottomBarItem("More").performClick()
        compose.waitUntil(10_000) { noDesignFoundShown() }
        compose.designs().assertCountEquals(0)
    }

    @Test
    fun savedListsSavedAndFavouriteDesignsNewestFirstAndRefreshesOnReturn() {
        // The newer file name is expected first: page 0 of 2 resolves to newest's path.
        file("saved", "17000000000001111.jpg")
        val newest = file("saved", "17000000000002222.jpg")
        val scenario = launchFromLauncher()
        compose.bottomBarItem("Saved").performClick()
        compose.designs().assertCountEquals(2)
        compose.designs()[0].tap()
        openedDesign().let {
            assertOpened(it, ImageSourceTypeEnum.FILE, ImageCategoryTypeEnum.SAVED_DESIGN, 0, 2)
            assertEquals(newest.path, designUrl(app, it, 0))
        }

        compose.onNodeWithText("Favourite").performClick()
        compose.onNodeWithText(Messages.NO_DESIGN_FOUND).assertExists()
        // The viewer adds a favourite: the list shows it on return.
        file("favourite", "17000000000003333.jpg")
        // The isFileAdded flag is set, then the activity goes back to STARTED and on to RESUMED,
        // so the Favourite list loads again on resume and finds the third file.
        Pref.setBoolean(app, Pref.Key.isFileAdded)
        scenario.moveToState(Lifecycle.State.STARTED)
        compose.waitForIdle()
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.designs().assertCountEquals(1)

        // useUnmergedTree finds the tab's own text node even when it is merged into its clickable
        // parent.
        compose.onNodeWithText("Archive", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Lehenga designs").assertExists()
    }

    @Test
    fun cameraAddsThePickedPhotoAndOpensIt() {
        val activity = launchFromLauncher().activity()
        compose.bottomBarItem("Camera").performClick()
        compose.onNodeWithText(Messages.NO_DESIGN_FOUND).assertExists()

        compose.onNodeWithText("Gallery", useUnmergedTree = true).performClick()
        // Gallery goes through the activity result API, so the picker intent is taken from the
        // activity's shadow and answered with receiveResult.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(app.cacheDir, "gallery/photo.jpg").apply { parentFile!!.mkdirs(); writeBytes(sampleImage) }
        // The authority has to be the app's root_file_provider for getUriForFile to give the cache
        // file a content Uri.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.root_file_provider", photo)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        compose.waitUntil(10_000) { designCount() == 1 }
        assertArrayEquals(sampleImage, File(app.filesDir, "camera").listFiles()!!.single().readBytes())
        compose.designs()[0].tap()
        assertOpened(openedDesign(), ImageSourceTypeEnum.FILE, ImageCategoryTypeEnum.CAMERA_DESIGN, 0, 1)

        // Two loads at once, as on a start and a resume after a delete, list the photo once. All 64
        // IO threads are held until both loads have started, so that neither can finish first.
        val held = CountDownLatch(1)
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { held.await() } }
        val model = CameraDesignViewModel(OfflineImageRepositoryImpl())
        model.getAllImages(app)
        model.getAllImages(app)
        held.countDown()
        // Runs the main looper until the view model's scope has no child jobs left, which means
        // both loads have ended.
        waitFor { model.viewModelScope.coroutineContext.job.children.none() }
        assertEquals(1, model.allImages.size)
    }
}
