package com.dranevan.android.mehndidressdesigns.screens.archive

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.model.OnlineImageItem
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository
import com.dranevan.android.mehndidressdesigns.repository.PagingImageRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ArchiveDesignViewModel @Inject constructor(
    private val pagingRepository: PagingImageRepository,
    private val onlineRepository: OnlineImageRepository
) : ViewModel() {

    var apiJob: Job? = null
    var totalNumberOfArchiveImage: Int = 0
    var archiveImages = mutableStateListOf<OnlineImageItem>()
    private var pageState = mutableStateOf(1)
    private var canPaginateState = mutableStateOf(false)
    private var paginationStateState = mutableStateOf(PaginationState.IDLE)
    /**
     * The page size goes to getPagination with the page number and total; with 15 per page and 40
     * images, three pages cover the archive.
     */
    var amountOfArchiveImagePerPage = 15

    /**
     * These accessors write through mutable state, so Compose readers recompose on change.
     */
    var page: Int
        get() = pageState.value
        set(value) {
            pageState.value = value
        }

    var canPaginate: Boolean
        get() = canPaginateState.value
        set(value) {
            canPaginateState.value = value
        }

    var paginationState: PaginationState
        get() = paginationStateState.value
        set(value) {
            paginationStateState.value = value
        }


    init {
        // NONE blocks getNextPage until the total count arrives and sets IDLE.
        paginationState = PaginationState.NONE
    }

    fun cancelJob() {
        apiJob?.cancel()
    }

    /**
     * Fetches the total number of archive images asynchronously.
     */
    fun getTotalNumberOfArchiveImage() {
        cancelJob()
        apiJob = viewModelScope.launch {
            // Reuses onCleared to reset to page 1, IDLE, canPaginate false and an empty list
            // before counting again.
            onCleared()
            onlineRepository.getTotalNumberOfArchiveImage()
                .collect {
                    // On any other success value, the state stays as onCleared left it: page 1,
                    // IDLE, nothing to paginate.
                    if (it.success == 1) {
                        totalNumberOfArchiveImage = it.total
                        canPaginate = true
                        paginationState = PaginationState.IDLE
                        getNextPage()
                    }
                }
        }
    }

    /**
     * Fetches the next page of archive images asynchronously.
     */
    fun getNextPage() {
        // A page still loading or paginating is left to finish, as cancelling it would leave that
        // state for good.
        if (paginationState == PaginationState.LOADING || paginationState == PaginationState.PAGINATING) return
        // Each other call cancels the running job, so only one request is collected at a time.
        cancelJob()
        apiJob = viewModelScope.launch {
            // Check if the pagination can be performed
            if ((page != 1 && (page == 1 || !canPaginate)) || paginationState != PaginationState.IDLE) return@launch

            // Set the pagination state to loading if it's the first page, otherwise set it to paginating
            paginationState = if (page == 1) PaginationState.LOADING else PaginationState.PAGINATING

            // Call the getPagination method of the paging repository with the necessary parameters
            pagingRepository.getPagination(
                "http://app.designs-host.example/com.dranevan.android.mehndidressdesigns/thumb/",
                "http://app.designs-host.example/com.dranevan.android.mehndidressdesigns/image/",
                page,
                totalNumberOfArchiveImage,
                amountOfArchiveImagePerPage
            ).collect {
                // Check if the response has non-empty items
                if (it.items.isNotEmpty()) {
                    // Update the canPaginate flag based on the size of the archive images list
                    canPaginate = archiveImages.size < totalNumberOfArchiveImage

                    // If it's the first page, clear the archive images list and add the new items
                    if (page == 1) {
                        // Page 1 replaces the list, so a reload does not duplicate earlier items.
                        archiveImages.clear()
                        archiveImages.addAll(it.items)
                    } else {
                        // Add the new items to the existing archive images list
                        archiveImages.addAll(it.items)
                    }

                    // Set the pagination state to idle
                    paginationState = PaginationState.IDLE

                    // Increment the page number if pagination can be performed
                    if (canPaginate) page += 1
                } else {
                    // Set the pagination state to error if it's the first page, otherwise set it to pagination end
                    paginationState =
                        if (page == 1) PaginationState.ERROR else PaginationState.PAGINATION_END
                }
            }
        }
    }

    /**
     * Also used as a reset by getTotalNumberOfArchiveImage, not only when the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        page = 1
        paginationState = PaginationState.IDLE
        canPaginate = false
        archiveImages.clear()
        super.onCleared()
    }
}
