/*
 * Moves images between the app's cache, its files directory and other apps through a FileProvider
 * whose authority is the package name plus ".root_file_provider". createEmptyFileUriInCache hands
 * out a content URI to a fresh cache file that other code can write into.
 * copyCacheUriToFilesDirectory then copies content from a URI into filesDir, adding an extension
 * taken from its MIME type. shareImage writes the image to one fixed cache file, wraps it in a
 * content URI, grants access to every app that can handle the chooser and starts it. Top-level
 * helpers copy streams, look up extensions and save bitmaps.
 */
package com.dranevan.android.mehndidressdesigns.provider

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

class RootFileProvider : FileProvider(R.xml.root_paths) {
    companion object {

        /**
         * Any existing file with the same name is deleted first, so the returned URI always points
         * to a new empty file; mkdirs creates the directory on first use.
         */
        fun createEmptyFileUriInCache(context: Context, directory: String, fileName: String): Uri {
            File(context.cacheDir, "$directory").mkdirs()
            val tempImage = File(context.cacheDir, "$directory/$fileName")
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
            // The extension comes from the URI's MIME type: image/jpeg gives "jpg", so fileName
            // "123" becomes "123.jpg". An unknown type adds no extension.
            val fileExtension = getFileExtension(context, contentUri)
            val newFileName =
                fileName + (fileExtension?.let { ".$it" } ?: "")
            val newFile =
                File(context.filesDir, "$directory/$newFileName")
            File(context.filesDir, "$directory").mkdirs()
            // createNewFile keeps an existing file, and the FileOutputStream below truncates it.
            // Because this call sits outside the try, an IOException here reaches the caller.
            newFile.createNewFile()
            // A failure while copying deletes the partly written file and returns null instead of
            // throwing.
            return try {
                val outputStream = FileOutputStream(newFile)
                val inputStream = context.contentResolver.openInputStream(contentUri)
                // use closes the input stream. If the resolver returns no stream, nothing is
                // copied and an empty file is still returned.
                inputStream?.use {
                    copyStream(inputStream, outputStream)
                }
                outputStream.flush()
                outputStream.close()

                if (deleteCache) {
                    // The cache file removed is "$directory/temp_file.<ext>", so it is found only
                    // when it was created under exactly that name in the same directory.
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
                newFile.delete()
                null
            }
        }

        fun shareImage(
            context: Context,
            imageSourceType: ImageSourceTypeEnum,
            imageUrl: String
        ) {
            // Every branch yields the same fixed file in cache/share, so each share overwrites the
            // one before.
            val imageShareFile = when (imageSourceType) {
                ImageSourceTypeEnum.DRAWBLE -> {
                    // Here imageUrl is a drawable resource name, which is resolved to its resource
                    // id.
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
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/*"
                putExtra(
                    Intent.EXTRA_STREAM,
                    uri
                )
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(shareIntent, "Share image using")

            // The ResolveInfoFlags overload exists from Android 13 (TIRAMISU) on; older versions
            // use the int overload.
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
            // Each package that resolves the chooser gets read and write access on the URI
            // explicitly, in addition to the read flag set on the send intent.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }

            context.startActivity(chooser)
        }

        /**
         * Takes a plain file path; a missing file is skipped without error.
         */
        fun deleteFile(imageUrl: String){
            val fileToDelete = File(imageUrl)
            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }
        }
    }
}

// Copies until read() returns no more bytes
@Throws(IOException::class)
fun copyStream(source: InputStream, target: OutputStream) {
    // The buffer is 8 KB. read returns -1 at the end of the stream, which ends the loop.
    val buffer = ByteArray(8192)
    var length: Int
    while (source.read(buffer).also { length = it } > 0) {
        target.write(buffer, 0, length)
    }
}

/**
 * Returns null when the resolver reports no type or when no extension is known for that type.
 */
fun getFileExtension(context: Context, uri: Uri): String? {
    val mime = MimeTypeMap.getSingleton()
    return mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
}

/**
 * Saves the bitmap as a JPEG at quality 100. The directory name "Share" is lowercased to "share",
 * and the file name is fixed, so an earlier shared file is replaced.
 */
fun saveBitmapToCacheShareDirectory(context: Context, bitmap: Bitmap): File {
    val shareDirectory = "Share"
    File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT)).mkdirs()

    val dir = File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT))

    val file = File(dir, "Mehndi Dress Designs.jpg")
    val outStream = FileOutputStream(file)

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
    outStream.flush()
    outStream.close()
    return file
}

/**
 * Copies the bytes unchanged, so a source in another format keeps that format under the .jpg name.
 */
fun saveFileToCacheShareDirectory(context: Context, imageUrl: String): File {
    val shareDirectory = "Share"
    File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT)).mkdirs()

    val dir = File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT))

    val file = File(dir, "Mehndi Dress Designs.jpg")
    val outStream = FileOutputStream(file)

    FileInputStream(imageUrl).use { copyStream(it, outStream) }
    outStream.flush()
    outStream.close()
    return file
}

/**
 * Decodes the drawable with this name and stores it as a JPEG in filesDir/directory. The file is
 * named by the current milliseconds followed by a random number from 1000 to 9999, so
 * 1234567890123 and 4821 give "12345678901234821.jpg". While the millisecond values have the same
 * number of digits, sorting by name puts the files in order of creation time.
 */
fun drawbleToFilesDirectory(context: Context, directory: String, imageUrl: String): File {
    val drawable = context.resources.getIdentifier(
        imageUrl,
        "drawable",
        context.packageName
    )
    val bitmap = BitmapFactory.decodeResource(context.resources, drawable)

    val dir = File(context.filesDir, directory)
    File(context.filesDir, directory).mkdirs()

    val file =
        File(
            dir,
            "${System.currentTimeMillis()}${
                (1000..9999).random()
            }.jpg"
        )
    val fOut = FileOutputStream(file)

    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
    fOut.flush()
    fOut.close()
    return file
}
