/*
 * One image from a paged JSON reply, with like and dislike held as text, an sl number and its URL.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.google.gson.annotations.SerializedName

data class FashionDesignPageItem(
    @field:SerializedName("like")
    val like: String = "",

    @field:SerializedName("dislike")
    val dislike: String = "",

    @field:SerializedName("sl")
    val sl: Int = 0,

    @field:SerializedName("url")
    val url: String = ""
)
