/*
 * Shows coin purchase SKUs in a vertical list inside `BuyProductMergeActivity`; the fragment casts
 * its host to that type. `setRootLayout` inflates the binding and `initView` then connects the
 * adapter to the recycler view. The activity then passes SKU lists through `updateData`, which
 * filters them, sorts them and preselects one. The selection is copied into `selectedSkuBean` and
 * the activity's submit text. A separate builder makes description text whose unsubscribe label
 * opens the Play subscriptions page.
 */
package com.ellerix.main.fragment.buy

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.ColorClickableSpan
import app.media.Logger
import app.res.StringRes
import app.ui.binding.NestedScrollRecyclerBinding
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.adapter.CoinSkuAdapter
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.fragment.BaseMVVMFragment
import app.audio.SkuConfig

class CoinFragmentNew : BaseMVVMFragment<Any>() {
    /**
     * Set on each load and each selection change; stays null until `setAdapter` has run with
     * non-empty data.
     */
    var selectedSkuBean: SkuBean? = null
    private lateinit var mBinding: NestedScrollRecyclerBinding
    /**
     * Assigned the same binding object as `mBinding` in `setRootLayout`.
     */
    private lateinit var vb: NestedScrollRecyclerBinding
    private lateinit var mActivity : BuyProductMergeActivity
    private lateinit var mBuySkuAdapter: com.ellerix.main.adapter.CoinSkuAdapter


    /**
     * Builds the description text, puts each numbered step on its own line and makes
     * the unsubscribe label a link to the Play Store subscription page.
     */
    private fun buildCheckDescriptionText(): SpannableString {
        val unsubscribeLabel = getString(StringRes.unsubscribeLabel)
        // A newline is put before each "2." and "3." in the template, and then `unsubscribeLabel`
        // fills its format argument.
        val description = String.format(
            getString(StringRes.checkDescriptionTemplate).replace("2.", "\n2.").replace("3.", "\n3."),
            unsubscribeLabel
        )
        val spannableString = SpannableString(description)

        // Relies on the formatted text containing unsubscribeLabel verbatim. The span covers its first
        // occurrence.
        val startIndex = description.indexOf(unsubscribeLabel)
        val endIndex = startIndex + unsubscribeLabel.length

        spannableString.setSpan(object : ColorClickableSpan(requireContext()) {
            override fun onClick(widget: View) {
                unSubscriptions()
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = 0xFFF4980E.toInt()
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }


    private fun setAdapter(data: List<SkuBean>) {

        // Empty input returns early, so the adapter keeps its previous data and selection.
        if (data.isEmpty()) {
            return
        }
        val list = SkuConfig.getCoinSkuIds()
        // Keeps only SKUs whose `sku_id` is in the configured coin list and is neither excluded
        // ID.
        val mData = data.filter {
            list.contains(it.sku_id)
            && it.sku_id != SkuConfig.getExcludeSkuId1()
            && it.sku_id != SkuConfig.getExcludeSkuId2()
        }.toMutableList()

        Logger.d("toMutableList = ${mData.size}")

        if (mData.size>1){
            mData.sortBy { it.sku_id }
        }

        mBuySkuAdapter.setData(mData)
        // With two or more items the second is preselected, so three SKUs give index 1 and a
        // single SKU gives index 0.
        mBuySkuAdapter.selectedIndex = if (mData.size>=2) 1 else 0
        selectedSkuBean=mBuySkuAdapter.getSku()
        // On load, the submit text changes only while the activity's tab index is 1; the selection
        // listener below changes it on any tab.
        if ((requireActivity() as BuyProductMergeActivity).getTabIndex()==1){
            mActivity.setSubmitText(getString(StringRes.submitTip))
        }

        mBuySkuAdapter.setOnSelectionChanged {
            selectedSkuBean=mBuySkuAdapter.getSku()
          mActivity.setSubmitText(getString(StringRes.submitTip))
        }

    }

    fun unSubscriptions() {
        // `startActivity` throws if no activity can handle the intent. The catch only prints the
        // trace, so nothing opens.
        try {
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.vending") // 确保通过 Google Play 商店打开
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        // `setAdapter` uses `mBuySkuAdapter` and `mActivity`, so data must not arrive before this
        // runs.
        mBuySkuAdapter = CoinSkuAdapter(requireContext())
        mActivity = requireActivity() as BuyProductMergeActivity
        setIsImmersive(false);
        mBinding.textView.text=""
        vb.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setItemAnimator(null)
            setAdapter(mBuySkuAdapter)
            setVerticalFadingEdgeEnabled(true)
            setHorizontalFadingEdgeEnabled(true)
        }


    }


    override fun setRootLayout(): View {
        // `initView` reads `mBinding` and `vb`, so this inflation must happen before it.
        mBinding = NestedScrollRecyclerBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root

    }

    fun updateData(data: List<SkuBean>?){
        // A null list shows a toast and leaves the current list unchanged.
        if (data==null){
            toast(getString(StringRes.noDataTip))
            return
        }
        setAdapter(data)
    }

    fun getBuySkuAdapter(): CoinSkuAdapter? {
        // Returns null before `initView` runs, so callers can check first instead of hitting the
        // uninitialized lateinit exception.
        return if (::mBuySkuAdapter.isInitialized) mBuySkuAdapter else null
    }
}
