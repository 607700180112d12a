/*
 * Tests paging in two ways. PagingImageRepository works out pages of image URLs locally, while
 * MoreDesignViewModel fetches fashion designs from a DesignServer that the test starts, through
 * the Retrofit instance SingletonModule provides. The view model loads asynchronously, so tests
 * poll its state with waitFor before asserting. server stays null when a test starts none, and
 * tearDown hands it to tearDownApp either way.
 */
package com.dranevan.android.mehndidressdesigns

import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.injector.SingletonModule
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository
import com.dranevan.android.mehndidressdesigns.screens.more.MoreDesignViewModel
import designserver.DesignServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagingTest {
    private var server: DesignServer? = null

    @After
    fun tearDown() = tearDownApp(server)

    private fun moreDesignViewModel() =
        MoreDesignViewModel(OnlineImageRepository(SingletonModule().provideRetrofitInstance()))

    @Test
    fun paginationClampsTheLastPageAndCountsPagesRoundingUp() = runBlocking {
        val repository = PagingImageRepository()
        // 25 images at 10 a page round up to 3 pages. Page 3 starts at image 21 and stops at 25,
        // so it holds 5 entries, each URL being a prefix, the number and .jpg.
        repository.getPagination("thumb/", "image/", 3, 25, 10).first().let {
            assertEquals(3, it.totalPage)
            assertEquals((21..25).map { n -> "thumb/$n.jpg" }, it.items.map { item -> item.thumbUrl })
            assertEquals((21..25).map { n -> "image/$n.jpg" }, it.items.map { item -> item.fullUrl })
        }
        // With no images there are 0 pages, and even page 1 is empty.
        repository.getPagination("thumb/", "image/", 1, 0, 10).first().let {
            assertEquals(0, it.totalPage)
            assertTrue(it.items.isEmpty())
        }
    }

    @Test
    fun moreDesignPagesUntilTheServersTotal() {
        server = startDesignServer()
        val model = moreDesignViewModel()
        assertEquals(PaginationState.NONE, model.paginationState)
        model.getFashionDesignPage()
        // A call while page 1 still loads leaves that load to finish.
        model.getNextPage()
        // Page 1 brings PAGE_SIZE, six, designs, and page then names the next page to fetch, 2.
        waitFor { model.archiveImages.size == DesignServer.PAGE_SIZE }
        assertEquals(PaginationState.IDLE, model.paginationState)
        assertTrue(model.canPaginate)
        assertEquals(2, model.page)

        model.getNextPage()
        waitFor { model.paginationState == PaginationState.PAGINATION_END }
        // The sample data holds 8 designs of the default type, so page 2 adds the last 2 and the
        // total is reached.
        assertEquals(8, model.archiveImages.size)
        assertEquals(8, model.totalNumberOfArchiveImage)

        model.getNextPage()
        // A call past the end changes nothing: once its job completes, the list still holds 8.
        waitFor { model.apiJob!!.isCompleted }
        assertEquals(8, model.archiveImages.size)
    }

    @Test
    fun moreDesignErrsOnAnEmptyFirstPageAndOnAFailedRequest() {
        server = startDesignServer()
        val model = moreDesignViewModel()
        // This type has no match in the sample data, so the first page comes back empty, which
        // counts as an error.
        model.fashionType = "Suits design"
        model.getFashionDesignPage()
        waitFor { model.paginationState == PaginationState.ERROR }

        // With the server stopped the request itself fails, which also ends in ERROR with no
        // designs and no further paging.
        server!!.stop()
        model.fashionType = "Lehenga designs"
        model.getFashionDesignPage()
        waitFor { model.paginationState == PaginationState.ERROR }
        assertTrue(model.archiveImages.isEmpty())
        assertFalse(model.canPaginate)
    }
}
