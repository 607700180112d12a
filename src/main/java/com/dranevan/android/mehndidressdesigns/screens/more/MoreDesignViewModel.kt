/*
 * Drives a paged list of design images for the chosen type, category and subcategory, held in
 * Compose state so a screen recomposes as it changes. getFashionDesignPage resets everything and
 * loads page one, then getNextPage fetches later pages from the repository flow, appending items
 * and advancing page. paginationState gates each fetch, which runs only from IDLE; since
 * construction leaves it NONE, getNextPage does nothing until getFashionDesignPage has run.
 */
package com.dranevan.android.mehndidressdesigns.screens.more

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevan.android.mehndidressdesigns.data.FashionDesignData
import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.model.FashionDesignPageItem
import com.dranevan.android.mehndidressdesigns.model.FashionDesignPageResponse
import com.dranevan.android.mehndidressdesigns.repository.OnlineImageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
class MoreDesignViewModel @Inject constructor(private val onlineRepository: OnlineImageRepository) : ViewModel() {

    var canPaginate by mutableStateOf(false)
    var archiveImages: SnapshotStateList<FashionDesignPageItem> =  mutableStateListOf<FashionDesignPageItem>()
    var totalNumberOfArchiveImage: Int=0

    var page by mutableStateOf(1)
    var paginationState by mutableStateOf(PaginationState.IDLE)


    init {
        paginationState = PaginationState.NONE
    }

    /**
     * Holds the coroutine of the latest getNextPage call so cancelJob can stop it before a new one
     * starts.
     */
    var apiJob: Job? = null

    fun cancelJob() {
        apiJob?.cancel()
    }


    fun getFashionDesignPage()  = viewModelScope.launch {


        // Resets the paging state before loading from the first page again
        onCleared()

        getNextPage()


    }

    val fashionTypeList =  FashionDesignData().LIST_OF_FASHION_TYPE_MEHNDI_DRESS
    var fashionType by mutableStateOf(fashionTypeList.first().first)

    /**
     * These lists are built once from the first fashion type; assigning fashionType later does not
     * rebuild them.
     */
    var fashionTypeCategoryList = FashionDesignData().GET_LIST_OF_CATEGORY_FROM_FASHION_TYPE(fashionType)
    var fashionTypeCategory by mutableStateOf(fashionTypeCategoryList.first())

    var fashionTypeSubCategoryList = FashionDesignData().GET_LIST_OF_SUB_CATEGORY_FROM_FASHION_TYPE(fashionType)
    var fashionTypeSubCategory by mutableStateOf(fashionTypeSubCategoryList.first())


    fun getNextPage() {

        // A request still loading or paginating is left to finish, as cancelling it would leave
        // that state for good.
        if (paginationState == PaginationState.LOADING || paginationState == PaginationState.PAGINATING) return
        cancelJob()
        apiJob = viewModelScope.launch {

            // Page one is always requested; later pages only while the last response said more
            // images remain.
            if (page == 1 || (page != 1 && canPaginate)) {

                if (paginationState == PaginationState.IDLE) {
                    paginationState = if (page == 1) PaginationState.LOADING else PaginationState.PAGINATING



                    onlineRepository.getFashionDesignPage(
                        type = fashionType,
                        cat = fashionTypeCategory,
                        subcat = fashionTypeSubCategory,
                        page = page
                    ).collect(object : FlowCollector<FashionDesignPageResponse>{
                        override suspend fun emit(value: FashionDesignPageResponse) {
                            if (value.success == 1){
                                totalNumberOfArchiveImage = value.total
                                if (value.images!!.isNotEmpty()){
                                    // Compares the count held before this page's items are added;
                                    // with nothing held and a total of 25, this gives true, so
                                    // page moves from 1 to 2.
                                    canPaginate =  archiveImages.size < totalNumberOfArchiveImage

                                    if (page == 1) {
                                        archiveImages.clear()
                                        archiveImages.addAll(value.images!!)
                                    }else{
                                        archiveImages.addAll(value.images!!)
                                    }

                                    // With a total of 25 and 10 images held the state returns to
                                    // IDLE for the next call; at 25 held it becomes
                                    // PAGINATION_END.
                                    paginationState = if (archiveImages.size == value.total) PaginationState.PAGINATION_END else PaginationState.IDLE
                                    if (canPaginate) page++

                                }else{
                                    // An empty image list on page one means nothing was found,
                                    // while on a later page it just ends paging.
                                    paginationState = if (page == 1) PaginationState.ERROR else PaginationState.PAGINATION_END
                                }
                            }else{
                                // Any success value other than 1 marks the request as failed.
                                paginationState = PaginationState.ERROR
                            }

                        }

                    })

                }
            }


        }
    }

    /**
     * Called directly by getFashionDesignPage to reset paging, besides being run when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        page = 1
        paginationState = PaginationState.IDLE
        canPaginate=false
        archiveImages.clear()
        super.onCleared()
    }


}
