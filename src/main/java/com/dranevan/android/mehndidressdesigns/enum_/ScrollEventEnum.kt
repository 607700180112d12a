/*
 * Names three scroll events: starting, reaching the last position, and reaching it again.
 */
package com.dranevan.android.mehndidressdesigns.enum_

enum class ScrollEventEnum {
    SCROLLING_INIT,
    SCROLLING_TO_LAST,
    SCROLLING_TO_LAST_AGAIN
}
