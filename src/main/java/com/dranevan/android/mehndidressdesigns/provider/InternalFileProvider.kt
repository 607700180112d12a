package com.dranevan.android.mehndidressdesigns.provider

import android.content.Context
import java.io.File

class InternalFileProvider {
    companion object {
        fun getAllImages(context: Context, directory: String): List<File> {
            // listFiles returns null when the directory is missing, so this yields an empty list
            // instead. Files are named by time, so sorting by name lists the oldest first.
            return File(context.filesDir, directory).listFiles()?.let { files ->
                files.sortedBy { it.name }
            } ?: listOf()
        }

        fun getImageUrlByReverseIndex(
            context: Context,
            directory: String,
            index: Int
        ): String {
            val files = File(context.filesDir, directory).listFiles() ?: arrayOf()
            // Index counts from the end of getAllImages' order, newest first; an index outside the
            // file count throws, including on an empty or missing directory.
            return files.sortedBy { it.name }.reversed()[index].toString()
        }
    }
}
