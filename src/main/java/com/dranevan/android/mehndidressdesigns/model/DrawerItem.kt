/*
 * Same shape as DrawbleImageItem: an index range, header and category, drawable-sourced by
 * default.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum

class DrawerItem(
    val images: IntRange = IntRange(0,1),
    val header :String = "",
    val category :String = "",
    val imageSourceType : ImageSourceTypeEnum = ImageSourceTypeEnum.DRAWBLE
)
