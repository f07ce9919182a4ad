package app.media

import com.ellerix.kidsguard.net.ServerRedirect
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

abstract class DownloadHelper {

    companion object Downloader {
        fun download(fileUrl: String, targetFile: File): Boolean {
            var inputStream: InputStream? = null
            var bis: BufferedInputStream? = null
            var fos: FileOutputStream? = null
            var outputStream: OutputStream? = null
            var urlConnection: HttpURLConnection? = null
            try {
                targetFile.parentFile?.mkdirs()
                val url = URL(ServerRedirect.url(fileUrl))
                urlConnection = url.openConnection() as HttpURLConnection
                with(urlConnection) {
                    connectTimeout = 10 * 1000
                    readTimeout = 10 * 1000
                    useCaches = false
                    doInput = true
                    requestMethod = "GET"
                    setRequestProperty("Accept-Encoding", "gzip")
                    inputStream = if ("gzip".equals(contentEncoding, ignoreCase = true)) GZIPInputStream(this.inputStream) else this.inputStream
                    bis = BufferedInputStream(inputStream, 8192)
                    fos = FileOutputStream(targetFile)
                    outputStream = BufferedOutputStream(fos, 8192)
                    val buffer = ByteArray(8192)
                    var length: Int
                    while (true) {
                        length = bis!!.read(buffer)
                        if (length == -1) break
                        outputStream?.write(buffer, 0, length)
                    }
                    outputStream?.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                targetFile.delete()
                return false
            } finally {
                try {
                    outputStream?.close()
                    fos?.close()
                    bis?.close()
                    inputStream?.close()
                    urlConnection?.disconnect()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return true
        }
    }
}
