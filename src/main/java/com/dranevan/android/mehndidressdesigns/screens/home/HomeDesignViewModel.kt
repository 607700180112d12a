package com.dranevan.android.mehndidressdesigns.screens.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.model.DrawbleImageItem
import com.dranevan.android.mehndidressdesigns.model.OnlineImageItem
import com.dranevan.android.mehndidressdesigns.repository.OfflineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class HomeDesignViewModel @Inject constructor(
    private val pagingRepository: PagingImageRepository,
    private val onlineRepository: OnlineImageRepository,
    private val offlineImageRepository: OfflineImageRepository
) : ViewModel() {

    var page by mutableStateOf(1)

    var canPaginate by mutableStateOf(false)

    /**
     * With the default 0, canPaginate is false after the first batch, so only page 1 loads.
     */
    var totalNumberOfArchiveImage = 0

    var totalOfflineImage = offlineImageRepository.getTotalOfflineImage()

    var offlineImages: List<DrawbleImageItem> = offlineImageRepository.getOfflineImage()

    var showLoadingDialog by mutableStateOf(false)

    var archiveImages: SnapshotStateList<OnlineImageItem> = mutableStateListOf()

    var amountOfArchiveImagePerPage = 15

    /**
     * Starts as NONE, which getNextPage treats as not ready; it must become IDLE before the first
     * load.
     */
    var paginationState by mutableStateOf(PaginationState.NONE)

    var apiJob: Job? = null

    fun cancelJob() {
        apiJob?.cancel()
    }

    fun getNextPage() {
        // A load still in flight is left to finish, as cancelling it would leave its state
        // LOADING or PAGINATING for good.
        if (paginationState == PaginationState.LOADING || paginationState == PaginationState.PAGINATING) return
        // Cancels any other job so two collectors never append to archiveImages at once.
        cancelJob()
        apiJob = viewModelScope.launch {
            // Runs only while state is IDLE, so nothing loads until the state has been moved off
            // its initial NONE; page 1 is allowed even when canPaginate is still false.
            if ((page == 1 || canPaginate) && paginationState == PaginationState.IDLE) {
                paginationState =
                    if (page == 1) PaginationState.LOADING else PaginationState.PAGINATING
                // Each emitted batch is checked before use: canPaginate compares the list size
                // before this batch is added, so with a total of 30 and 15 already loaded it stays
                // true.
                pagingRepository.getPagination(
                    baseThumbUrl = "com.dranevan.android.mehndidressdesigns/getImage?datatype=filecount",
                    baseFullUrl = "com.dranevan.android.mehndidressdesigns/getImage?datatype=filecount",
                    page = page,
                    totalItem = totalNumberOfArchiveImage,
                    perPageItem = amountOfArchiveImagePerPage
                ).collect { collectedObject ->

                    if (collectedObject.items.isNotEmpty()) {
                        /*Kita cheak kalo jumlah gambar di localAchive sudah sama dengan totalNumberOfArchiveImage maka kita tidak
                          perlu pagination attau addData dari archiveRepository, tandanya di archive cuma ada imageItem segitu*/
                        canPaginate = archiveImages.size < totalNumberOfArchiveImage

                        // Page 1 replaces the list, which allows a reload from the start; later
                        // pages append.
                        if (page == 1) {
                            archiveImages.clear()
                            archiveImages.addAll(collectedObject.items)
                        } else {
                            archiveImages.addAll(collectedObject.items)
                        }
                        // Set back to IDLE so the next getNextPage call passes the guard.
                        paginationState = PaginationState.IDLE
                        //kita tambahkan page jika in masih bisa paginate
                        if (canPaginate) page++
                    }
                    //kami cek, jika kolom kosong berartu data nya sudah habis atau ada yang error saat mengambil data nya
                    else {
                        // An empty first page means nothing could be loaded (ERROR); an empty
                        // later page means the archive is exhausted.
                        paginationState =
                            if (page == 1) PaginationState.ERROR else PaginationState.PAGINATION_END
                    }
                }
            }
        }
    }
}
