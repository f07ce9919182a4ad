/*
 * Shows purchase entries as single-text rows, with one row highlighted as selected and reported to
 * a listener when it is tapped. The selection is kept only in selectedPosition. A tap changes it
 * and asks RecyclerView to rebind the old and new rows, and each rebind picks the selected or
 * normal background from it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.bean.PermissionBean

import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

class BuyInfoAdapter(private val context: Context,
    private var list: List<PermissionBean.BuyInfo>) :
    RecyclerView.Adapter<BuyInfoAdapter.TextHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectedPosition: Int = 0
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(index: Int)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        holder.text.text = list[position].func_name
        holder.itemView.setOnClickListener {
            // Refresh both the previously and the newly selected rows
            val oldItem = selectedPosition
            selectedPosition = position
            // For example, with row 0 selected, tapping row 2 rebinds rows 0 and 2, so row 0 gets
            // the normal background and row 2 the selected one, and then the listener receives 2.
            notifyItemChanged(oldItem)
            notifyItemChanged(selectedPosition)
            listener?.onClick(position)
        }
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(DrawableIds.drawableBuyInfoSelected)
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.drawableBuyInfoNormal)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(LayoutIds.layoutBuyInfoItem, parent, false)
        return TextHolder(inflate)
    }

    inner class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(ViewIds.buyInfoText)
    }
}
