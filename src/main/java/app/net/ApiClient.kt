/*
 * Builds Retrofit service implementations and caches them, using settings collected by its nested
 * Builder. The constructor copies the builder's base URL, HTTPS config, timeout and factories, and
 * adds a logging interceptor to the interceptor list before freezing it. The OkHttp client and
 * Retrofit instance are created lazily on the first getService call, through the inherited
 * HttpClientFactory methods. Each service that is created is kept in a map keyed by its interface
 * class, so later calls return the same instance.
 */
package app.net

import android.util.Log
import retrofit2.converter.moshi.MoshiConverterFactory
import https.DefaultHttpsConfig
import https.HttpsConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.internal.toImmutableList

class ApiClient(builder: Builder) : HttpClientFactory() {

    private var baseUrl: String
    private var client: OkHttpClient? = null
    private var httpsConfig: HttpsConfig
    private val interceptors: List<Interceptor>
    private var timeout: Long
    private var retrofit: Retrofit? = null
    private var callAdapterFactory: CallAdapter.Factory?
    private var converterFactory: Converter.Factory

    init {
        baseUrl = builder.baseUrl
        httpsConfig = builder.httpsConfig
        // The logging interceptor goes after every interceptor the builder supplied, and before
        // the one createClient adds. It therefore logs the URL as the earlier interceptors have
        // left it.
        interceptors = (builder.interceptors.apply {
            add(Interceptor { chain ->
                val request: Request = chain.request()
                Log.e("request", "request URL = ${request.url}")
                chain.proceed(request)
            })
        }).toImmutableList()
        timeout = builder.timeout
        callAdapterFactory = builder.callAdapterFactory
        converterFactory = builder.converterFactory
    }

    private val services = HashMap<Class<*>, Any>()
    /**
     * The first call with retrofit still null builds both clients once, and every later service
     * shares them. The method returns null only if create yields nothing.
     */
    fun <T> getService(serviceClass: Class<T>): T? {
        if (services.containsKey(serviceClass)) {
            return services[serviceClass] as T ?: null
        }
        if (retrofit == null) {
            initClients()
        }
        retrofit?.create(serviceClass)?.let {
            services[serviceClass] = it as Any
            return it
        }
        return null
    }

    private fun initClients() {
        val okHttpClient = createClient(httpsConfig, interceptors, timeout)
        client = okHttpClient
        retrofit = createRetrofit(baseUrl, okHttpClient, converterFactory, callAdapterFactory)
    }

    class Builder {

        var baseUrl = ""
        var httpsConfig: HttpsConfig = DefaultHttpsConfig()
        val interceptors = ArrayList<Interceptor>()
        /**
         * In milliseconds. createClient applies this one value to the connect, read and write
         * timeouts.
         */
        var timeout: Long = 15000L
        /**
         * While this stays null, no call adapter factory is registered, and Retrofit falls back to
         * its built-in adapters.
         */
        var callAdapterFactory: CallAdapter.Factory? = null
        var converterFactory: Converter.Factory = MoshiConverterFactory.create()

        fun addInterceptor(interceptor: Interceptor) = apply {
            interceptors.add(interceptor)
        }

        fun baseUrl(baseUrl: String) = apply {
            this.baseUrl = baseUrl
        }

        fun converterFactory(converterFactory: Converter.Factory) = apply {
            this.converterFactory = converterFactory
        }

        fun build() : ApiClient {
            return ApiClient(this)
        }
    }
}
