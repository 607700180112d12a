/*
 * Loads the images found in the "camera" directory through the offline repository into a Compose
 * snapshot list. The UI can read it directly. Each call to getAllImages clears the list and then
 * appends every batch the repository flow emits. After each batch, totalNumberOfImage is set to
 * the list size.
 */
package com.dranevan.android.mehndidressdesigns.screens.camera_design

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevan.android.mehndidressdesigns.model.FileImageItem
import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CameraDesignViewModel @Inject constructor(
    private val offlineRepository: OfflineImageRepository,
) : ViewModel() {
    var totalNumberOfImage = 0
    var allImages: SnapshotStateList<FileImageItem> = mutableStateListOf()
    var apiJob: Job? = null
    fun getAllImages(context: Context) {
        // A load still running is cancelled, so two loads never both clear and then append.
        apiJob?.cancel()
        apiJob = viewModelScope.launch {
            allImages.clear()
            // Each emitted list is appended in order, so batches of 3 and then 2 leave 5 items and
            // a total of 5.
            offlineRepository.getImagesFromDirectory(context, "camera").collect {
                allImages.addAll(it)
                totalNumberOfImage = allImages.size
            }
        }
    }

}
