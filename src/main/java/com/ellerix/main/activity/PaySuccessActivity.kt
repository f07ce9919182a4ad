/*
 * Shows a payment-success screen for an order passed in the launching intent, then watches for the
 * user's points balance to change. initViews fills the views, has PermissionViewModel report trial
 * permissions into UserInfoStore.freeCount, and starts a one-second Timer that asks
 * IntegralViewModel for the balance and compares it with the balance read when the activity was
 * created. startPolling, stopPolling and onDestroy share that single Timer, and cancelling it ends
 * polling.
 */
package com.ellerix.main.activity

import app.media.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.PermissionBean
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.PermissionViewModel
import app.ui.binding.ItemBinding
import com.ellerix.main.R
import app.audio.UserInfoStore
import java.util.Timer
import java.util.TimerTask

class PaySuccessActivity : BaseActivity<ItemBinding>() {

    private val permissionViewModel by lazy { ViewModelProvider(this)[PermissionViewModel::class.java] }

    val integralViewModel by lazy { ViewModelProvider(this)[IntegralViewModel::class.java] }

    private var confirmOrderBean: ConfirmOrderBean? = null

    var pollCount = 0

    /**
     * Read once when the activity instance is built, so any later difference in total_integral
     * counts as the top-up arriving.
     */
    var startIntegral = UserInfoStore.getPoints()

    /**
     * pollCount is incremented before the test with ">", so the count limit stops the timer on
     * tick 21.
     */
    val maxPolls = 20

    private val mTimer: Timer = Timer()

    override fun initViews() {
        setupStatusBar()
        setupStatusBar()

        // Without a "data" extra, initViews returns here: no views are filled, no permissions are
        // fetched and polling never starts.
        confirmOrderBean = intent.getParcelableExtra("data")
        if (confirmOrderBean == null) {
            return
        }
        binding.tvSkuName.text = confirmOrderBean!!.sku_name.replace("Sampleware Chatmate -","")
        // Price and currency code are joined with no separator, so "9.99" and "USD" show as
        // "9.99USD".
        binding.tvPrice.text = confirmOrderBean!!.order_price + confirmOrderBean!!.currency_code
        binding.tvOrderNo.text = confirmOrderBean!!.order_no
        // Only is_subscribe equal to 1 selects the subscription text; any other value shows the
        // one-time text.
        binding.tvSubscribe.text = if (1 == confirmOrderBean!!.is_subscribe) getString(R.string.pay_success_subscribe)
                                    else getString(R.string.pay_success_one_time)

        binding.tvLinkText.text = buildLinkText()

        binding.btnOrder.setOnClickListener {
            startActivity(Intent(this, MyOrderActivity::class.java))
            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // Each emission recounts permissions with license_id "3" whose first self_data entry has
        // use_num 0 and overwrites freeCount with that count.
        permissionViewModel.permissionsLiveData.observe(this) { bean ->
            val trialList = mutableListOf<PermissionBean>()
            bean.forEach {
                if (it.license_id == "3") {
                    if(it.self_data[0].use_num == 0) {
                        trialList.add(it)
                    }
                }
            }
            UserInfoStore.freeCount = trialList.size
        }
        permissionViewModel.fetchPermissions()

        startPolling()
    }

    // Polls the integral every second until it changes or maxPolls is exceeded
    private fun startPolling() {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // run() executes on the Timer's own thread, first immediately and then every 1000 ms;
            // the coroutine only makes the schedule call.
            mTimer.schedule(object : TimerTask() {
                override fun run() {
                    pollCount++

                    integralViewModel.fetchIntegral { bean ->
                        bean?.let {
                            // A null bean is ignored, so only a returned balance that differs from
                            // startIntegral ends polling early.
                            if (startIntegral != it.total_integral) {
                                Logger.info("积分刷新成功", "充值到账")
                                mTimer.cancel()
                                stopPolling()
                            }
                        }
                    }

                    // Checked right after the fetch is issued, without waiting for its response.
                    if (pollCount > maxPolls) {
                        Logger.info("积分刷新失败", "充值未到账")
                        mTimer.cancel()
                        stopPolling() // 达到最大次数，停止轮询
                    }
                }
            }, 0, 1000)
        }
    }

    private fun buildLinkText(): SpannableString {
        val linkText = UserInfoStore.getEmail()
        val spannableString = SpannableString(String.format(getString(R.string.pay_success_terms), linkText))

        // linkText is matched as literal text, and only its first match is styled.
        val match = Regex.fromLiteral(linkText).find(spannableString)
        // If the email is not found, start 0 and end 1 style the first two characters.
        val start = match?.range?.first ?: 0
        val end = match?.range?.last ?: 1

        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.link_color)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }

        // range.last is inclusive and setSpan's end is exclusive, hence the +1: a match at 10..25
        // spans 10 to 26.
        spannableString.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Cancelling here stops ticks after the screen is gone; Timer.cancel has no effect on repeated
     * calls.
     */
    override fun onDestroy() {
        mTimer.cancel()
        super.onDestroy()
        stopPolling()
    }

    private fun stopPolling() {
        mTimer.cancel()
    }

    override fun createBinding(): ItemBinding {
        return ItemBinding.inflate(layoutInflater)
    }
}
