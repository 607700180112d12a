/*
 * An image stored as a file, addressed by url, tagged FILE by default.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum

class FileImageItem(
    val url: String = "",
    val imageSourceTypeEnum: ImageSourceTypeEnum = ImageSourceTypeEnum.FILE
)
