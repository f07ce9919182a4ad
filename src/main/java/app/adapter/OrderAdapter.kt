/*
 * Binds order records into rows showing product name, order number, submit time, status badge and
 * amount. Label text comes from string resources. The status badge is chosen by an exact string
 * match against order_status_text.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.DateUtils
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.ellerix.main.bean.OrderBean

class OrderAdapter(
    private val context: Context,
    var list: List<OrderBean.OrderInfoBean>
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        return OrderViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.orderItem, parent, false)
        )
    }
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val orderInfoBean = list[position]
        // Removes every occurrence of a fixed product prefix from the SKU name; names without the
        // prefix are shown unchanged.
        holder.skuName.text = orderInfoBean.sku_name.replace("Acme Writer -","")
        holder.orderNo.text = orderInfoBean.order_no
        // The submit-time label is followed by created_at, reformatted by DateUtils into the
        // yyyy-MM-dd pattern.
        holder.orderTime.text = context.getString(StringRes.order_sub_time)+DateUtils.reformatDate(orderInfoBean.created_at,"yyyy-MM-dd")
        Log.e("order_status","onBindViewHolder:${orderInfoBean.order_status_text}")
        // Only the exact text Success picks the success badge. Anything else, including a
        // different case such as success, shows the failed badge.
        if ( orderInfoBean.order_status_text=="Success"){
            holder.orderStatus.setBackgroundResource(DrawableIds.success_status_bg)
            holder.orderStatus.text = context.getString(StringRes.success_status)
        }else{
            holder.orderStatus.setBackgroundResource(DrawableIds.failed_status_bg)
            holder.orderStatus.text = context.getString(StringRes.failed_status)
        }
        // Amount and currency code are joined with no separator, so for example 9.99 and USD give
        // 9.99USD.
        holder.orderAmount.text = "${orderInfoBean.amount}${orderInfoBean.currency_code}"
        holder.itemView.setOnClickListener {
        }
    }

    override fun getItemCount()=list.size

    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val skuName: TextView = view.findViewById(ViewIds.skuName)
        val orderNo: TextView = view.findViewById(ViewIds.orderNo)
        val orderTime: TextView = view.findViewById(ViewIds.orderTime)
        val orderStatus: TextView = view.findViewById(ViewIds.orderStatus)
        val orderAmount: TextView = view.findViewById(ViewIds.orderAmount)
    }
}
