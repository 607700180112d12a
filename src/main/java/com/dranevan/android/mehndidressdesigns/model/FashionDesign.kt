package com.dranevan.android.mehndidressdesigns.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so the list may be null.
 */
data class FashionDesign(
    @field:SerializedName("success")
    val success: String = "",

    @field:SerializedName("fashiondesign")
    val fashiondesign: List<FashiondesignItem>?
)
