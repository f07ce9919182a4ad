package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
        private val filter: List<String>,
        private val headers: Map<String, String>?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val client = chain.request()
        val settings = client.url
        val request = client.newBuilder()
        // Null headers leave the request as it came. Every added header is logged with its value.
        headers?.also {
                it.entries.forEach {
                    request.addHeader(it.key, it.value)
                    Log.e("header", "${it.key}:${it.value}")
                }
        }
        // The URL is rebuilt from itself, so it passes through unchanged.
        val response = chain.proceed(
                request.url(settings.newBuilder().build()).build()
        )
        return response
    }
}
