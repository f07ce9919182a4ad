/*
 * Renders PermissionBean entries as rows with a title, a failure time, an auto-subscription badge
 * and buttons picked by button_type. Each row also holds nested PermissionItemView children built
 * from self_data and then alone_data. Button taps go to the optional PermissionClickListener,
 * except button type "5", which opens a purchase screen directly. Children's add-more requests
 * open one shared PermissionDialog, whose purchase result goes through this adapter to the
 * optional PaymentCallback. With no listener set, every tap except type "5" does nothing.
 */
package app.adapter

import app.media.DensityUtils
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.StringRes
import app.dialog2.PermissionDialog
import app.media.ClickUtils
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.permission.PermissionItemView
import app.audio.UserInfoStore
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.bean.PermissionBean

class PermissionAdapter(
    private val context: Context,
    private var list: List<PermissionBean>
) : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>(),
    PermissionItemView.OnAddMoreListener, PermissionDialog.PurchaseListener {
    private var clickListener: PermissionClickListener? = null
    private var paymentCallback: PaymentCallback? = null
    /**
     * Created on the first add-more request and then reused for every row's children. Each request
     * overwrites the dialog's data before showing it.
     */
    private val dialog by lazy {
        PermissionDialog(context)
    }

    /**
     * Each child view's addMoreCallBack points here. The purchase listener is set again before
     * every show so the dialog always reports back to this adapter.
     */
    override fun onAddMore(data: PermissionBean.ChildPermission, channel: String) {
        dialog.purchaseListener = this
        dialog.setData(data, channel)
        dialog.show()
    }

    /**
     * Only passes the result on to the PaymentCallback, and drops it if none is set.
     */
    override fun onPurchase(
        recordID: String?,
        purchaseToken: String?,
        orderID: String?,
        base64Receipt: String?,
        productId: String?
    ) {
        paymentCallback?.apply {
            onPaymentRequested(recordID, purchaseToken, orderID, base64Receipt, productId)
        }
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        bindHolder(holder, position)

    }

    private fun bindHolder(holder: PermissionViewHolder, position: Int) {
        val permissionBean = list[position]
        holder.titleView.text = permissionBean.permissions_name
        holder.failureTimeView.text = permissionBean.failure_time_text
        // All handlers are set again on each bind so they capture this row's bean and position,
        // not those of a recycled row.
        holder.itemView.setOnClickListener {
            clickListener?.apply {
                onClick(position)
            }
        }
        holder.payIcon.setOnClickListener {
            clickListener?.onChannelSelected(permissionBean.pay_channel!!)
        }
        holder.secondaryButton.setOnClickListener {
            clickListener?.onPermissionPayClick(permissionBean.id!!, permissionBean.permissions_name!!)
        }
        holder.primaryButton.setOnClickListener {
            // Taps that ClickUtils.isFastClick() flags are ignored, so rapid repeats do not start
            // more than one purchase flow.
            if (!ClickUtils.isFastClick()) {
                // Type "5" skips the listener and starts one of two purchase activities, chosen by
                // UserInfoStore.isMergeVersion(). UserInfoStore.isVip() is passed as the
                // "subscribe" extra.
                if ("5" == permissionBean.button_type) {
                    if (UserInfoStore.isMergeVersion()) {
                        context.startActivity(
                            Intent(context, BuyProductMergeActivity::class.java)
                                .putExtra("subscribe", UserInfoStore.isVip())
                        )
                    } else {
                        context.startActivity(
                            Intent(context, BuyProduct0826Activity::class.java)
                                .putExtra("subscribe", UserInfoStore.isVip())
                        )
                    }
                } else {
                    if (permissionBean.isGooglePay()) {
                        // Maps the string flag to the listener's int. "0" gives 1, and any other
                        // value, including null or "1", gives 2.
                        val subscribe = if ("0" == permissionBean.automatically_subscribe) {
                            1
                        } else {
                            2
                        }

                        clickListener?.onPurchaseClick(permissionBean.sku_id!!, subscribe,permissionBean.id!!)
                    } else {
                        // The non-store path passes the bean's buy_url together with its id.
                        clickListener?.onWebPayClick(permissionBean.buy_url!!,permissionBean.id!!)

                    }
                }
            }

        }
        // Type "5" rows never show the auto-subscribe badge. For them only the failure-time colour
        // follows isActive().
        if ("5" == permissionBean.button_type) {
            holder.autoSubscribeLayout.visibility = View.GONE
            if (permissionBean.isActive()) {
                holder.failureTimeView.setTextColor(ContextCompat.getColor(context, ColorIds.activeTextColor))
            } else {
                holder.failureTimeView.setTextColor(ContextCompat.getColor(context, ColorIds.inactiveTextColor))
            }
        } else {
            // For other types the badge appears only on active rows whose automatically_subscribe
            // is "1" or "2", each with its own label and colour. Every branch sets visibility
            // explicitly because holders are recycled.
            if (!permissionBean.isActive()) {
                holder.autoSubscribeLayout.visibility = View.GONE
                holder.failureTimeView.setTextColor(ContextCompat.getColor(context, ColorIds.inactiveTextColor))
            } else {

                holder.failureTimeView.setTextColor(ContextCompat.getColor(context, ColorIds.activeTextColor))
                val autoSubscribe = permissionBean.automatically_subscribe
                if ("1" == autoSubscribe) {
                    holder.autoSubscribeLayout.visibility = View.VISIBLE
                    holder.autoSubscribeView.text = context.getString(StringRes.autoSubscribeLabel1)
                    holder.autoSubscribeView.setTextColor(ContextCompat.getColor(context, ColorIds.autoSubscribeTextColor1))
                } else if ("2" == autoSubscribe) {
                    holder.autoSubscribeLayout.visibility = View.VISIBLE
                    holder.autoSubscribeView.text = context.getString(StringRes.autoSubscribeLabel2)
                    holder.autoSubscribeView.setTextColor(ContextCompat.getColor(context, ColorIds.autoSubscribeTextColor2))
                } else {
                    holder.autoSubscribeLayout.visibility = View.GONE
                }
            }
        }

        val buttonType = permissionBean.button_type

        // Type "0" hides all three controls. Type "1" shows payIcon when isGoogleOrApplePay() is
        // true and secondaryButton otherwise. Any other value, including null and "5", shows only
        // primaryButton.
        if ("0" == buttonType) {
            holder.primaryButton.visibility = View.GONE
            holder.secondaryButton.visibility = View.GONE
            holder.payIcon.visibility = View.GONE

        } else if ("1" == buttonType) {
            holder.primaryButton.visibility = View.GONE
            if (permissionBean.isGoogleOrApplePay()) {
                holder.secondaryButton.visibility = View.GONE
                holder.payIcon.visibility = View.VISIBLE


            } else {
                holder.secondaryButton.visibility = View.VISIBLE
                holder.payIcon.visibility = View.GONE


            }
        } else {
            holder.primaryButton.visibility = View.VISIBLE
            holder.secondaryButton.visibility = View.GONE
            holder.payIcon.visibility = View.GONE

        }
        // Both buttons get the same text; whichever one is visible displays it.
        holder.primaryButton.text = permissionBean.button_text
        holder.secondaryButton.text = permissionBean.button_text
        addChildViews(holder, position)

    }

    fun setPaymentCallback(paymentCallback: PaymentCallback?) {
        this.paymentCallback = paymentCallback
    }

    fun setPermissionClickListener(clickListener: PermissionClickListener?) {
        this.clickListener = clickListener
    }

    interface PaymentCallback {

        fun onPaymentRequested(
            recordID: String?,
            purchaseToken: String?,
            orderID: String?,
            base64Receipt: String?,
            productId: String?
        )
    }

    interface PermissionClickListener {
        fun onClick(position: Int)
        /**
         * autoSubscribe is the 1 or 2 derived from automatically_subscribe, and id is the bean's
         * id.
         */
        fun onPurchaseClick(sku_id: String,autoSubscribe:Int,id:String)
        fun onWebPayClick(buyUrl:String,id: String)
        fun onChannelSelected(payChannel: String)
        fun onPermissionPayClick(purchase_id: String, permissionsName: String)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(LayoutIds.permissionItemLayout, parent, false)
        return PermissionViewHolder(itemView)
    }

    /**
     * Rebuilds the nested rows on every bind. Without removeAllViews, a recycled holder would keep
     * adding children on top of those from earlier rows. Children from self_data come before those
     * from alone_data, and each child is bound with the parent's pay_channel.
     */
    private fun addChildViews(holder: PermissionViewHolder, position: Int) {
        // The top margin in dp is converted to pixels with DensityUtils.dp2px, so the gap between
        // children keeps the same size across screen densities.
        val anInt: Int = 10
        holder.childContainer.removeAllViews()
        val tempData = list[position]
        for (childPermission in tempData.self_data) {
            val childView = PermissionItemView(context)
            holder.childContainer.addView(childView)
            childView.bind(childPermission, tempData.pay_channel)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every child, including the first, gets this top margin, so there is also a gap above
            // the first child.
            params.topMargin = DensityUtils.dp2px(context, anInt.toFloat())
            // These params replace the container's defaults so each child spans the full width and
            // wraps its height.
            childView.layoutParams = params
            // Sends the child's add-more requests to onAddMore, which opens the shared dialog.
            childView.addMoreCallBack = this
        }
        for (childPermission in tempData.alone_data) {
            // Built the same way as the self_data children above; only the source list differs.
            val childView = PermissionItemView(context)
            holder.childContainer.addView(childView)
            childView.bind(childPermission, tempData.pay_channel)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DensityUtils.dp2px(context, anInt.toFloat())
            childView.layoutParams = params
            childView.addMoreCallBack = this
        }

    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    inner class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView
        val autoSubscribeView: TextView
        val primaryButton: TextView
        val secondaryButton: TextView
        val payIcon: ImageView

        val failureTimeView: TextView
        val rootLayout: ConstraintLayout
        val childContainer: LinearLayout
        val autoSubscribeLayout: LinearLayout

        init {
            titleView = view.findViewById(ViewIds.titleText)
            failureTimeView = view.findViewById(ViewIds.failureTimeText)
            autoSubscribeView = view.findViewById(ViewIds.autoSubscribeText)
            autoSubscribeLayout = view.findViewById(ViewIds.autoSubscribeLayout)
            payIcon = view.findViewById(ViewIds.payIcon)
            primaryButton = view.findViewById(ViewIds.primaryButton)
            childContainer = view.findViewById(ViewIds.childContainer)
            rootLayout = view.findViewById(ViewIds.rootLayout)
            secondaryButton = view.findViewById(ViewIds.secondaryButton)

        }
    }


}
