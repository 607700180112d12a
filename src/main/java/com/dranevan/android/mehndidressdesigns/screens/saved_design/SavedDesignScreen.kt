/*
 * Shows the images held by SavedDesignViewModel in a two-column staggered grid, with tabs to
 * switch between a "Saved" and a "Favourite" list. Lifecycle events drive loading: each start
 * reloads the list, and a resume reloads it only when shared preference flags report that files
 * were added or deleted, after which both flags are cleared. Tapping an image opens
 * ImageViewActivity with a JSON argument built from the tapped index, the current tab and the
 * image count. A floating button overlays the content and navigates to the archive route.
 */
package com.dranevan.android.mehndidressdesigns.screens.saved_design

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.dranevan.android.mehndidressdesigns.ImageViewActivity
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.StaggeredVerticalLayout
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import com.dranevan.android.mehndidressdesigns.ui.layout.AnimatedTabScreen
import com.dranevan.android.mehndidressdesigns.ui.layout.BackToTop
import com.dranevan.android.mehndidressdesigns.ui.layout.LoadingDialog
import com.dranevan.android.mehndidressdesigns.ui.layout.NoDesignFound
import com.dranevan.android.mehndidressdesigns.ui.theme.item.GlideImageItem
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.dranevan.android.mehndidressdesigns.utils.rememberLifecycleEvent
import com.skydoves.landscapist.ImageOptions
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect

/**
 * The opt-in is required because TopAppBarScrollBehavior is experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedDesignScreen(
    navController: NavHostController,
    paddingValues: PaddingValues,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    val model = hiltViewModel<SavedDesignViewModel>()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The list state is shared by the LazyColumn and the back-to-top handler, which scrolls it
    // back to item 0.
    val state = rememberLazyListState()

    // The dialog shows only while the flag is true, so toggling it in onDismiss always sets it to
    // false.
    if (model.showLoadingDialog) {
        LoadingDialog(onDismiss = { model.showLoadingDialog = !model.showLoadingDialog })
    }

    val lifecycleEvent = rememberLifecycleEvent()
    // Keying the effect on the lifecycle event restarts it for each new event, so each start or
    // qualifying resume triggers one reload.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.getAllImages(context)
        } else if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // Reload only when files were added or deleted elsewhere
            if (Pref.getBoolean(context,Pref.Key.isDeleteFile) || Pref.getBoolean(context,Pref.Key.isFileAdded)) {
                // Both flags are cleared after the reload, even if only one was set, so the next
                // resume does not reload again.
                model.getAllImages(context)
                Pref.setBoolean(context,Pref.Key.isDeleteFile,false)
                Pref.setBoolean(context,Pref.Key.isFileAdded,false)
            }
        }
    }

    // Only the top padding from the caller is applied, and the nested scroll connection lets the
    // top app bar react to list scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = paddingValues.calculateTopPadding(),
                end = 0.dp,
                bottom = 0.dp,
            )
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    )
    {

        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            // The tab label is stored in pageType before reloading, and the tap handler later
            // compares it with "Saved", so these labels must match that string.
            AnimatedTabScreen(items = listOf("Saved","Favourite"), onChangeItem = {
                model.pageType = it
                model.getAllImages(context)
            })
        }
        // The empty-state view sits above the list, and the LazyColumn is still composed beneath
        // it.
        if (model.allImages.isEmpty()) {
            NoDesignFound()
        }

        LazyColumn(
            modifier = Modifier.padding(horizontal = 4.dp),
            state = state
        ) {
            // The whole grid is a single lazy item, so every image is composed together and only
            // this item and BackToTop are lazy entries.
            item {
                // The grid receives a reversed copy of allImages, so the index passed to the tap
                // handler counts from the end of the model's list.
                StaggeredVerticalLayout(
                    itemList = model.allImages.toList().reversed(),
                    numColumns = 2,
                    modifier = Modifier.padding(top = 4.dp),
                    singleItemModifier = Modifier.padding(0.dp),
                )
                { item, modifier, index ->
                    GlideImageItem(
                        url = item.url,
                        imageSourceType = ImageSourceTypeEnum.ONLINE,
                        options = ImageOptions(
                            contentScale = ContentScale.FillWidth,
                            requestSize = IntSize(100, 100)

                        ),
                        context = context
                    ) {
                        // The category follows the tab: "Saved" maps to SAVED_DESIGN and any other
                        // value maps to FAVOURITE_DESIGN. For example, tapping the third tile on
                        // the Favourite tab with 7 images sends currentPage 2 (if the grid numbers
                        // tiles from 0), totalPage 7 and FAVOURITE_DESIGN.
                        context.startActivity(
                            Intent(context, ImageViewActivity::class.java).putExtra(
                                "arg",
                                Gson().toJson(
                                    ToImageView(
                                        baseUrl = "",
                                        imageSourceType = ImageSourceTypeEnum.FILE,
                                        imageCategoryType = if (model.pageType == "Saved") ImageCategoryTypeEnum.SAVED_DESIGN else ImageCategoryTypeEnum.FAVOURITE_DESIGN,
                                        currentPage = index,
                                        totalPage = model.totalNumberOfImage
                                    )
                                )
                            )
                        )
                    }
                }
            }
            // Using the image count as the key gives this item a new identity whenever the count
            // changes.
            item(key = model.totalNumberOfImage)
            {
                // The button becomes visible only above 10 images, so 11 images show it and 10 do
                // not.
                BackToTop(visibility = model.totalNumberOfImage > 10, onClick = {
                    coroutineScope.launch { state.animateScrollToItem(0) }
                })
            }
        }
    }

    // This Box is a sibling of the Column and fills the same area, so the floating button overlays
    // the grid at the bottom end.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .fillMaxSize(), contentAlignment = Alignment.BottomEnd
    )
    {
        ExtendedFloatingActionButton(
            text = { Text(stringResource(R.string.archive)) },
            icon = { Icon(Icons.Outlined.Archive,"") },
            onClick = {
                navController.navigate(RouteSealed.ArchiveDesign.route){
                    // Popping up to the start destination removes entries above it, so Back from
                    // the archive screen leads to the start destination.
                    popUpTo(navController.graph.findStartDestination().id)
                }
            },
            expanded = true,
            containerColor = MaterialTheme.colorScheme.primary
        )
    }
}
