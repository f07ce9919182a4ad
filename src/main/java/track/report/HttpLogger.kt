package track.report

import okhttp3.Interceptor
import okhttp3.Response

/** An OkHttp interceptor that hands each request and response, as text, to logRequest/logResponse while enabled. */
abstract class HttpLogger : Interceptor {

    abstract fun logRequest(msg: String)

    abstract fun logResponse(msg: String)

    abstract fun isEnabled(): Boolean

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isEnabled()) return chain.proceed(request)
        logRequest("${request.method} ${request.url}\n${request.headers}")
        val response = chain.proceed(request)
        logResponse("${response.code} ${request.url}\n${response.peekBody(Long.MAX_VALUE).string()}")
        return response
    }
}
