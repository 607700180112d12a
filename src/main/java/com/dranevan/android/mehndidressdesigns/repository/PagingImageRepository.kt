/*
 * Builds one page of image URLs locally, with no network call. Images are numbered from 1, and the
 * number plus ".jpg" is appended to both the thumb and the full base URL. After a three-second
 * delay, the flow emits one PaginationResponse. It carries the page, the page count, the page size
 * and that page's items.
 */
package com.dranevan.android.mehndidressdesigns.repository

import android.util.Log
import com.google.gson.Gson
import com.dranevan.android.mehndidressdesigns.model.OnlineImageItem
import com.dranevan.android.mehndidressdesigns.model.PaginationResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PagingImageRepository {
    suspend fun getPagination(
        baseThumbUrl: String,
        baseFullUrl: String,
        page: Int,
        totalItem: Int,
        perPageItem: Int
    ) = flow<PaginationResponse> {
        // Items are numbered from 1. With 25 items at 10 per page, page 2 covers 11..20 and page 3
        // is clamped by endItem to 21..25.
        val startItem = (page - 1) * perPageItem + 1
        val endItem = if (page * perPageItem > totalItem) totalItem else page * perPageItem
        // The page count rounds up: 25 items at 10 per page gives 2 + 1 = 3 pages, and zero items
        // gives 0 pages.
        val totalPage = if(totalItem == 0) {
            0
        }else if(totalItem % perPageItem == 0) {
            totalItem / perPageItem
        }else {
            (totalItem / perPageItem) + 1 // Extra page for remaining item
        }
        val images = mutableListOf<OnlineImageItem>()
        // For a page past the last one, startItem exceeds endItem, the range is empty and no items
        // are added.
        for(i in startItem..endItem) {
            images.add(
                OnlineImageItem(
                    "${baseThumbUrl}$i.jpg",
                    "${baseFullUrl}$i.jpg"
                )
            )
        }
        delay(3000L)
        try {
            val paginationResponse = PaginationResponse(page, totalPage, perPageItem, images.toList())
            Log.w("API", "paging: ${Gson().toJson(paginationResponse)}")
            emit(paginationResponse)
        }catch (e: CancellationException) {
            // A cancelled collector is not sent a second value.
            throw e
        }catch (e: Exception) {
            // On failure the page numbers are kept but the item list is empty.
            val paginationResponse = PaginationResponse(page, totalPage, perPageItem, listOf())
            emit(paginationResponse)
        }
    }.flowOn(Dispatchers.IO)
}
