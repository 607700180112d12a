/*
 * Marks where an image comes from: drawable resource, file, or network.
 */
package com.dranevan.android.mehndidressdesigns.enum_

enum class ImageSourceTypeEnum {
    DRAWBLE,
    FILE,
    ONLINE
}
