/*
 * Downloads an image from a URL while exposing Compose state for a progress dialog, then either
 * copies it into a folder under the app's files directory or shares it. download and
 * downloadAndShare first cancel the job held in apiJob, so only the newest request runs, and then
 * show the dialog with null progress. Each value from the download callback goes into
 * downloadProgress: 100 finishes the work and closes the dialog, and a negative value closes it
 * and reports false. An exception also closes the dialog and reports false through returnValue.
 */
package com.dranevan.android.mehndidressdesigns.screens.image_view

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.provider.RootFileProvider
import com.dranevan.android.mehndidressdesigns.service.downloadFileWithProgress
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewScreenViewModel @Inject constructor() : ViewModel() {

    /**
     * Holds the latest job from download or downloadAndShare so cancelJob can stop it;
     * testDownload's job is not stored here.
     */
    var apiJob: Job? = null

    var showDownloadDialog by mutableStateOf(false)

    /**
     * Null is set when a download starts and after it ends; otherwise it holds the last percent
     * passed to the callback.
     */
    var downloadProgress by mutableStateOf<Int?>(null)

    fun cancelJob() {
        apiJob?.cancel()
    }

    fun download(
        context: Context,
        fileUrl: String,
        directory: String,
        fileName: String,
        returnValue: (Boolean) -> Unit
    ) {
        // Starting a second download cancels the first, so only the newer request can call
        // returnValue with success.
        cancelJob()
        apiJob = viewModelScope.launch {
            showDownloadDialog = true
            downloadProgress = null
            try {
                withContext(Dispatchers.Default) {

                    // Downloads into the share folder first, then copies the file to the target directory
                    downloadFileWithProgress(context, fileUrl, "Share".lowercase(), "Mehndi Dress Designs.jpg") {
                        downloadProgress = it
                        if (it == 100) {
                            // mkdirs also creates missing parent folders, and its false result for
                            // an existing folder is ignored, so repeated downloads into the same
                            // directory work.
                            File(context.filesDir,directory).mkdirs()

                            val tempFile = File(context.filesDir,"${"Share".lowercase()}/Mehndi Dress Designs.jpg")
                            // FileOutputStream truncates an existing file, so a file with the same
                            // name in directory is replaced.
                            val finalFile = File(context.filesDir,"$directory/${fileName}")
                            // use closes both streams even when copyTo throws; that exception
                            // reaches the outer catch, which reports false.
                            FileInputStream(tempFile).use { input ->
                                FileOutputStream(finalFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            showDownloadDialog = false
                            downloadProgress = null
                            returnValue(true)
                        } else if (it < 0) {
                            showDownloadDialog = false
                            downloadProgress = null
                            returnValue(false)
                        }
                    }
                }
                cancelJob()
            } catch (e:Exception) {
                withContext(Dispatchers.Default) {
                    showDownloadDialog = false
                    downloadProgress = null
                }
                // The dialog is closed on an exception, and the caller is told of the failure.
                Log.e("",e.message.toString())
                returnValue(false)
                cancelJob()
            }
        }
    }

    fun downloadAndShare(context: Context,fileUrl: String,returnValue: (Boolean) -> Unit) {
        cancelJob()
        apiJob = viewModelScope.launch {
            showDownloadDialog = true
            downloadProgress = null
            try {
                withContext(Dispatchers.Default) {
                    downloadFileWithProgress(context, fileUrl, "Share".lowercase(), "Mehndi Dress Designs.jpg") {
                        downloadProgress = it
                        // The dialog closes before sharing starts, and the file that is shared is
                        // the temporary one in the share folder.
                        if (it == 100) {

                            showDownloadDialog = false
                            downloadProgress = null

                            // The file name is fixed and matches the one download uses, so each
                            // call replaces the previous temporary image.
                            val shareFile = File(context.filesDir,"${"Share".lowercase()}/Mehndi Dress Designs.jpg").toString()

                            RootFileProvider.shareImage(
                                context = context,
                                imageSourceType = ImageSourceTypeEnum.FILE,
                                imageUrl = shareFile
                            )
                            returnValue(true)
                        } else if(it <0) {
                            showDownloadDialog = false
                            downloadProgress = null
                            returnValue(false)
                        }
                    }
                }
                cancelJob()
            } catch (e:Exception) {
                withContext(Dispatchers.Default) {
                    showDownloadDialog = false
                    downloadProgress = null
                }
                Log.e("",e.message.toString())
                returnValue(false)
                cancelJob()
            }
        }
    }

    /**
     * Simulates a download without any network: every 100 ms it adds a random 1 to 100 to a
     * counter, and progress is the counter divided by 1024, as a percent. When the counter reaches
     * 1024, the dialog closes and the loop ends. Because the job is not kept in apiJob, cancelJob
     * does not stop it.
     */
    fun testDownload() {
        val downloadProgressBar = MutableLiveData<Float>()
        viewModelScope.launch {
            showDownloadDialog = true
            downloadProgress = null

            withContext(Dispatchers.Default) {
                val kb = 1024f
                var downloadSize = 0f
                while (true) {
                    downloadSize += (1..100).random().toFloat()
                    if (downloadSize >= kb) {
                        // LiveData.value may only be set on the main thread, so the loop switches
                        // there before each update.
                        withContext(Dispatchers.Main) {
                            downloadProgressBar.value = 100f
                            showDownloadDialog = false
                        }
                        break
                    }
                    withContext(Dispatchers.Main) {
                        downloadProgressBar.value = (downloadSize / kb) * 100
                        // toInt truncates, so a counter of 1020 gives 99.6 percent, which is shown
                        // as 99.
                        downloadProgress = downloadProgressBar.value?.toInt()
                    }

                    Log.e("d", downloadProgressBar.value.toString())
                    delay(100)
                }
            }
        }
    }

}
