/*
 * Groups drawable images by an index range; default 0..1 holds two indexes, both ends included.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum

class DrawbleImageItem(
    val images: IntRange = IntRange(0,1),
    val header :String = "",
    val category :String = "",
    val imageSourceType : ImageSourceTypeEnum = ImageSourceTypeEnum.DRAWBLE
)
