/*
 * Response data: an integer success code and a total count.
 */
package com.dranevan.android.mehndidressdesigns.model

data class TotalNumberOfPageResponse (
    val success: Int,
    val total: Int
)
