package interceptor

import android.util.Log
import com.ellerix.kidsguard.net.Api
import okhttp3.Interceptor
import okhttp3.Response

/** When enabled, logs each request URL and the response text, and hands that text to Api.apiLogListener. */
class LogInterceptor(private val logEnable: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!logEnable) return response
        val body = response.peekBody(Long.MAX_VALUE).string()
        Log.d("LogInterceptor", "${request.method} ${request.url} -> ${response.code}\n$body")
        Api.apiLogListener?.original(body)
        return response
    }
}
