package com.ellerix.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.UserInfoStore
import app.dialog2.SignInDialog
import app.media.DateUtils
import app.prefs.AppPrefs
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.MyOrderActivity
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Buying and earning coins against the stand-in server: a purchase ends in the app's not-paid path
 * (billing never connects here) with its order on the server and nothing granted; the daily
 * sign-in adds the coins the server gives for the day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class PurchaseTest : StandInAppTest() {

    /** Registers through the app's own view models: a logged-in user with a coin account. */
    private fun registerAndBind(email: String) {
        // The idle lets the register reply land before fetchBingUser runs, which needs the
        // logged-in user that register leaves.
        LoginViewModel().register(email, "secret12", "Ann", "Lee", "", "")
        AppLauncher.idle(1500)
        IntegralViewModel().fetchBingUser { }
        AppLauncher.idle(1500)
    }

    /**
     * Null when the callback has not run within the 1000 ms idle or the reply has no total; the
     * callers fail on null, through the != null check or the !!.
     */
    private fun balance(): Int? {
        var total: Int? = null
        IntegralViewModel().fetchIntegral { total = it?.total_integral }
        AppLauncher.idle(1000)
        return total
    }

    @Test
    fun purchaseEndsUnpaidWithItsOrderAndNothingGranted() {
        UserInfoStore.setFirstOpen()
        registerAndBind("buyer@example.com")
        val before = balance()

        // as the Mine tab opens it
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(BuyProduct0826Activity::class.java, Intent(app, BuyProduct0826Activity::class.java)
            .putExtra("subscribe", false).putExtra("activity", "mine").putExtra("dialog", "")).setup().get()
        AppLauncher.idle(2000)
        // Four products are expected, but the first is left unchecked: it depends on the pay test
        // group, as purchasePageListsTheKeptGroupsProducts shows with Lifetime VIP for A and
        // Half-Year VIP for B.
        val shown = page.mBuySkuAdapter.items.map { it.sku_id }
        assertEquals(4, shown.size)
        assertEquals(listOf("6014401", "6014399", "6014400"), shown.drop(1))   // the stand-in's year plan, then its monthly plans

        val list = page.findViewById<RecyclerView>(R.id.rvSku)
        // The view holder is null until the row is laid out, so the list is scrolled and idled
        // first.
        list.scrollToPosition(1)
        AppLauncher.idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<TextView>(R.id.tvSubmit).performClick()
        AppLauncher.idle(2000)
        // The toast has a custom view, so its text is read from R.id.toast_msg inside that view.
        assertEquals(page.getString(R.string.purchaseFailedMsg), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_msg).text)

        val orders = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        AppLauncher.idle(1500)
        // Exactly one order, named after the product tapped at position 1, proves the tap chose
        // that product and nothing else was ordered.
        assertEquals(listOf("1-Year Plan unpaid"), orders.orders.map { it.sku_name + " " + it.order_status_text })
        val time = orders.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.orderTime).text.toString()
        assertEquals(orders.getString(R.string.order_sub_time) + DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"), time)
        // The balance, read again from the server, must equal the one before the purchase: no
        // coins granted.
        assertTrue(before != null && before == balance())
        assertFalse(UserInfoStore.isVip())
    }

    @Test
    fun dailySignInAddsTheDaysCoins() {
        UserInfoStore.setFirstOpen()
        registerAndBind("signer@example.com")
        val before = balance()!!

        AppLauncher.follow(MainActivity::class.java.name)
        AppLauncher.idle(1500)
        // single() fails when the sign-in dialog is missing or shown twice.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<SignInDialog>().single()
        dialog.binding.tvGetIt.performClick()
        AppLauncher.idle(1500)
        // Five coins for the day, both on the server and in the local store.
        assertEquals(before + 5, balance())
        assertEquals(before + 5, UserInfoStore.getPoints())
    }

    @Test
    fun purchasePageListsTheKeptGroupsProducts() {
        val main = mainScreen()
        main.findViewById<View>(R.id.nav_mine).performClick()
        AppLauncher.idle(1000)
        for ((group, first) in listOf("A" to "Lifetime VIP", "B" to "Half-Year VIP")) {
            // The group is set before each tap, so each pass builds a fresh purchase page under
            // that group.
            KoinJavaComponent.get<AppPrefs>(AppPrefs::class.java).payTestType = group
            main.findViewById<View>(R.id.tvUnlock).performClick()
            val page = AppLauncher.started(BuyProduct0826Activity::class.java) as BuyProduct0826Activity
            assertEquals(listOf(first, "1-Year Plan", "1-Month Plan", "3-Month Plan"), page.mBuySkuAdapter.items.map { it.sku_name })
        }
    }
}
