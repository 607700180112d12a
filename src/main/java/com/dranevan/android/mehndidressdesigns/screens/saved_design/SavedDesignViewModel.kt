/*
 * Holds the image list for the saved and favourite screens and opens the full-image viewer for
 * online archive images. Both actions run in viewModelScope and store their coroutine in apiJob,
 * so starting either one cancels whichever is running. The UI reads pageType, showLoadingDialog
 * and allImages as Compose state. pageType must be set before getAllImages is called, because it
 * picks the folder to read. As a lifecycle observer, the class only logs on resume.
 */
package com.dranevan.android.mehndidressdesigns.screens.saved_design

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dranevan.android.mehndidressdesigns.ImageViewActivity
import com.dranevan.android.mehndidressdesigns.data.FashionDesignData
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.model.FileImageItem
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SavedDesignViewModel @Inject constructor(
    private val offlineRepository: OfflineImageRepository,
    private val onlineRepository: OnlineImageRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds at most one running load. cancelJob does nothing while this is null.
     */
    var apiJob: Job? = null

    var totalNumberOfImage = 0
    var allImages: SnapshotStateList<FileImageItem> = mutableStateListOf<FileImageItem>()

    var pageType by mutableStateOf("Saved")

    var showLoadingDialog by mutableStateOf(false)

    /**
     * Takes the first value of the pair at index 6, so the list needs at least seven entries or
     * this throws when the object is built.
     */
    var fashionType = FashionDesignData().LIST_OF_FASHION_TYPE[6].first

    fun cancelJob() {
        apiJob?.cancel()
    }

    fun getAllImages(context: Context) {
        // The launch is stored in apiJob, so the next call's cancelJob stops an earlier load before
        // it adds to the list.
        cancelJob()
        apiJob = viewModelScope.launch {
            // The list is cleared inside the coroutine, so it empties only once the new job
            // starts.
            allImages.clear()
            // The folder name is the lowercased page label, for example "saved". Any other
            // pageType leaves the list empty.
            if(pageType == "Saved"){
                offlineRepository.getImagesFromDirectory(
                    context,
                    "Saved".lowercase()
                ).collect { it->
                    allImages.addAll(it)
                    // Counts everything collected so far, not just this batch: batches of 3 and
                    // then 2 give 5.
                    totalNumberOfImage = allImages.size
                }
            }
            else if(pageType == "Favourite"){
                offlineRepository.getImagesFromDirectory(
                    context,
                    "Favourite".lowercase()
                ).collect() {it->
                    allImages.addAll(it)
                    totalNumberOfImage = allImages.size
                }
            }
        }
    }

    fun getTotalNumberOfArchiveImageAndOpenFullImageViewActivity(context: Context) {
        cancelJob()
        apiJob = viewModelScope.launch {
            showLoadingDialog = true
            // If the flow emits more than once, only the first success opens the viewer, because
            // opening it clears showLoadingDialog.
            onlineRepository.getTotalNumberOfArchiveImage().collect {
                if (it.success == 1) {
                    val intent = Intent(context, ImageViewActivity::class.java)
                    // The viewer gets a ToImageView as JSON under "arg", with 0 and the reported
                    // total passed by position.
                    intent.putExtra(
                        "arg",
                        Gson().toJson(
                            ToImageView(
                                baseUrl = "http://app.example/image/",
                                imageSourceType = ImageSourceTypeEnum.ONLINE,
                                imageCategoryType = ImageCategoryTypeEnum.ONLINE_DESIGN,
                                0,
                                it.total
                            )
                        )
                    )

                    // Open the viewer only if the loading dialog is still showing
                    if(showLoadingDialog){
                        showLoadingDialog = false
                        context.startActivity(intent)
                    }

                }
            }
            // A failed reply, or none, closes the dialog too.
            showLoadingDialog = false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Only writes a log entry and changes no state.
        viewModelScope.launch {
            Log.e("current page", "on resume call")
        }
    }


}
