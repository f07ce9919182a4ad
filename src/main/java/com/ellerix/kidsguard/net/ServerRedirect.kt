package com.ellerix.kidsguard.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request of the app's HTTP clients to the server named by the setting: the Java
 * system property `ellerix.server` or else the environment variable `ELLERIX_SERVER`, e.g.
 * `http://127.0.0.1:PORT/` (the stand-in in stubs/server). Scheme, host and port are replaced;
 * path and query stay. When the setting is not given, the code's own hosts stay.
 */
class ServerRedirect : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = server() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /** The setting, or null when it is not given. */
        @JvmStatic
        fun server(): HttpUrl? =
            (System.getProperty("ellerix.server") ?: System.getenv("ELLERIX_SERVER"))?.toHttpUrlOrNull()

        /**
         * A base URL or absolute address, pointed at the setting's server when it is given; one
         * that is not an http(s) address (an empty base URL) becomes the server's address.
         */
        @JvmStatic
        fun url(url: String): String {
            val target = server() ?: return url
            val parsed = url.toHttpUrlOrNull() ?: return target.toString()
            return parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
        }
    }
}
