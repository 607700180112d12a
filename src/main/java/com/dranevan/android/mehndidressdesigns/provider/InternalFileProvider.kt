package com.dranevan.android.mehndidressdesigns.provider

import android.content.Context
import java.io.File

class InternalFileProvider {
    companion object {
        fun getAllImages(context: Context, directory: String): List<File> {
            // listFiles returns null when the directory is missing, so this yields an empty list
            // instead.
            return File(context.filesDir, directory).listFiles()?.let { files ->
                files.toList()
            } ?: listOf()
        }

        fun getImageUrlByReverseIndex(
            context: Context,
            directory: String,
            index: Int
        ): String {
            val files = File(context.filesDir, directory).listFiles() ?: arrayOf()
            // Index counts from the end of the listing; an index outside the file count throws,
            // including on an empty or missing directory.
            return files.reversed()[index].toString()
        }
    }
}
