/*
 * Holds process-wide network setup. init fills a shared default-header map, then builds two
 * ApiClient instances with the same base URL and interceptor chain that differ only in their JSON
 * converter: lenient Moshi for with, FastJson for withOther. The same defaultHeaders map object is
 * handed to both HeaderInterceptor instances, and addHeader and setToken write into that map. with
 * and withOther must only be called after init.
 */
package com.ellerix.kidsguard.net

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import cache.CacheInterceptor
import app.net.ApiClient
import app.network2.DeviceIdentity
import common.MoshiProvider
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.HeaderInterceptor
import interceptor.LogInterceptor
import java.util.TimeZone

object Api {

    private var retrofitClient: ApiClient? = null

    private var retrofitClient_other: ApiClient? = null

    var apiLogListener: ApiLogListener? = null

    @SuppressLint("BDThrowableCheck")
    private fun getTimeZone(): String {
        var timeZoneStr: String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        Log.i("TAG", "getTimeZone: $timeZoneStr")
        // A failing toInt is swallowed, leaving the partly stripped text as the result.
        try {
            timeZoneStr = timeZoneStr.replace("GMT", "").split(":")[0]
            if (timeZoneStr.contains("+")) {
                timeZoneStr = "+" + timeZoneStr.replace("+", "").toInt()
            }
            if (timeZoneStr.contains("-")) {
                timeZoneStr = "-" + timeZoneStr.replace("-", "").toInt()
            }
        } catch (e: Exception) {
        }
        // Plain "GMT" strips to an empty string and is reported as "0".
        if (timeZoneStr.isBlank()) {
            timeZoneStr = "0"
        }
        return timeZoneStr

    }

    fun init(
        context: Application,
        isDebug: Boolean,
        isGray: Boolean,
        logEnable: Boolean,
        baseUrl: String,
        encryptedUrls: List<String>,
        versionName: String,
        apiLogListener: ApiLogListener? = null,
    ) {
        DeviceIdentity.init(context)
        // The headers are filled before the interceptors that receive the map are built.
        initHeaders(versionName, isDebug, isGray)

        retrofitClient = ApiClient.Builder().baseUrl(ServerRedirect.url(baseUrl))
            .addInterceptor(HeaderInterceptor(encryptedUrls, defaultHeaders))
            .addInterceptor(CacheInterceptor(context))
            .addInterceptor(LogInterceptor(logEnable))
            .converterFactory(
                MoshiConverterFactory.create(
                    MoshiProvider.get()
                ).asLenient())
            .build()

        retrofitClient_other = ApiClient.Builder().baseUrl(ServerRedirect.url(baseUrl))
            .addInterceptor(HeaderInterceptor(encryptedUrls, defaultHeaders))
            .addInterceptor(CacheInterceptor(context))
            .addInterceptor(LogInterceptor(logEnable))
            .converterFactory(FastJsonConverterFactory.create())
            .build()

        // Each init call replaces both clients and the listener; passing null clears the listener.
        this.apiLogListener = apiLogListener
    }

    /**
     * Object properties are initialised when the object is first used, so this map exists before
     * init runs even though it is declared below it.
     */
    private val defaultHeaders = mutableMapOf<String, String>()

    /**
     * A later pair with an existing key overwrites the earlier value.
     */
    fun addHeader(vararg key: Pair<String, String>) {
        defaultHeaders.putAll(key)
    }

    private fun initHeaders(
        versionName: String,
        isDev: Boolean,
        isGray: Boolean,
    ) {
        // Only User-Agent is set here, overwriting any earlier value.
        defaultHeaders["User-Agent"] = "android";
    }

    /**
     * Both getters call DeviceIdentity on every read; nothing is cached here.
     */
    val deviceCode: String
        get() = DeviceIdentity.getDeviceId()
    val token: String
        get() = DeviceIdentity.getToken()

    fun setToken(token: String) {
        // The token goes into the shared header map and is also passed to DeviceIdentity.
        defaultHeaders["Monimaster-Token"] = token
        DeviceIdentity.setToken(token)
    }

    /**
     * Throws NullPointerException before init, or if getService returns null.
     */
    fun <S> with(serviceClass: Class<S>) = retrofitClient!!.getService(serviceClass)!!

    fun <S> withOther(serviceClass: Class<S>) = retrofitClient_other!!.getService(serviceClass)!!
}
