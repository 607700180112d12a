/*
 * Declares the offline image source: a count of bundled images that defaults to 87, a list of
 * drawable items, and a flow of image files read from a directory.
 */
package com.dranevan.android.mehndidressdesigns.repository

import android.content.Context
import com.dranevan.android.mehndidressdesigns.model.DrawbleImageItem
import com.dranevan.android.mehndidressdesigns.model.FileImageItem
import kotlinx.coroutines.flow.Flow

interface OfflineImageRepository {
    fun getTotalOfflineImage(): Int = 87
    fun getOfflineImage(): List<DrawbleImageItem>
    fun getImagesFromDirectory(context: Context, directory: String): Flow<List<FileImageItem>>
}
