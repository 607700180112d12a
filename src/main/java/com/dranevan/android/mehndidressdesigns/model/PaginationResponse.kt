/*
 * Holds one page of online image items with its paging position.
 */
package com.dranevan.android.mehndidressdesigns.model

data class PaginationResponse (
    val currentPage: Int,
    val totalPage: Int,
    val perPage: Int,
    val items: List<OnlineImageItem>
)
