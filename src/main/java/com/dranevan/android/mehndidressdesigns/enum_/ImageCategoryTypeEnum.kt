/*
 * Lists the kinds of design collection an image can belong to.
 */
package com.dranevan.android.mehndidressdesigns.enum_

enum class ImageCategoryTypeEnum {
    OFFLINE_DESIGN,
    ONLINE_DESIGN,
    FASHION_DESIGN,
    CAMERA_DESIGN,
    SAVED_DESIGN,
    FAVOURITE_DESIGN,
}
