/*
 * Holds one OkHttp client and one Retrofit instance as a singleton and exposes a lazily created
 * DownloadApi built on them. Every request goes through the ServerRedirect interceptor.
 */
package network

import com.ellerix.kidsguard.net.ServerRedirect
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiClient{

    /**
     * Connect, read and write each allow 90 seconds.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(90L, TimeUnit.SECONDS)
            .readTimeout(90L, TimeUnit.SECONDS)
            .writeTimeout(90L, TimeUnit.SECONDS)
            .addInterceptor(ServerRedirect())
            .build()


    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(okHttpClient)
        .build()

    val downloadApi: DownloadApi by lazy { createDownloadApi() }

    private fun createDownloadApi(): DownloadApi {
        return retrofit.create(DownloadApi::class.java)
    }


}
