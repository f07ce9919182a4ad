/*
 * Shows the subscription SKU list on a purchase screen. It observes an activity-scoped
 * BuyViewModel for loading state and SKU lists, reorders each list into the adapter, and updates
 * the description, the price text and the host activity's submit button from the selected SKU.
 * initView uses the binding, so it must run after setRootLayout, and it registers the observers
 * before handing the host's source to the view model. A clickable span in the check text opens the
 * store's subscription management page.
 */
package com.ellerix.main.fragment.buy

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.ColorClickableSpan
import app.res.StringRes
import app.audio.SkuConfig
import com.ellerix.main.config.AiConfig
import app.ui.binding.ReportBinding
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.GooglePayActivity
import com.ellerix.main.adapter.SkuListAdapter
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.viewmodel.BuyViewModel

class SubscribeFragment : BaseMVVMFragment<ViewModel?>() {

    private val mListData = mutableListOf<SkuBean>()
    /**
     * Scoped to the host activity, so every caller of ViewModelProvider on that activity gets this
     * same BuyViewModel instance.
     */
    private val buyVm by lazy {
        ViewModelProvider(requireActivity())[BuyViewModel::class.java]
    }
    /**
     * Holds the last non-null list in the order it arrived, before setAdapter sorts it.
     */
    var skuListCache = mutableListOf<SkuBean>()
    private var selectedSkuBean: SkuBean? = null

