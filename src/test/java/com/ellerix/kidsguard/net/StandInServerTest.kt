/*
 * Runs the app's real network clients against a local AppServer for the account, coin and download
 * paths. Before each test, the server is started and its address is put in the ellerix.server
 * property. After each test, the property is cleared and the server stopped. Each signed coin
 * request is signed with AppServer.sign over a map holding the same fields and values as the call,
 * so the map and the arguments must change together.
 */
package com.ellerix.kidsguard.net

import api.aimaker.ApiService
import api.aimaker.ApiService2
import app.media.DownloadHelper
import com.ellerix.main.AppLauncher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppServer
import java.io.File

/**
 * The stand-in server reached through the setting ellerix.server: the app's clients (Api.kt with
 * api/aimaker/ApiService2 and ApiService, DownloadHelper) send requests written for the app's own hosts to
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    private lateinit var server: AppServer

    @Before
    fun start() {
        // startServer picks a free port and sets ellerix.server to the server's address, which has
        // to happen before Api.init.
        server = AppLauncher.startServer()
        Api.init(RuntimeEnvironment.getApplication(), false, false, false,
            "https://account.vendor.example/", emptyList(), "1.0.0")
    }

    @After
    fun stop() {
        // The property is cleared before the server stops, so later code in the same JVM does not
        // send requests to a closed port.
        System.clearProperty("ellerix.server")
        server.stop()
    }

    @Test
    fun registersAndLogsIn(): Unit = runBlocking {
        val account = Api.withOther(ApiService2::class.java)
        // Registers first, because login is expected to succeed only for an account the server has
        // already stored.
        val register = account.register("ann@example.com", "secret", "Lee", "Ann", "dev-1", "100383", "en", "en", "site", "android", "")
        assertEquals(200, register.code)
        val login = account.login("ann@example.com", "secret", "dev-1", "100383", "en", "site", "2")
        assertEquals(200, login.code)
        assertTrue(login.data!!.token!!.isNotEmpty())
        // Same account and device with another password must not return 200, so the server checks
        // the password as well as the email.
        assertNotEquals(200, account.login("ann@example.com", "wrong", "dev-1", "100383", "en", "site", "2").code)
    }

    @Test
    fun coinsAreAddedAndSpentAndSignsChecked(): Unit = runBlocking {
        val coins = Api.withOther(ApiService::class.java)
        // One timestamp in seconds, as a string, is used both in every call and in every signed
        // map, so the signatures match the requests.
        val t = (System.currentTimeMillis() / 1000).toString()
        val bind = mapOf("timestamp" to t, "token" to "", "brand_id" to "1", "device_code" to "dev-1",
            "system_type" to "2", "inviter_id" to "", "information_sources" to "100383")
        // bindUser's arguments follow the same order as the bind map's entries, and the sign
        // covers exactly that map.
        val user = coins.bindUser(t, "", "1", "dev-1", "2", "", "100383", AppServer.sign(bind)).data!!
        val id = user.user_id.toString()
        val token = user.integral_token!!

        // Builds the signed fields for one report, with only integral varying, so each signature
        // fits the amount in the call it goes with.
        fun report(integral: String) = mapOf("integral_token" to token, "timestamp" to t, "user_id" to id, "event_type" to "3",
            "identifier" to "", "integral" to integral, "system_type" to "2", "device_code" to "dev-1")
        val spent = coins.reportIntegral(token, t, id, "3", "", "-30", "2", "dev-1", AppServer.sign(report("-30")))
        assertEquals(200, spent.code)
        // A spend of 300 must be refused, and 70 below shows that it changed nothing.
        assertNotEquals(200, coins.reportIntegral(token, t, id, "3", "", "-300", "2", "dev-1", AppServer.sign(report("-300"))).code)
        // A signature with one extra leading character must get exactly code 40001, so the server
        // checks signatures and does not just look for one.
        assertEquals(40001, coins.reportIntegral(token, t, id, "3", "", "-30", "2", "dev-1", "0" + AppServer.sign(report("-30"))).code)

        val info = coins.getIntegralInfo(token, t, id, AppServer.sign(mapOf("integral_token" to token, "timestamp" to t, "user_id" to id)))
        // 70 is what remains when only the first spend of 30 took effect, so the test expects the
        // bound user to start with 100.
        assertEquals(70, info.data!!.total_integral)

        // an image asked of a CDN host comes from the stand-in, through the app's downloader
        val file = File.createTempFile("stand-in", ".png")
        assertTrue(DownloadHelper.download("https://cdn.example/android/jpg/preview21.webp", file))
        // Checks the first byte written, so a true return with an empty file still fails.
        assertEquals(0x89.toByte(), file.readBytes()[0])
        file.delete()
    }
}
