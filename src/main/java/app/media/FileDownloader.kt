package app.media

import com.ellerix.kidsguard.net.ServerRedirect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object FileDownloader {
    /**
     * Shared by every download. Connect and read each give up after 60 seconds.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(ServerRedirect())
        .build()

    /**
     * Never throws: HTTP errors, size mismatches and exceptions all come back as Result.failure.
     */
    suspend fun downloadFile(
        url: String,
        outputPath: String
    ): Result<File> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()

            if (!response.isSuccessful) {
                response.close()
                return@withContext Result.failure(java.io.IOException("Failed with code: ${response.code}"))
            }

            val file = File(outputPath)
            // -1 means the length is unknown or there is no body, and the size check below is then
            // skipped.
            val contentLength = response.body?.contentLength() ?: -1L
            // A failed size check leaves the partial file at outputPath.
            response.body?.let { body ->
                val totalBytes = FileOutputStream(file).use { output ->
                    body.byteStream().use { input ->
                        input.copyTo(output)
                    }
                }

                if (contentLength != -1L && totalBytes != contentLength) {
                    return@withContext Result.failure(
                        java.io.IOException(
                            "Incomplete download: expected $contentLength bytes, got $totalBytes"
                        )
                    )
                }
            } ?: return@withContext Result.failure(java.io.IOException("Empty response body"))

            Result.success(file)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun downloadWithCallback(
        url: String,
        outputPath: String,
        onComplete: (Boolean) -> Unit
    ) {
        // An empty url counts as success, with nothing downloaded.
        if (url.isEmpty()) {
            onComplete(true)
            return
        }
        
        val result = downloadFile(url, outputPath)
        // onComplete runs on the caller's context, after withContext returns.
        result.onSuccess {
            onComplete(true)
        }.onFailure { e ->
            e.printStackTrace()
            EventReporter.reportWithValue("Video_Creation_TTP", "Source", "download_fail")
            VideoLogReporter.record("download Fail ${url},${e.message}")
            onComplete(false)
        }
    }
}
