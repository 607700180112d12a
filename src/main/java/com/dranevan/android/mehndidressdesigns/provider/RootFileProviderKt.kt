@file:JvmName("RootFileProviderKt")

package com.dranevan.android.mehndidressdesigns.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

// Copies until read() returns no more bytes
@Throws(IOException::class)
fun copyStream(source: InputStream, target: OutputStream) {
    // Reads in 8 KiB chunks; a 20000-byte stream takes three writes of 8192, 8192 and 3616 bytes.
    val buffer = ByteArray(8192)
    var length: Int
    while (source.read(buffer).also { length = it } > 0) {
        target.write(buffer, 0, length)
    }
}

fun getFileExtension(context: Context, uri: Uri): String? {
    val mime = MimeTypeMap.getSingleton()
    // Yields null when the resolver has no MIME type or the type has no known extension.
    return mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
}

fun saveBitmapToCacheShareDirectory(context: Context, bitmap: Bitmap): File {
    val shareDirectory = "Share"
    File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT)).mkdirs()

    val dir = File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT))

    val file = File(dir, "Mehndi Dress Designs.jpg")
    val outStream = FileOutputStream(file)

    // Quality 100 keeps the most detail; the result is always written as JPEG.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
    outStream.flush()
    outStream.close()
    return file
}

fun saveFileToCacheShareDirectory(context: Context, imageUrl: String): File {
    val shareDirectory = "Share"
    File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT)).mkdirs()

    val dir = File(context.cacheDir, shareDirectory.lowercase(Locale.ROOT))

    // Always the same name, so each share replaces the previous file.
    val file = File(dir, "Mehndi Dress Designs.jpg")
    val outStream = FileOutputStream(file)

    FileInputStream(imageUrl).use { copyStream(it, outStream) }
    outStream.flush()
    outStream.close()
    return file
}

fun drawbleToFilesDirectory(context: Context, directory: String, imageUrl: String): File {
    val drawable = context.resources.getIdentifier(
        imageUrl,
        "drawable",
        context.packageName
    )
    val bitmap = BitmapFactory.decodeResource(context.resources, drawable)

    val dir = File(context.filesDir, directory)
    File(context.filesDir, directory).mkdirs()

    // Name is the current millis followed by four random digits, e.g. 17000000000001234.jpg, to
    // make clashes unlikely.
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
