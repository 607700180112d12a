package com.dranevan.android.mehndidressdesigns.model

import com.google.gson.annotations.SerializedName

/**
 * cat and subcat are nullable lists, matching loose JSON.
 */
data class FashiondesignItem(
    @field:SerializedName("cat")
    val cat: List<String>?,

    @field:SerializedName("subcat")
    val subcat: List<String>?,

    @field:SerializedName("type")
    val type: String = ""
)
