/*
 * One page of images read from JSON by Gson; images stays null when the reply omits that key, so
 * callers must check it before iterating.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.google.gson.annotations.SerializedName

data class FashionDesignPageResponse(
    @field:SerializedName("total")
    val total: Int = 0,

    @field:SerializedName("images")
    val images: List<FashionDesignPageItem>?,

    @field:SerializedName("success")
    val success: Int = 0,

    @field:SerializedName("start")
    val start: Int = 0,

    @field:SerializedName("count")
    val count: Int = 0,

    @field:SerializedName("page")
    val page: String = ""
)
