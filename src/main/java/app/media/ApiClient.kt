/*
 * Sends blocking HTTP GET requests and JSON POST requests through one OkHttpClient held in the
 * companion object, which runs the ServerRedirect interceptor on every call. Each method builds a
 * Request from the URL and a header map and executes it synchronously on the calling thread. Most
 * methods return the decoded body on a 2xx status and null otherwise. postJson instead returns the
 * raw Response, so its caller must close it. Because execute() blocks, callers have to run these
 * methods off the main thread.
 */
package app.media

import com.ellerix.kidsguard.net.ServerRedirect
import com.ellerix.main.utils.runInBackground
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit

class ApiClient private constructor() {

    companion object {
        val shared = ApiClient()
        const val PROXY_HOST = "127.0.0.1"
        const val PROXY_PORT = 7890

        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(PROXY_HOST, PROXY_PORT))

        /**
         * All four timeouts are 1000 seconds. callTimeout covers the whole call, including reading
         * the body, so a long streamed response still has to finish within that limit.
         */
        val client = OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(1000, TimeUnit.SECONDS)
            .writeTimeout(1000, TimeUnit.SECONDS)
            .callTimeout(1000, TimeUnit.SECONDS)
            .addInterceptor(ServerRedirect())
            .build()

        const val RETRY_COUNT = 8
    }

    /**
     * On success, body.string() reads the body and closes it. Only the failure path needs an
     * explicit close. Exceptions thrown by execute() are not caught here and reach the caller.
     */
    fun getString(url: String, header: Map<String, String>): String? {
        println(url)
        val request = Request.Builder()
            .url(url)
            .headers(header.toHeaders())
            .build()

        val response = client.newCall(request).execute()
      return  if (response.isSuccessful) {
            val body = response.body
            body?.string()
        } else {
            response.close()
            null
        }
    }
    /**
     * Unlike getString, any exception is printed and turned into null. A null result therefore
     * means either a non-2xx status or a request that failed outright.
     */
    fun getBytes(url: String, header: Map<String, String>): ByteArray? {
        println(url)
        try {
            val request = Request.Builder()
                .url(url)
                .headers(header.toHeaders())
                .build()

            val response = client.newCall(request).execute()
            return  if (response.isSuccessful) {
                val body = response.body
                body?.bytes()
            } else {
                response.close()
                null
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The Response is returned unread and still open, whatever its status. ChatStreamClient checks
     * isSuccessful itself and closes the response in its finally block.
     */
    fun postJson(url: String, data: String, header: Map<String, String>): Response {
        println(url)
        println(data)
        val request = Request.Builder()
            .url(url)
            .post(data.toRequestBody("application/json".toMediaType()))
            .headers(header.toHeaders())
            .build()

        return client.newCall(request).execute()
    }

    fun postJsonForText(url: String, data: String, header: Map<String, String>): String? {
        println(data)
        // The payload is printed synchronously and also handed to Logger.log on a background task,
        // so logging does not delay the request.
        runInBackground {  Logger.log(data)}
        val request = Request.Builder()
            .url(url)
            .post(data.toRequestBody("application/json".toMediaType()))
            .headers(header.toHeaders())
            .build()

        val response = client.newCall(request).execute()

        return if (response.isSuccessful) {
            val body = response.body
            body?.string()
        }
        else {
            // On failure the error body is read, which also consumes and closes it, and printed to
            // stdout. The caller still gets only null, never the server's error text.
            val body = response.body
            val string = body?.string()
            println(string)
            null
        }
    }
}
