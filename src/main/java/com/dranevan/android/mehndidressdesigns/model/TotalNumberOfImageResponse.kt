/*
 * Response data: an integer success code, an image count and a host string.
 */
package com.dranevan.android.mehndidressdesigns.model

data class TotalNumberOfImageResponse (
    val success: Int,
    val count: Int,
    val host: String
)
