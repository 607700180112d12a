/*
 * Shows the user's camera designs as a two-column staggered grid of thumbnails, with an image
 * picker placed in the bottom-end corner. Images come from a Hilt-provided CameraDesignViewModel,
 * which reloads on lifecycle events and after the picker reports a change. Tapping a thumbnail
 * serializes a ToImageView with Gson and opens ImageViewActivity with it under the "arg" extra.
 * The index sent to the viewer is the position in the reversed list that the grid displays.
 */
package com.dranevan.android.mehndidressdesigns.screens.camera_design

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.dranevan.android.mehndidressdesigns.ImageViewActivity
import com.dranevan.android.mehndidressdesigns.StaggeredVerticalLayout
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.ui.layout.BackToTop
import com.dranevan.android.mehndidressdesigns.ui.layout.NoDesignFound
import com.dranevan.android.mehndidressdesigns.ui.theme.item.GlideImageItem
import com.dranevan.android.mehndidressdesigns.utils.ImagePicker
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.dranevan.android.mehndidressdesigns.utils.rememberLifecycleEvent
import com.skydoves.landscapist.ImageOptions
import kotlinx.coroutines.launch

@Composable
fun CameraDesignScreen(paddingValues: PaddingValues, scrollBehavior: TopAppBarScrollBehavior) {
    val viewModel = hiltViewModel<CameraDesignViewModel>()
    val mainContext = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    val lifeCycle = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so the block restarts each time the event changes:
    // every ON_START reloads, and ON_RESUME reloads only when the isDeleteFile flag is set.
    LaunchedEffect(lifeCycle) {
        if (lifeCycle == Lifecycle.Event.ON_START) {
            viewModel.getAllImages(mainContext)
        } else if (lifeCycle == Lifecycle.Event.ON_RESUME) {
            // Reload only when a file was deleted while this screen was in the background
            if (Pref.getBoolean(mainContext, Pref.Key.isDeleteFile)) {
                viewModel.getAllImages(mainContext)
                // Clearing the flag after the reload makes later resumes skip reloading until
                // something sets the flag again.
                Pref.setBoolean(mainContext, Pref.Key.isDeleteFile, false)
            }
        }
    }


    // Only the top inset from paddingValues is applied. The nested scroll connection lets
    // scrolling the list drive the top app bar's scroll behavior.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // NoDesignFound is drawn above the list, not instead of it, so the LazyColumn is still
        // composed, with an empty grid.
        if (viewModel.allImages.isEmpty()) {
            NoDesignFound()
        }

        LazyColumn(
            modifier = Modifier.padding(horizontal = 4.dp),
            state = listState
        ) {
            item {
                // toList() copies allImages before reversing, so the grid shows the images in the
                // opposite order of the view model's collection, and index refers to that reversed
                // order.
                StaggeredVerticalLayout(itemList = viewModel.allImages.toList().reversed(),
                    numColumns = 2,
                    modifier = Modifier.padding(top = 4.dp),
                    singleItemModifier = Modifier.padding(0.dp),
                    singleItemCompose = { item, itemModifier, index ->
                        GlideImageItem(
                            url = item.url,
                            imageSourceType = ImageSourceTypeEnum.ONLINE,
                            options = ImageOptions(
                                contentScale = ContentScale.FillWidth,
                                requestSize = IntSize(100, 100)
                            ),
                            context = mainContext,
                        ) {
                            val intent = Intent(mainContext, ImageViewActivity::class.java)
                            val data = Gson().toJson(
                                ToImageView(
                                    baseUrl = "",
                                    imageSourceType = ImageSourceTypeEnum.FILE,
                                    imageCategoryType = ImageCategoryTypeEnum.CAMERA_DESIGN,
                                    currentPage = index,
                                    totalPage = viewModel.totalNumberOfImage
                                )
                            )
                            // The viewer receives its arguments only as this JSON string, so the
                            // key "arg" and the ToImageView shape are what the receiving side
                            // reads.
                            intent.putExtra("arg", data)
                            mainContext.startActivity(intent)
                        }
                    })
            }
            // Keying the item on the image count gives it a new identity whenever the count
            // changes. BackToTop is visible only above ten images: with 11 it shows, with 10 it is
            // hidden.
            item(key = viewModel.totalNumberOfImage) {
                BackToTop(onClick = { scope.launch { listState.animateScrollToItem(0) } }, visibility = viewModel.totalNumberOfImage > 10)
            }
        }
    }
    // Declared after the Column in the same parent, so it is drawn over the list. fillMaxSize with
    // BottomEnd alignment pins the picker to the corner, inset by 10 dp.
    Box(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp).fillMaxSize(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // After the picker reports a change for the "Camera" dir, the grid reloads. The picker is
        // given empty imageContent.
        ImagePicker(imageContent = {
        }, onChanged = { viewModel.getAllImages(mainContext) }, dir = "Camera")
    }
}
