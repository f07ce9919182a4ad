package com.ellerix.kidsguard.net

import api.aimaker.ApiService
import app.media.DownloadHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import standin.AppServer
import java.io.File

/**
 * The stand-in server reached through the setting ellerix.server: the app's clients (Api.kt with
 * api/aimaker/ApiService, DownloadHelper) send requests written for the app's own hosts to
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    /** Paths and fields as in api/aimaker/ApiService2.kt (not in the build yet). */
    interface Account {
        @FormUrlEncoded
        @POST("/app/v2/register")
        fun register(@Field("email") email: String, @Field("password") password: String): Call<JsonObject>

        @FormUrlEncoded
        @POST("/app/v2/login")
        fun login(@Field("email") email: String, @Field("password") password: String): Call<JsonObject>
    }

    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start(0)
        System.setProperty("ellerix.server", server.url())
        Api.init(RuntimeEnvironment.getApplication(), false, false, false,
            "https://account.vendor.example/", emptyList(), "1.0.0")
    }

    @After
    fun stop() {
        System.clearProperty("ellerix.server")
        server.stop()
    }

    @Test
    fun registersAndLogsIn() {
        val api = Retrofit.Builder().baseUrl(ServerRedirect.url("https://account.vendor.example/"))
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect()).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(Account::class.java)
        assertEquals(200, api.register("ann@example.com", "secret").execute().body()!!["code"].asInt)
        val login = api.login("ann@example.com", "secret").execute().body()!!
        assertEquals(200, login["code"].asInt)
        assertTrue(login["data"].asJsonObject["token"].asString.isNotEmpty())
        assertNotEquals(200, api.login("ann@example.com", "wrong").execute().body()!!["code"].asInt)
    }

    @Test
    fun coinsAreAddedAndSpentAndSignsChecked(): Unit = runBlocking {
        val coins = Api.withOther(ApiService::class.java)
        val t = (System.currentTimeMillis() / 1000).toString()
        val bind = mapOf("timestamp" to t, "token" to "", "brand_id" to "1", "device_code" to "dev-1",
            "system_type" to "2", "inviter_id" to "", "information_sources" to "100383")
        val user = coins.bindUser(t, "", "1", "dev-1", "2", "", "100383", AppServer.sign(bind)).data!!
        val id = user.user_id.toString()
        val token = user.integral_token!!

        fun report(integral: String) = mapOf("integral_token" to token, "timestamp" to t, "user_id" to id, "event_type" to "3",
            "identifier" to "", "integral" to integral, "system_type" to "2", "device_code" to "dev-1")
        val spent = coins.reportIntegral(token, t, id, "3", "", "-30", "2", "dev-1", AppServer.sign(report("-30")))
        assertEquals(200, spent.code)
        assertNotEquals(200, coins.reportIntegral(token, t, id, "3", "", "-300", "2", "dev-1", AppServer.sign(report("-300"))).code)
        assertEquals(40001, coins.reportIntegral(token, t, id, "3", "", "-30", "2", "dev-1", "0" + AppServer.sign(report("-30"))).code)

        val info = coins.getIntegralInfo(token, t, id, AppServer.sign(mapOf("integral_token" to token, "timestamp" to t, "user_id" to id)))
        assertEquals(70, info.data!!.total_integral)

        // an image asked of a CDN host comes from the stand-in, through the app's downloader
        val file = File.createTempFile("stand-in", ".png")
        assertTrue(DownloadHelper.download("https://cdn.example/android/jpg/preview21.webp", file))
        assertEquals(0x89.toByte(), file.readBytes()[0])
        file.delete()
    }
}
