/*
 * Bundles a base URL, an image source type, a category type and a paging position; the defaults
 * are empty, DRAWBLE, OFFLINE_DESIGN and page 0 of 1.
 */
package com.dranevan.android.mehndidressdesigns.model

import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum

class ToImageView(
    val baseUrl: String = "",
    val imageSourceType: ImageSourceTypeEnum = ImageSourceTypeEnum.DRAWBLE,
    val imageCategoryType: ImageCategoryTypeEnum = ImageCategoryTypeEnum.OFFLINE_DESIGN,
    val currentPage: Int = 0,
    val totalPage: Int = 1
)
