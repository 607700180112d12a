/*
 * Shows designs one per page in a horizontal pager and offers save, favourite, share and delete on
 * the page in view, within a limited number of free views. openDesign keeps that limit in Pref:
 * each view is counted, views past Constant.DESIGN_VIEW_LIMIT spend points, and a view with no
 * points left is refused. designUrl turns a page index into what the image loader gets for each
 * category. ImageViewScreen reruns both each time the pager settles on a page. Online images go
 * through ImageViewScreenViewModel and other sources through the file providers. A locked page
 * shows the support dialog, whose ad buttons can unlock it.
 */
package com.dranevan.android.mehndidressdesigns.screens.image_view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dranevan.android.mehndidressdesigns.AdaptiveBannerDialog
import com.dranevan.android.mehndidressdesigns.SupportDialog
import com.dranevan.android.mehndidressdesigns.data.Constant
import com.dranevan.android.mehndidressdesigns.data.Messages
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.loadInterstitial
import com.dranevan.android.mehndidressdesigns.loadRewardedAd
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.provider.InternalFileProvider
import com.dranevan.android.mehndidressdesigns.provider.RootFileProvider
import com.dranevan.android.mehndidressdesigns.provider.drawbleToFilesDirectory
import com.dranevan.android.mehndidressdesigns.showInterstitial
import com.dranevan.android.mehndidressdesigns.showRewardedAd
import com.dranevan.android.mehndidressdesigns.ui.layout.DownloadingDialog
import com.dranevan.android.mehndidressdesigns.ui.layout.ImageItemError
import com.dranevan.android.mehndidressdesigns.ui.theme.item.ImageItemShimmer
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.dranevan.android.mehndidressdesigns.utils.findActivity
import com.dranevan.android.mehndidressdesigns.utils.newFileName
import com.dranevan.android.mehndidressdesigns.utils.toast
import com.dranevan.android.mehndidressdesigns.utils.zoomable
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import java.io.File

/**
 * Counts a design view. Past Constant.DESIGN_VIEW_LIMIT a view spends a point; with none left it
 * is refused and the support dialog is due (Pref.Key.showSupportUsDialog).
 */
fun openDesign(context: Context, countView: Boolean = true): Boolean {
    // The view is counted before the check, so the check sees this view's own number.
    if (countView) Pref.setIncrement(context, Pref.Key.countViewDesign)
    // The comparison is inclusive. With a limit of 20, for example, views 1 to 20 pass free and
    // view 21 is the first that needs a point.
    if (Pref.getInt(context, Pref.Key.countViewDesign) <= Constant.DESIGN_VIEW_LIMIT) return true
    if (Pref.getInt(context, Pref.Key.totalPoints) > 0) {
        // A point pays for one view. The view count keeps rising, so every later view also costs a
        // point.
        Pref.setDecrement(context, Pref.Key.totalPoints)
        return true
    }
    // The flag is set only when a view is refused.
    Pref.setBoolean(context, Pref.Key.showSupportUsDialog, true)
    return false
}

/**
 * What page shows: a bundled drawable's name, a file of the category's files dir (in the lists'
 * order), an online archive image or a fashion design's own URL.
 */
fun designUrl(context: Context, toImageView: ToImageView, page: Int): String =
    when (toImageView.imageCategoryType) {
        // The page index starts at 0 and the names at 1: page 0 gives "md1", which ImageViewScreen
        // looks up as a drawable resource by that name.
        ImageCategoryTypeEnum.OFFLINE_DESIGN -> "md${page + 1}"
        // Page 0 loads baseUrl followed by "1.jpg", page 4 loads baseUrl followed by "5.jpg".
        ImageCategoryTypeEnum.ONLINE_DESIGN -> "${toImageView.baseUrl}${page + 1}.jpg"
        // Every page gives the same URL, the design's own full-size address.
        ImageCategoryTypeEnum.FASHION_DESIGN -> toImageView.baseUrl
        // The folder names are Constant's labels in lower case, the same names that prepareStorage
        // creates in the files dir.
        ImageCategoryTypeEnum.SAVED_DESIGN -> InternalFileProvider.getImageUrlByReverseIndex(context, Constant.SAVED.lowercase(), page)
        ImageCategoryTypeEnum.FAVOURITE_DESIGN -> InternalFileProvider.getImageUrlByReverseIndex(context, Constant.FAVOURITE.lowercase(), page)
        ImageCategoryTypeEnum.CAMERA_DESIGN -> InternalFileProvider.getImageUrlByReverseIndex(context, Constant.CAMERA.lowercase(), page)
    }

