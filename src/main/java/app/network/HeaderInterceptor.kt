/*
 * Adds every configured header to each outgoing request, logs each name and value, and then
 * forwards the request. When headers is null, the request passes through with no added headers.
 */
package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
        private val filter: List<String>,
        private val headers: Map<String, String>?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url
        val builder = originalRequest.newBuilder()
        headers?.also {
                it.entries.forEach {
                    // addHeader appends, so a header of the same name already on the request is
                    // kept alongside this one.
                    builder.addHeader(it.key, it.value)
                    Log.e("header", "${it.key}:${it.value}")
                }
        }
        return chain.proceed(
                builder.url(url.newBuilder().build()).build()
        )
    }
}
