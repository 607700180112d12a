/*
 * Downloads a remote file into app-private storage at filesDir/directory/fileName. The output file
 * is opened first, then a Retrofit client built for this call fetches the streamed body. Bytes are
 * copied in 8 KB chunks, and a percentage is reported to callBack after each chunk. A
 * non-successful response raises IOException instead of writing data.
 */
package com.dranevan.android.mehndidressdesigns.service

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

suspend fun downloadFileWithProgress(context: Context, fileUrl: String,
                                     directory: String, fileName: String, callBack:(Int)->Unit)
{
    Log.e("Download:", fileUrl)
    // The parent folder must exist before FileOutputStream opens, or the open throws
    // FileNotFoundException.
    File(context.filesDir, directory).mkdirs()
    val file = File(context.filesDir, "$directory/$fileName")
  val outputStream = withContext(Dispatchers.IO) {
    FileOutputStream(file)
  }

  // Closed however the download ends, so no file descriptor is left open.
  outputStream.use {
  // @Url overrides this base when fileUrl is absolute; a relative fileUrl resolves against it.
  val retrofit = Retrofit.Builder()
    .baseUrl("http://app.design-server.example/")
    .build()
  val apiService = retrofit.create(ApiServiceInterface::class.java)

  val response = apiService.downloadFile(fileUrl)
  if(response.isSuccessful) {
    response.body()?.byteStream()?.use { input ->
      val buffer = ByteArray(8 * 1024)
      var bytesRead: Int
      var totalBytesRead = 0L
      // contentLength() is -1 when the server sends no length.
      val contentLength = response.body()?.contentLength() ?: 0

        do
        {
          bytesRead = input.read(buffer)
          if (bytesRead == -1)
            break
          outputStream.write(buffer, 0, bytesRead)
          totalBytesRead += bytesRead
          // With no length given (-1, or 0), the progress stays 0 until the end.
          val progress = if (contentLength > 0) (totalBytesRead * 100 / contentLength).toInt() else 0
          // For example, with contentLength 40000 and 20000 bytes read so far, progress is 50. The
          // callback can receive the same value on several consecutive chunks.
          callBack(progress)
        }while(true)
      // With an unknown length the loop only ever reported 0, so completion is signalled once
      // here.
      if (contentLength <= 0) callBack(100)

      outputStream.flush()
    }
  }else
    throw IOException("Error downloading file: ${response.message()}")
  }
}
