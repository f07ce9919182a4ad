package com.ellerix.main.fragment.buy

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.fragment.BaseMVVMFragment

class CoinFragment : BaseMVVMFragment<Any>() {
    /**
     * A getter, so the activity's view model is read on each access; reading it before initView
     * assigns mActivity throws.
     */
    private val vm get() = mActivity.buyViewModel
    private lateinit var mActivity: BuyProductMergeActivity
    override fun initViewModel(): ViewModel? = null

    override fun setRootLayout(): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    Main(vm)
                }
            }

    }


    override fun initView() {
        // Throws ClassCastException unless the host is a BuyProductMergeActivity.
        mActivity = requireActivity() as BuyProductMergeActivity
        setIsImmersive(false)
    }


}
