package com.dranevan.android.mehndidressdesigns.enum_

/**
 * Paging progress for a list; PAGINATION_END means no further pages to request.
 */
enum class PaginationState {
    NONE,
    IDLE,
    LOADING,
    PAGINATING,     // when pagination is requested
    ERROR,
    PAGINATION_END
}
