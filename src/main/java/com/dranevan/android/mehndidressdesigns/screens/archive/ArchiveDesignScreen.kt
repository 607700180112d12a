/*
 * Shows archive designs as a two-column staggered grid inside a lazy list, driven by
 * ArchiveDesignViewModel's archiveImages, paginationState and totalNumberOfArchiveImage. Tapping a
 * thumbnail serializes a ToImageView with Gson and opens ImageViewActivity at that image's index.
 * A footer item mirrors paginationState, showing a progress bar or a back-to-top button. Reaching
 * the bottom of the list either fetches the total image count (state NONE) or the next page (state
 * IDLE), so scrolling drives all loading.
 */
package com.dranevan.android.mehndidressdesigns.screens.archive

import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.gson.Gson
import com.dranevan.android.mehndidressdesigns.ImageViewActivity
import com.dranevan.android.mehndidressdesigns.StaggeredVerticalLayout
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.ui.layout.BackToTop
import com.dranevan.android.mehndidressdesigns.ui.layout.FullWidthLinearProgressIndicator
import com.dranevan.android.mehndidressdesigns.ui.theme.item.GlideImageItem
import com.dranevan.android.mehndidressdesigns.utils.OnBottomReached
import kotlinx.coroutines.launch

@Composable
fun ArchiveDesignScreen(paddingValues: PaddingValues, scrollBehavior: TopAppBarScrollBehavior) {

    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so loaded images and
    // pagination state outlive recomposition.
    val archiveDesignViewModel = hiltViewModel<ArchiveDesignViewModel>()

    val context = LocalContext.current
    // onClick is not a suspend lambda, so the back-to-top button launches its suspend scroll
    // animation in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the LazyColumn, the back-to-top scroll and the OnBottomReached check, so all three
    // see the same scroll position.
    val lazyListState = rememberLazyListState()

    // Only the top padding is applied; nestedScroll forwards scroll deltas to the top app bar's
    // scroll behavior so the bar collapses and expands with the list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LazyColumn(
            modifier = Modifier.padding(horizontal = 4.dp),
            state = lazyListState
        ) {

            // The entire grid is one lazy item, so the LazyColumn holds just two items: this grid
            // and the pagination footer.
            item {
                // toList takes a snapshot of archiveImages for this composition; each new page
                // appears only after recomposition.
                StaggeredVerticalLayout(
                    numColumns = 2,
                    itemList = archiveDesignViewModel.archiveImages.toList(),
                    modifier = Modifier.padding(0.dp)
                ) { element, _, index ->
                    GlideImageItem(
                        url = element.thumbUrl,
                        imageSourceType = ImageSourceTypeEnum.ONLINE,
                        context = context,
                        onClick = {
                            val imageViewActivityIntent = Intent(context, ImageViewActivity::class.java).apply {
                                // The viewer receives JSON under the "arg" key; index is the
                                // image's position in the grid, sent as currentPage, and totalPage
                                // is the count fetched by getTotalNumberOfArchiveImage.
                                putExtra("arg", Gson().toJson(ToImageView(
                                    baseUrl = "http://images.example/com.dranevan.android.mehndidressdesigns/image/",
                                    imageSourceType = ImageSourceTypeEnum.ONLINE,
                                    imageCategoryType = ImageCategoryTypeEnum.ONLINE_DESIGN,
                                    currentPage = index,
                                    totalPage = archiveDesignViewModel.totalNumberOfArchiveImage
                                )))
                            }
                            context.startActivity(imageViewActivityIntent)
                        })
                }
            }

            // Keying by paginationState gives the footer a new identity whenever the state
            // changes.
            item (key = archiveDesignViewModel.paginationState) {
                when (archiveDesignViewModel.paginationState) {
                    PaginationState.NONE -> FullWidthLinearProgressIndicator()
                    PaginationState.IDLE -> FullWidthLinearProgressIndicator()
                    PaginationState.LOADING -> FullWidthLinearProgressIndicator()
                    PaginationState.PAGINATING -> FullWidthLinearProgressIndicator()
                    // The button is shown only when more than 10 images exist, e.g. a total of 8
                    // hides it.
                    PaginationState.PAGINATION_END -> BackToTop({
                        coroutineScope.launch {
                            // Animate scroll to the first item
                            lazyListState.animateScrollToItem(index = 0)
                        }
                    }, visibility = archiveDesignViewModel.totalNumberOfArchiveImage > 10)
                    // In the error state the footer renders nothing.
                    PaginationState.ERROR -> null
                }
            }

            if (archiveDesignViewModel.paginationState == PaginationState.LOADING) {
                // This runs while the list content is being built, not during scrolling, so it
                // logs once for each rebuild that happens while loading.
                Log.e("API", "Loading................")
            }
        }
    }

    // Only NONE and IDLE trigger work; reaching the bottom in any other state does nothing.
    lazyListState.OnBottomReached {
        if (archiveDesignViewModel.paginationState == PaginationState.NONE) {
            archiveDesignViewModel.getTotalNumberOfArchiveImage()
        }
        else if (archiveDesignViewModel.paginationState == PaginationState.IDLE) {
            archiveDesignViewModel.getNextPage()
        }
    }
}
