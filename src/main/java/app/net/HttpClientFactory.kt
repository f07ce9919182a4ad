/*
 * Provides the two build steps that ApiClient runs in order: first an OkHttp client, then a
 * Retrofit instance bound to that client. The client takes its TLS socket factory, trust manager
 * and hostname verifier from the HTTPS config, and uses one timeout in milliseconds for all three
 * phases.
 */
package app.net

import com.ellerix.kidsguard.net.ServerRedirect
import com.ellerix.kidsguard.net.StringConverterFactory
import java.util.concurrent.TimeUnit
import https.HttpsConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

abstract class HttpClientFactory {

    fun createClient(
        httpsConfig: HttpsConfig,
        interceptors: List<Interceptor>,
        timeout: Long
    ): OkHttpClient = OkHttpClient.Builder()
        .sslSocketFactory(httpsConfig.sslSocketFactory(), httpsConfig.trustManager())
        .hostnameVerifier(httpsConfig.hostnameVerifier())
        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
        .readTimeout(timeout, TimeUnit.MILLISECONDS)
        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        .apply {
            // The given interceptors are added before ServerRedirect, so ServerRedirect runs last
            // among the application interceptors.
            interceptors().addAll(interceptors)
        }
        .addInterceptor(ServerRedirect())
        .build()

    fun createRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient,
        converter: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory?
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .apply {
            callAdapterFactory?.let { addCallAdapterFactory(it) }
        }
        .addConverterFactory(converter)
        .addConverterFactory(StringConverterFactory())
        .build()
}
