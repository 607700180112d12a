/*
 * Declares the Retrofit endpoints the app calls as suspend functions. The page-count path is
 * relative and resolves against the caller's base URL; the design-page path is absolute, so it
 * ignores that base.
 */
package com.dranevan.android.mehndidressdesigns.service

import com.dranevan.android.mehndidressdesigns.model.FashionDesignPageResponse
import com.dranevan.android.mehndidressdesigns.model.TotalNumberOfPageResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiServiceInterface
{
  @GET("com.dranevan.android.mehndidressdesigns/getPage")
  suspend fun executeGetTotalNumberOfArchiveImage():TotalNumberOfPageResponse

  @GET("http://app.design-server.example/com.designserver.android.fashiondesign//getPage")
  suspend fun executeGetFashionDesignPage(
    @Query("type")
    type: String, @Query("cat")
    cat: String, @Query("subcat")
    subcat: String, @Query("page")
    page: String
  ): FashionDesignPageResponse

  // @Streaming keeps the body unbuffered, so callers read it incrementally instead of holding the
  // whole file in memory.
  @Streaming
  @GET
  suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
