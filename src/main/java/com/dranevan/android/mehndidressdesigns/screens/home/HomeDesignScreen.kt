/*
 * Shows the offline designs held by HomeDesignViewModel as a vertical list of groups, each laid
 * out as a two-column staggered grid of drawable images. Tapping an image opens ImageViewActivity,
 * passing a ToImageView encoded as JSON. The list's scrolling is linked to the top app bar through
 * its scroll behavior, and a loading dialog overlays the list while the view model's flag is set.
 */
package com.dranevan.android.mehndidressdesigns.screens.home

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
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
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.ui.layout.LoadingDialog
import com.dranevan.android.mehndidressdesigns.ui.theme.item.GlideImageItem

@Composable
fun HomeDesignScreen(
    paddingValues: PaddingValues, scrollBehavior: TopAppBarScrollBehavior,
) {
    val viewModel = hiltViewModel<HomeDesignViewModel>()
    val context = LocalContext.current
    if(viewModel.showLoadingDialog){
        LoadingDialog({
            // The dialog only shows while the flag is true, so inverting it on dismiss sets it to
            // false.
            viewModel.showLoadingDialog = !viewModel.showLoadingDialog
        })
    }

    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberLazyListState()

    LazyColumn(

        modifier = Modifier
            .padding(start = 4.dp, top = paddingValues.calculateTopPadding(), 4.dp)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        state = scrollState,
    ) {
        // There is one list row per group, each drawing that group's images in its own staggered
        // layout.
        items(viewModel.offlineImages.size) { groupIndex ->
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                StaggeredVerticalLayout(
                    numColumns = 2,
                    modifier = Modifier.padding(top = 4.dp, bottom = 36.dp),
                    singleItemModifier = Modifier.padding(all = 0.dp),
                    itemList = viewModel.offlineImages[groupIndex].images.toList()
                ) { imageNumber, _, _ ->
                    GlideImageItem(
                        imageSourceType = ImageSourceTypeEnum.DRAWBLE,
                        url = "smmd" + imageNumber,
                        context = context,
                        onClick = {
                            val intent =
                                Intent(context, ImageViewActivity::class.java).apply {
                                    // The receiving activity has to read the "arg" extra and parse
                                    // it back into the same ToImageView type.
                                    putExtra(
                                        "arg", Gson().toJson(
                                            ToImageView(
                                                imageSourceType = ImageSourceTypeEnum.DRAWBLE,
                                                imageCategoryType = ImageCategoryTypeEnum.OFFLINE_DESIGN,
                                                currentPage = imageNumber - 1,
                                                totalPage = viewModel.totalOfflineImage,

                                            )
                                        )
                                    )
                                }
                            context.startActivity(intent)
                        }
                    )
                }
            }
        }
    }
}
