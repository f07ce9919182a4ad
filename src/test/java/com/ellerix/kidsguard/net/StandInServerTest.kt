package com.ellerix.kidsguard.net

import app.media.DownloadHelper
import com.ellerix.main.bean.VersionBean
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import standin.AppServer
import java.io.File

/**
 * The stand-in server reached through the setting ellerix.server and the app's ServerRedirect:
 * requests written for the app's own hosts arrive on 127.0.0.1.
 */
class StandInServerTest {

    /** Paths and fields as in api/aimaker/ApiService2.kt and NovelApi.kt (not in the build yet). */
    interface Account {
        @FormUrlEncoded
        @POST("/app/v2/register")
        fun register(@Field("email") email: String, @Field("password") password: String): Call<JsonObject>

        @FormUrlEncoded
        @POST("/app/v2/login")
        fun login(@Field("email") email: String, @Field("password") password: String): Call<JsonObject>

        @GET("https://pdm.vendor.example/v2/verinfo")
        fun fetchVersion(@Query("pid") pid: String, @Query("lang") lang: String): Call<Resp<VersionBean>>

        @GET("https://server.example/api/novel/get_lang")
        fun getLang(@Query("timestamp") timestamp: String, @Query("sign") sign: String): Call<JsonObject>
    }

    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start(0)
        System.setProperty("ellerix.server", server.url())
    }

    @After
    fun stop() {
        System.clearProperty("ellerix.server")
        server.stop()
    }

    @Test
    fun registersLogsInAndChecksSigns() {
        val api = Retrofit.Builder().baseUrl(ServerRedirect.url("https://account.vendor.example/"))
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect()).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(Account::class.java)

        assertEquals(200, api.register("ann@example.com", "secret").execute().body()!!["code"].asInt)
        val login = api.login("ann@example.com", "secret").execute().body()!!
        assertEquals(200, login["code"].asInt)
        assertTrue(login["data"].asJsonObject["token"].asString.isNotEmpty())
        assertNotEquals(200, api.login("ann@example.com", "wrong").execute().body()!!["code"].asInt)

        val version = api.fetchVersion("p100383", "en").execute().body()!!
        assertEquals(1, version.code)
        assertEquals("1.0.0", version.data.ver)

        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val sign = AppServer.sign(mapOf("timestamp" to timestamp))
        assertEquals(200, api.getLang(timestamp, sign).execute().body()!!["code"].asInt)
        assertEquals(40001, api.getLang(timestamp, "0$sign").execute().body()!!["code"].asInt)

        // an image asked of a CDN host comes from the stand-in, through the app's downloader
        val file = File.createTempFile("stand-in", ".png")
        assertTrue(DownloadHelper.download("https://cdn.example/android/jpg/preview21.webp", file))
        assertEquals(0x89.toByte(), file.readBytes()[0])
        file.delete()
    }
}
