package com.dranevan.android.mehndidressdesigns.provider

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import java.io.File
import java.io.FileOutputStream

/**
 * Authority strings below must match the provider entry backed by root_paths, or getUriForFile
 * throws.
 */
class RootFileProvider : FileProvider(R.xml.root_paths) {
    companion object {

        fun createEmptyFileUriInCache(context: Context, directory: String, fileName: String): Uri {
            File(context.cacheDir, "$directory").mkdirs()
            val tempImage = File(context.cacheDir, "$directory/$fileName")
            // Any earlier file with this name is removed so the returned Uri points at a fresh,
            // empty file.
            if (tempImage.exists()) {
                tempImage.delete()
            }
            tempImage.createNewFile()
            return getUriForFile(
                context,
                context.packageName + ".root_file_provider",
                tempImage
            )
        }

        fun copyCacheUriToFilesDirectory(
            context: Context,
            contentUri: Uri,
            directory: String,
            fileName: String,
            deleteCache: Boolean = false
        ): File? {
            // When the content type has no known extension, the file is saved without one.
            val fileExtension = getFileExtension(context, contentUri)
            val newFileName =
                fileName + (fileExtension?.let { ".$it" } ?: "")
            val newFile =
                File(context.filesDir, "$directory/$newFileName")
            // The directory is created before createNewFile, which would otherwise fail when the
            // folder is missing.
            File(context.filesDir, "$directory").mkdirs()
            newFile.createNewFile()
            return try {
                val outputStream = FileOutputStream(newFile)
                val inputStream = context.contentResolver.openInputStream(contentUri)
                // If the resolver returns no stream, the new file stays empty but is still
                // returned.
                inputStream?.use {
                    copyStream(inputStream, outputStream)
                }
                outputStream.flush()
                outputStream.close()

                if (deleteCache) {
                    // Only a cache file named temp_file with the same extension is removed, as
                    // made under the same directory name.
                    val fileToBeDeleted =
                        File(
                            context.cacheDir,
                            "$directory/temp_file." + fileExtension
                        )
                    if (fileToBeDeleted.exists()) {
                        fileToBeDeleted.delete()
                    }
                }

                newFile
            } catch (error: Exception) {
                // On any failure the partly written file is removed and null is returned.
                newFile.delete()
                null
            }
        }

        fun shareImage(
            context: Context,
            imageSourceType: ImageSourceTypeEnum,
            imageUrl: String
        ) {
            // Each branch writes into the same share file in the cache, so a later share
            // overwrites the earlier one.
            val imageShareFile = when (imageSourceType) {
                ImageSourceTypeEnum.DRAWBLE -> {
                    val drawable = context.resources.getIdentifier(
                        imageUrl,
                        "drawable",
                        context.packageName
                    )
                    val bitmap = BitmapFactory.decodeResource(context.resources, drawable)

                    saveBitmapToCacheShareDirectory(context, bitmap)
                }
                ImageSourceTypeEnum.FILE -> saveFileToCacheShareDirectory(context, imageUrl)
                ImageSourceTypeEnum.ONLINE -> TODO()
            }
            val uri = getUriForFile(
                context,
                context.packageName + ".root_file_provider",
                imageShareFile
            )
            val emailIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/*"
                putExtra(
                    Intent.EXTRA_STREAM,
                    uri
                )
                // The chooser forwards this read grant to the target app picked by the user.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(emailIntent, "Share image using")

            // Android 13 and later take flags as ResolveInfoFlags; older versions take a plain
            // int.
            val resInfoList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    context.packageManager.queryIntentActivities(
                        chooser,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                    )
                else
                    context.packageManager.queryIntentActivities(
                        chooser,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
            // Each app able to handle the chooser gets read and write access to the Uri up front.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }

            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which
            // is not set here.
            context.startActivity(chooser)
        }

        fun deleteFile(imageUrl: String){
            val fdelete = File(imageUrl)
            if (fdelete.exists()) {
                fdelete.delete()
            }
        }
    }
}