@Composable
fun ImageViewScreen(toImageView: ToImageView) {
    val context = LocalContext.current
    // The !! throws if the context is not inside an activity. The activity is needed below for
    // runOnUiThread and finish.
    val activity = context.findActivity()!!
    val model = hiltViewModel<ImageViewScreenViewModel>()
    // The page count comes from totalPage, and the pager opens on currentPage.
    val pagerState = rememberPagerState(initialPage = toImageView.currentPage) { toImageView.totalPage }
    // The zoom factor reported by zoomable. Above 1, swiping between pages is turned off.
    var scale by remember { mutableFloatStateOf(1f) }
    var askDelete by remember { mutableStateOf(false) }
    // Keyed on the settled page, so each time the pager settles on a page openDesign counts one
    // view, including on returning to a page seen before. Recomposition without a page change does
    // not count again.
    var locked by remember(pagerState.settledPage) { mutableStateOf(!openDesign(context)) }
    val sourceType = toImageView.imageSourceType
    // Remembered: a files dir is read once a page, not on each recomposition (a download recomposes
    // on every progress step).
    val imageUrl = remember(pagerState.settledPage) { designUrl(context, toImageView, pagerState.settledPage) }

    // The label is Constant.SAVED or Constant.FAVOURITE, and it decides both the target folder and
    // the toast text.
    val keep = { label: String ->
        val directory = label.lowercase()
        val added = {
            Pref.setBoolean(context, Pref.Key.isFileAdded)
            context.toast(if (label == Constant.SAVED) "Design saved" else "Added to Favourite")
        }
        when (sourceType) {
            ImageSourceTypeEnum.DRAWBLE -> {
                // A bundled drawable is written into the folder by the resource name that
                // designUrl gave.
                drawbleToFilesDirectory(context, directory, imageUrl)
                added()
            }
            ImageSourceTypeEnum.FILE -> {
                File(context.filesDir, directory).mkdirs()
                // copyTo without overwrite throws if the target exists, so each copy needs a new
                // name from newFileName.
                File(imageUrl).copyTo(File(context.filesDir, "$directory/${newFileName()}.jpg"))
                added()
            }
            // The result is moved onto the UI thread before the toast and the Pref write run.
            ImageSourceTypeEnum.ONLINE -> model.download(context, imageUrl, directory, "${newFileName()}.jpg") { done ->
                activity.runOnUiThread { if (done) added() else context.toast(Messages.DOWNLOAD_FAIL) }
            }
        }
    }
    val share = {
        if (sourceType == ImageSourceTypeEnum.ONLINE) {
            // An online image is downloaded before it is shared, and only a failure is reported
            // here.
            model.downloadAndShare(context, imageUrl) { done ->
                if (!done) activity.runOnUiThread { context.toast(Messages.DOWNLOAD_FAIL) }
            }
        } else {
            // Drawables and files are already on the device, so they are shared directly.
            RootFileProvider.shareImage(context, sourceType, imageUrl)
        }
    }

    Surface {
        Column(modifier = Modifier.fillMaxSize()) {
            // Turning off swiping while zoomed lets drags pan the image instead of turning the
            // page.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), userScrollEnabled = scale <= 1f) { page ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // One locked state covers every page the pager composes, including its
                    // neighbours, until the pager settles again.
                    if (locked) {
                        Text(Messages.PLEASE_SUPPORT_US)
                    } else {
                        // Each page slot computes its own URL, since the pager can compose pages
                        // other than the settled one.
                        val url = remember(page) { designUrl(context, toImageView, page) }
                        GlideImage(
                            imageModel = {
                                if (sourceType == ImageSourceTypeEnum.DRAWBLE) {
                                    // getIdentifier returns 0 when no drawable has that name, and
                                    // the loader then shows ImageItemError.
                                    context.resources.getIdentifier(url, "drawable", context.packageName)
                                } else url
                            },
                            modifier = Modifier.fillMaxSize().zoomable { scale = it },
                            imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                            loading = { ImageItemShimmer(4.dp, true) },
                            failure = { ImageItemError() }
                        )
                    }
                }
            }
            // Every action is disabled while the page is locked. Delete appears only for FILE
            // sources, the copies kept in the files dir.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = { keep(Constant.SAVED) }, enabled = !locked) { Text("Save") }
                TextButton(onClick = { keep(Constant.FAVOURITE) }, enabled = !locked) { Text(Constant.FAVOURITE) }
                TextButton(onClick = share, enabled = !locked) { Text(Constant.SHARE) }
                if (sourceType == ImageSourceTypeEnum.FILE) {
                    TextButton(onClick = { askDelete = true }, enabled = !locked) { Text("Delete") }
                }
            }
        }
    }

    // onDismiss does nothing, so the dialog stays open on outside taps. Background only hides it
    // while the download goes on, and Cancel also stops the model's job.
    if (model.showDownloadDialog) {
        DownloadingDialog(
            onDismiss = {},
            onBackground = { model.showDownloadDialog = false },
            onCancel = {
                model.cancelJob()
                model.showDownloadDialog = false
            },
            downloadProgress = model.downloadProgress?.toFloat()
        )
    }
    if (askDelete) {
        // Confirming deletes the file shown, records Pref.Key.isDeleteFile and closes the viewer,
        // because the page no longer has an image.
        AdaptiveBannerDialog(
            context,
            onDismiss = { askDelete = false },
            onNegativeClick = { askDelete = false },
            onPositiveClick = {
                RootFileProvider.deleteFile(imageUrl)
                Pref.setBoolean(context, Pref.Key.isDeleteFile)
                activity.finish()
            },
            onCancelClick = { askDelete = false },
            title = "Delete this design?"
        )
    }
    // While locked, dismissing or closing the support dialog finishes the activity, so a refused
    // design is never shown.
    if (locked) {
        // Keyed on Unit, the effect runs once each time the locked branch enters composition.
        LaunchedEffect(Unit) {
            // The ads are loaded early so that the dialog's buttons have something to show.
            loadRewardedAd(context)
            loadInterstitial(context)
        }
        // A watched reward video adds the point this view then spends; a shown interstitial lets
        // viewing go on. Either clears Pref.Key.showSupportUsDialog.
        SupportDialog(
            onDismiss = { activity.finish() },
            onNegativeClick = {
                showInterstitial(context)
                if (!Pref.getBoolean(context, Pref.Key.showSupportUsDialog)) locked = false
            },
            onPositiveClick = {
                showRewardedAd(context)
                if (!Pref.getBoolean(context, Pref.Key.showSupportUsDialog)) locked = !openDesign(context, countView = false)
            },
            onCancelClick = { activity.finish() },
            positiveText = Messages.VIEW_REWARD_VIDEO,
            negativeText = "VIEW AD",
            cancelText = "CLOSE",
            title = Messages.PLEASE_SUPPORT_US
        )
    }
}
