/*
 * The tests open the main screen and drive IntegralViewModel, checking both the home fragment's
 * tvCoin text and the balance fetched back from the server after each step. Server calls answer
 * through callbacks, so each one is followed by AppLauncher.idle(500) before its result is read.
 */
package com.ellerix.main.viewmodel

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.aimaker.ApiService2
import app.audio.UserInfoStore
import app.events2.ActionType
import app.res.ViewIds
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.AppLauncher
import com.ellerix.main.StandInAppTest
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.fragment.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin account from the start: the balance the app holds and shows is the server's, a spend
 * lowers it there and here, a refund of the spend gives it back; a signed-in user keeps the
 * session when the main screen asks for its permissions.
 */
@RunWith(RobolectricTestRunner::class)
class CoinAccountTest : StandInAppTest() {

    /**
     * Reads the balance through fetchIntegral's callback after idling; if the callback has not run
     * by then, this returns null and the caller's Int comparison fails.
     */
    private fun serverBalance(coins: IntegralViewModel): Int? {
        var info: IntegralInfo? = null
        coins.fetchIntegral { info = it }
        AppLauncher.idle(500)
        return info?.total_integral
    }

    @Test
    fun aNewDeviceIsShownTheServersBalanceASpendLowersItAndARefundGivesItBack() {
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        val shown = home.requireView().findViewById<TextView>(ViewIds.tvCoin)
        assertEquals("100", shown.text.toString())
        val coins = ViewModelProvider(main)[IntegralViewModel::class.java]

        var logIds = ""
        // A spend of 30 from 100 should leave 70; the lack callback fails the test, and the
        // success callback hands back the log ids the refund needs.
        coins.consumeCoins(30, "", ActionType.CREATE_STORY, { error("refused: lack = $it") }) { logIds = it }
        AppLauncher.idle(500)
        assertTrue(logIds.isNotEmpty())
        assertEquals("70", shown.text.toString())
        assertEquals(70, serverBalance(coins))

        var lack: Boolean? = null
        // 71 is one more than the 70 left, so the lack callback must fire. It is asserted without
        // idling, so the refusal has to arrive before consumeCoins returns.
        coins.consumeCoins(71, "", ActionType.CREATE_STORY, { lack = it }) { error("spent beyond the balance") }
        assertEquals(true, lack)

        var refunded: Boolean? = null
        // Refunds the first spend by its action code and log ids, so 70 + 30 brings both the shown
        // and server balance back to 100.
        coins.refundCoins(ActionType.CREATE_STORY.code, logIds, null) { refunded = it }
        AppLauncher.idle(500)
        assertEquals(true, refunded)
        assertEquals("100", shown.text.toString())
        assertEquals(100, serverBalance(coins))
    }

    @Test
    fun aSignedInUserKeepsTheSessionAndIsShownItsCoinAccount() {
        val account = Api.withOther(ApiService2::class.java)
        runBlocking { account.register("coins@example.com", "secret", "Lee", "Ann", "dev-2", "100383", "en", "en", "site", "android", "") }
        // The !! operators fail the test if login returns no data or no token.
        val token = runBlocking { account.login("coins@example.com", "secret", "dev-2", "100383", "en", "site", "2") }.data!!.token!!
        // what the login screen stores and binds
        UserInfoStore.setLogin(true)
        UserInfoStore.setToken(token)
        IntegralViewModel().fetchBingUser { }
        AppLauncher.idle(500)

        // The main screen opens only after the session is stored, so the assertions check that
        // opening it keeps that session.
        val main = mainScreen()
        assertTrue(UserInfoStore.isLogin())
        assertEquals(token, UserInfoStore.getToken())
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        assertEquals("100", home.requireView().findViewById<TextView>(ViewIds.tvCoin).text.toString())
    }
}
