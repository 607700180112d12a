/*
 * Implements the offline image source. The drawable list is one item whose range runs from 1 to
 * the total count. Directory images come from InternalFileProvider, are read on the IO dispatcher
 * and are returned as one list of path strings.
 */
package com.dranevan.android.mehndidressdesigns.repository

import android.content.Context
import com.dranevan.android.mehndidressdesigns.model.DrawbleImageItem
import com.dranevan.android.mehndidressdesigns.model.FileImageItem
import com.dranevan.android.mehndidressdesigns.provider.InternalFileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OfflineImageRepositoryImpl : OfflineImageRepository {
    override fun getOfflineImage(): List<DrawbleImageItem> {
        // With the default count the range is 1..87, all held by a single item.
        return listOf(DrawbleImageItem(1..getTotalOfflineImage(), "Mehndi Dress Designs", "Mehndi Dress Designs"))
    }

    /**
     * The directory is read in full before the single emit, so a collector gets one complete list.
     * That list is empty when the provider returns nothing.
     */
    override fun getImagesFromDirectory(context: Context, directory: String): Flow<List<FileImageItem>> = flow {
        val images = mutableListOf<FileImageItem>()
        InternalFileProvider.getAllImages(context, directory).forEach {
            images.add(FileImageItem(it.toString()))
        }
        emit(images)
    }.flowOn(Dispatchers.IO)
}
