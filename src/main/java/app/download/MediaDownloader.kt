/*
 * Streams a remote file to local storage and saves a byte array into the public Downloads folder
 * under a sub-directory. downloadFile fetches the body through ApiClient.downloadApi on
 * Dispatchers.IO and copies it in chunks, reporting progress as it goes. If anything fails, it
 * deletes the partial file and rethrows. writeToDownloadDirectory runs on the caller's thread and
 * inserts a MediaStore row before writing. On Android 10 and later the row uses a relative path;
 * older versions get an absolute path in the public Downloads directory. The two methods share no
 * state.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.util.mimeTypeFromUrl
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient
import okio.BufferedSource
import okio.buffer
import okio.sink

/**
 * 媒体资源下载器，负责下载远程媒体文件到指定路径
 */
class MediaDownloader {


    /**
     * The result of delete is ignored, so a file that cannot be removed stays and no error is
     * raised.
     */
    private fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 下载文件
     * @param url 文件URL
     * @param outputFile 输出文件
     * @param progressCallback 进度回调(已下载字节, 总字节)
     * @return 下载成功返回true；失败时删除输出文件并抛出异常
     */

    suspend fun downloadFile(
        url: String,
        outputFile: File,
        progressCallback: ((Long, Long) -> Unit)? = null
    ): Boolean = withContext(Dispatchers.IO) {
        // A single try covers both the request and the copy, so a failure at any point removes
        // whatever was written.
        try {
             val responseBody = ApiClient.downloadApi.download(url)
            // OkHttp reports -1 when the length is unknown, and that value is passed to the
            // callback unchanged as the total.
            val contentLength = responseBody.contentLength()
            val inputStream: BufferedSource = responseBody.source()
            inputStream.use { source ->
                outputFile.sink().buffer().use { sink ->
                    var totalBytesRead = 0L
                    var bytesRead: Long

                    // Each read moves at most 8192 bytes into the sink's buffer and returns -1 at
                    // end of stream, which ends the loop.
                    while (source.read(sink.buffer, 8 * 1024).also { bytesRead = it } != -1L) {
                        // Writes the full buffered segments to the file so memory stays bounded;
                        // any remainder is flushed when use closes the sink.
                        sink.emitCompleteSegments()
                        totalBytesRead += bytesRead
                        // Called on the IO thread after every chunk with a running total, for
                        // example reads of 8192 and 4096 bytes report 8192 and then 12288.
                        progressCallback?.invoke(totalBytesRead, contentLength)
                    }
                    // Success is the only way out of the loop, because failures throw instead of
                    // returning false.
                    true
                }
            }
        } catch (e: Exception) {
            deleteFile(outputFile)
            throw e
        }
    }


    /**
     * 将字节数组写入下载目录 Downloads/{subDirName}
     * @param context 上下文，用于获取ContentResolver
     * @param subDirName Downloads 下的子目录名
     * @param fileName 文件名，同时用于确定MIME类型
     * @param content 要写入的字节数据
     * @return 写入文件的Uri，失败时抛出异常
     */
    @Throws(IOException::class)
    fun writeToDownloadDirectory(context: Context, subDirName: String, fileName: String, content: ByteArray): Uri? {
        // 获取目标目录路径
        val path = Environment.DIRECTORY_DOWNLOADS + File.separator + subDirName

        // 获取ContentResolver
        val contentResolver = context.contentResolver

        // 获取MIME类型
        val mimeType = fileName.mimeTypeFromUrl()

        // 创建ContentValues
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)


            // Android 10及以上设置相对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The path is DIRECTORY_DOWNLOADS, the file separator, then subDirName, so
                // MediaStore places the file there itself.
                put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            } else {
                // 旧版本使用传统方式
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    subDirName
                )
                // The result of mkdirs is not checked; a missing directory only shows up later,
                // when the insert or write fails.
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                put(MediaStore.MediaColumns.DATA, File(directory, fileName).absolutePath)
            }
        }

        // 确定媒体集合URI
        val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Files.getContentUri("external")
        }

        // 插入ContentValues并获取Uri
        var uri: Uri? = null
        var outputStream: OutputStream? = null

        try {
            // insert creates the MediaStore row before any bytes exist; null leads to the
            // IOException below.
            uri = contentResolver.insert(collection, contentValues)

            if (uri != null) {
                // 写入字节数据
                outputStream = contentResolver.openOutputStream(uri)
                outputStream?.write(content)
                outputStream?.flush()

                // 记录日志
                Log.d("writeToDownloadDirectory", "writeToDownloadDirectory: 文件已成功写入到 Downloads/${subDirName}/${fileName}")

                return uri
            } else {
                throw IOException("Failed to insert file into MediaStore")
            }
        } catch (e: Exception) {
            // 发生错误时，删除可能已创建的无效条目
            if (uri != null) {
                // Removes the row created by insert so no empty entry stays in Downloads.
                contentResolver.delete(uri, null, null)
            }
            throw e
        } finally {
            // Runs after both the return and the rethrow, so the stream is closed on every path
            // where it was opened.
            outputStream?.close()
        }

    }

}
