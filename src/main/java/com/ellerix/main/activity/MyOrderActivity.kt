/*
 * Shows the signed-in user's orders in a list, with a tip line whose site address opens a web
 * page. initViews wires the recycler view to the adapter, builds the tip text, then calls
 * loadOrders. loadOrders sends a signed request and appends the returned orders to `orders`. The
 * adapter holds that same list, so each change to it must be followed by an adapter notify call.
 */
package com.ellerix.main.activity

import app.media.Logger
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.adapter.OrderAdapter
import app.audio.AppState
import app.audio.UserInfoStore
import app.media.ColorClickableSpan
import app.media.SignatureHelper
import app.res.ColorIds
import app.res.StringRes
import app.ui.binding.RecyclerPanelBinding
import api.aimaker.ApiService2
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.OrderBean
import kotlinx.coroutines.launch

class MyOrderActivity : BaseActivity<RecyclerPanelBinding>() {

    override fun createBinding() = RecyclerPanelBinding.inflate(layoutInflater)
    var orders= mutableListOf<OrderBean.OrderInfoBean>()
    /**
     * Lazy, so the adapter is built on first use in initViews and is bound to the `orders` list
     * instance that exists at that moment.
     */
    private val adapter by lazy { OrderAdapter(this, orders) }

    override fun initViews() {
        setupStatusBar()

        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.linkText.text = buildLinkText()
        // Without LinkMovementMethod, taps on the ClickableSpan never reach its onClick.
        binding.linkText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        loadOrders()
    }

    fun loadOrders(){
        showLoading()
        // The same timestamp string is both signed and sent with the request, so the signature and
        // the sent value match.
        val timestamp = System.currentTimeMillis()
        val sign = SignatureHelper.memberSign(timestamp.toString())

        lifecycleScope.launch {
            Api.with(ApiService2::class.java).order(
                UserInfoStore.getToken(),"p100383",UserInfoStore.getCoinUserId(),timestamp.toString(),sign,"18","1000"
            ).success {
                hideLoading()
                if (this != null) {
                    // An empty result leaves the views' visibility unchanged, as does the error
                    // branch below.
                    if(it.data.size>0){
                        binding.recyclerView.visibility=View.VISIBLE
                        binding.emptyView.visibility=View.GONE

                        // Appends to any items already in the list, then redraws the whole list.
                        orders.addAll(it.data)
                        adapter.notifyDataSetChanged()
                    }
                }
            }.error { code, msg ->
                hideLoading()
                // Failures are only logged; the user sees no message.
                Logger.e("获取个人订单失败:"+msg)
            }
        }
    }

    // Makes the site address inside the tip text clickable
    private fun buildLinkText(): SpannableString {
        // The scheme is stripped so the search below matches the address as it appears in the
        // shown tip.
        val target = UserInfoStore.getAccountUrl().replace("https://", "")
        val text = getString(StringRes.orderTipFormat).format(target)
        val ss = SpannableString(text)
        val regex = Regex(target)
        // Throws if the address is not found in the formatted text.
        val range = regex.find(text)?.range!!
        val startIndex = range.first

        // range.last is inclusive but setSpan's end is exclusive; an address at 10..20 gives a
        // span from 10 to 21.
        val endIndex = range.last + 1
        ss.setSpan(object : ColorClickableSpan(this) {
            override fun onClick(widget: View) {
                // Opens the full address, scheme included, with AppState.pidQuery appended.
                startActivity(
                    android.content.Intent(
                        this@MyOrderActivity,
                        WebActivity::class.java
                    ).apply { putExtra("url", UserInfoStore.getAccountUrl() + AppState.pidQuery) })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Set after super so this color replaces the span's default link color.
                ds.color = ContextCompat.getColor(this@MyOrderActivity, ColorIds.linkColor)
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }
}
