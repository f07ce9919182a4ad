package cache

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a network connection, asks for the cached response only; otherwise the request goes out unchanged. */
class CacheInterceptor(context: Context) : Interceptor {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val network = connectivityManager?.activeNetworkInfo
        if (network == null || !network.isConnected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