    private fun buildCheckDescriptionText(): SpannableString {
        val clickableText = getString(StringRes.checkClickableText)
        val description = StringRes.checkDescriptionTemplate
        // Puts items numbered "2." and "3." on their own lines, and also any other "2." or "3." in
        // the text.
        val template = getString(description)
            .replace("2.", "\n2.")
            .replace("3.", "\n3.")

        val fullText = String.format(template, clickableText)
        val spannable = SpannableString(fullText)
        // The span covers only the first occurrence of the clickable text in the formatted string.
        val start = fullText.indexOf(clickableText)
        val end = start + clickableText.length

        spannable.setSpan(object : ColorClickableSpan(requireContext()) {
            override fun onClick(widget: View) {
                unSubscriptions()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Underline and a fixed color are applied after the base class draws, so they
                // override whatever it set.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = -747506
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    private fun observe() {
        buyVm.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        buyVm.skuListLiveData.observe(viewLifecycleOwner) {
            // A null list counts as a load failure: only a toast is shown, and the cache, adapter
            // and activity keep their previous data.
            if (it == null) {
                toast(getString(StringRes.loadErrorText))
                return@observe
            } else {
                skuListCache.clear()
                skuListCache.addAll(it)
                setAdapter(it)
                // toList passes the activity a copy of the list.
                mActivity.updateSkuList(it.toList())
            }
        }
    }

    /**
     * 排序：先放两个指定的 sku_id，再放 license_id 为 2 的，最后放 license_id 为 1 的
     */
    private fun setAdapter(skuList: List<SkuBean>) {
        // An empty list returns early, so the previous rows stay on screen.
        if (skuList.isEmpty()) {
            return
        }
        // 规则1
        val list1 = skuList.filter {
            (it.sku_id == SkuConfig.halfYearSku || it.sku_id == SkuConfig.extraSku)
        }
        // Example: for input A (license "1"), B (halfYearSku) and C (license "2"), the rows become
        // B, C, A. An SKU with any other license id that is not one of the two named ids is left
        // out.
        mListData.clear()
        mListData.addAll(list1)

        // 规则2
        val list2 = skuList.filter {
            (it.license_id == "2")
        }
        mListData.addAll(list2)

        // 规则3
        val list3 = skuList.filter {
            (it.license_id == "1")
        }
        mListData.addAll(list3)

        // The selection is reset to position 0 whenever a list arrives, before the new rows are
        // set.
        mBuySkuAdapter.setSelectedPosition(0)
        mBuySkuAdapter.setData(mListData)
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        vb.recyclerView.itemAnimator = null
        vb.recyclerView.adapter = mBuySkuAdapter

        vb.recyclerView.isVerticalFadingEdgeEnabled = true
        vb.recyclerView.isHorizontalFadingEdgeEnabled = true

        // 初始化选中的 sku
        selectedSkuBean = mBuySkuAdapter.selectedBean()
        selectedSkuBean?.let {
            setDescText(it.license_id)
        }

        // The submit text is set here only when the host shows tab 0. The cast throws if the host
        // is not a BuyProductMergeActivity.
        if ((requireActivity() as BuyProductMergeActivity).getTabIndex() == 0) {
            mActivity.setSubmitText(getString(StringRes.submitText))
        }

        mBuySkuAdapter.setOnDoubleTap {
            // runCatching swallows any exception from this update. The second argument is false
            // only for license "3".
            runCatching {
                mBuySkuAdapter.selectedBean()?.let {
                    setDescText(it.license_id)
                    mActivity.setSubmitText(getString(StringRes.submitText),it.license_id != "3")
                }
            }
        }
    }

    /**
     * 设置下方的显示内容
     */
    private fun setDescText(license_id: String) {
        // Both branches build the same text. Example: for license "2", every "400" in the price
        // template becomes a bold, colored "420". License "3" shows the lifetime text instead, and
        // unknown ids show "?". Any exception is swallowed.
        runCatching {
            if (AiConfig.buyTestGroup == "A") {
                vb.descText.text = (if (license_id == "3") {
                    "<font><b>${getString(StringRes.lifetimeText)}</font></b>"
                } else {
                    getString(StringRes.priceTemplate).replace("400", "<font color='#FF4400'><b>${when (license_id) {
                        "1" ->
                            "35"

                        "2" ->
                            "420"

                        "3" ->
                            "5"

                        "6" ->
                            "8"

                        else ->
                            "?"
                    }}</b></font>")
                }).toSpanned()
                // "800+" is first reduced to "800", so both forms end up as a single bold "900+"
                // with no leftover "+".
                vb.priceText.text = (getString(StringRes.priceRangeTemplate).replace("800+", "800").replace("800","<font color='#FF4400'><b>900+</b></font>")).toSpanned()
            } else {
                vb.descText.text = (if (license_id == "3") {
                    "<font><b>${getString(StringRes.lifetimeText)}</font></b>"
                } else {
                    getString(StringRes.priceTemplate).replace("400", "<font color='#FF4400'><b>${when (license_id) {
                        "1" ->
                            "35"

                        "2" ->
                            "420"

                        "3" ->
                            "5"

                        "6" ->
                            "8"

                        else ->
                            "?"
                    }}</b></font>")
                }).toSpanned()
                vb.priceText.text = (getString(StringRes.priceRangeTemplate).replace("800+", "800").replace("800","<font color='#FF4400'><b>900+</b></font>")).toSpanned()
            }
        }
    }

    /**
     * Opens the subscription page as a new task, limited to the store app's package. Any failure,
     * such as no matching activity, is only logged.
     */
    internal fun unSubscriptions() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private lateinit var mActivity: BuyProductMergeActivity
    fun getBuySkuAdapter(): SkuListAdapter? {
        // Returns null until initView has created the adapter.
        return if (::mBuySkuAdapter.isInitialized) mBuySkuAdapter else null
    }

    private lateinit var mBuySkuAdapter: SkuListAdapter
    override fun initView() {
        // The callback ignores its arguments and only refreshes the submit text.
        mBuySkuAdapter = SkuListAdapter(requireContext()) { selected, sku ->
            mActivity.setSubmitText(getString(StringRes.submitText))
        }
        // Assigned before observe(), because the SKU-list observer calls mActivity.
        mActivity = requireActivity() as BuyProductMergeActivity
        setIsImmersive(false)
        observe()
        // The host must also be a GooglePayActivity, or this cast throws.
        buyVm.initSource((activity as GooglePayActivity<*>).getSource())
        initBenefitsList()
        mBinding.checkDescText.text = buildCheckDescriptionText()
        mBinding.checkDescText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initViewModel(): ViewModel? {
        // This fragment has no view model of its own; its state comes from the activity-scoped
        // buyVm.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    private fun initBenefitsList() {
    }

    private lateinit var mBinding: ReportBinding
    private lateinit var vb: ReportBinding
    override fun setRootLayout(): View {
        mBinding = ReportBinding.inflate(layoutInflater)
        // mBinding and vb point to the same inflated binding, so either name reaches the same
        // views.
        vb = mBinding
        return mBinding.root
    }
}
