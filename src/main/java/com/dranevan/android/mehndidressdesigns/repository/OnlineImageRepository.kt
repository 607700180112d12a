/*
 * Wraps two API calls as cold flows that run on the IO dispatcher. Each flow emits the service's
 * response once. When the call throws anything other than cancellation, the flow logs the message
 * and emits a zero-filled response instead. Collectors therefore receive a value either way and
 * must read the zero fields as the failure case.
 */
package com.dranevan.android.mehndidressdesigns.repository

import android.util.Log
import com.dranevan.android.mehndidressdesigns.model.FashionDesignPageResponse
import com.dranevan.android.mehndidressdesigns.model.TotalNumberOfPageResponse
import com.dranevan.android.mehndidressdesigns.service.ApiServiceInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class OnlineImageRepository @Inject constructor(
    val apiService: ApiServiceInterface
) {
    suspend fun getTotalNumberOfArchiveImage() = flow<TotalNumberOfPageResponse> {
        try {
            Log.e("API", "request: apiService.executeGetTotalNumberOfArchiveImage(com.dranevan.android.mehndidressdesigns/getPage)")
            // The suspend service call runs on the IO dispatcher because of the flowOn below.
            val totalNumberOfPageResponse = apiService.executeGetTotalNumberOfArchiveImage()
            Log.e("API", "response: $totalNumberOfPageResponse")
            emit(totalNumberOfPageResponse)
        }catch (e: CancellationException) {
            // A cancelled collector is not sent a second value.
            throw e
        }catch (e: Exception) {
            Log.e("API", "response: ${e.message}")
            // Both fields are zero, so a caller that reads a total of pages sees none after a
            // failed request.
            val emptyTotalNumberOfPageResponse = TotalNumberOfPageResponse(0, 0)
            emit(emptyTotalNumberOfPageResponse)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getFashionDesignPage(type: String, cat: String, subcat: String, page: Int) = flow<FashionDesignPageResponse> {
        try {
            Log.e("API", "request: apiService.executeGetFashionDesignPage($type, $cat, $subcat, $page)")
            // The page number is sent as text, so page 3 is passed as "3".
            val fashionDesignPageResponse = apiService.executeGetFashionDesignPage(type, cat, subcat, "$page")
            Log.e("API", "response: $fashionDesignPageResponse")
            emit(fashionDesignPageResponse)
        }catch (e: CancellationException) {
            // A cancelled collector is not sent a second value.
            throw e
        }catch (e: Exception) {
            Log.e("API", "response: ${e.message}")
            // On failure the collector gets zeros, a null field and the string "0" rather than an
            // exception.
            val emptyFashionDesignPageResponse = FashionDesignPageResponse(0, null, 0, 0, 0, "0")
            emit(emptyFashionDesignPageResponse)
        }
    }.flowOn(Dispatchers.IO)
}
