/*
 * An online image with separate thumbnail and full-size URLs, tagged ONLINE by default.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum

class OnlineImageItem(
    val thumbUrl: String = "",
    val fullUrl: String = "",
    val imageSourceTypeEnum: ImageSourceTypeEnum = ImageSourceTypeEnum.ONLINE
)
