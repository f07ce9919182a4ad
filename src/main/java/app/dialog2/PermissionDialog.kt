/*
 * Shows a bottom dialog with a three-column grid of purchase options from a
 * PermissionBean.ChildPermission, and reports the chosen option to a PurchaseListener on confirm.
 * setData copies the buy list into buyList, which the lazily created adapter shares, and resets
 * both selection indices to 0. Tapping a grid item updates selectedIndex, and confirm reads that
 * index back from childPermission.buy_list.
 */
package app.dialog2

import app.media.DensityUtils
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BuyInfoAdapter
import app.res.ResourceIdsD
import com.ellerix.main.bean.PermissionBean
import app.media.Logger
import app.ui.binding.ListPanelBinding

class PermissionDialog(context: Context) : Dialog(context, ResourceIdsD.dialogStyle) {
    /**
     * Inflated at construction, so the views exist before onCreate calls setContentView.
     */
    val binding = ListPanelBinding.inflate(layoutInflater)
    var childPermission: PermissionBean.ChildPermission? = null
    var channel: String? = null
    var selectedIndex = 0
    var purchaseListener: PurchaseListener? = null
    val buyList = ArrayList<PermissionBean.BuyInfo>()
    /**
     * The adapter holds the same buyList instance, so setData's clear and addAll reach it once
     * notifyDataSetChanged runs.
     */
    val adapter by lazy { BuyInfoAdapter(context, buyList) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The height is fixed at 340 dp converted to pixels, unlike the wrap-content height of
            // the other dialogs.
            it.attributes.height = DensityUtils.dp2px(it.context, 340.0f)
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.listener = (object : BuyInfoAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                selectedIndex = position
                Logger.log("点击了$position")
            }
        })
        binding.btnConfirm.setOnClickListener {
            // Before confirm is pressed, setData must have set childPermission and buy_list must
            // contain selectedIndex, because both lookups force-unwrap childPermission and index
            // into its list.
            purchaseListener?.onPurchase(
                childPermission!!.buy_list.get(selectedIndex)?.buy_url, childPermission?.permissions_id, childPermission?.id, channel, childPermission!!.buy_list.get(
                    selectedIndex
                )?.sku_id
            )
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    interface PurchaseListener {
        fun onPurchase(buyUrl: String?, permissionsId: String?, id: String?, channel: String?, skuId: String?)
    }


    fun setData(modelData: PermissionBean.ChildPermission, channel: String) {
        this.channel = channel
        childPermission = modelData
        buyList.clear()
        buyList.addAll(modelData.buy_list)
        // Both indices reset together, so the highlighted item and the index confirm uses point to
        // the first option of the new data.
        adapter.selectedPosition = 0
        selectedIndex = 0
        adapter.notifyDataSetChanged()
    }


}
