/*
 * Shows coin packages as rows with a single selected row. A click moves selectedIndex, redraws the
 * old and new rows, then runs the caller's callback. Each row's background depends on two things:
 * whether it is selected and whether it is the 500coins package. The title rewrites the word coins
 * into a localized label, and the price comes from the first buy option.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.MarqueeRowBinding
import com.ellerix.main.bean.SkuBean

class CoinSkuAdapter(context: Context) : BaseSkuAdapter<SkuBean, CoinSkuAdapter.CoinSkuViewHolder>(context) {

    inner class CoinSkuViewHolder(val binding: MarqueeRowBinding) : RecyclerView.ViewHolder(binding.root)

    //实现 createHolder
    override fun createHolder(parent: ViewGroup, viewType: Int): CoinSkuViewHolder {
        val itemBinding =
            MarqueeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinSkuViewHolder(itemBinding)
    }

    /**
     * Starts at 1, so the second row is selected at first; getSku() returns null while fewer than
     * two rows exist.
     */
    var selectedIndex = 1

    /**
     * 不传参时 表示获取已经选中的sku
     */
    fun getSku(index: Int = selectedIndex): SkuBean? {
        // An out-of-range index, including a negative one, gives null instead of throwing.
        if (index in 0 until itemCount) {
            return getItem(index)
        }
        return null
    }

    fun setOnSelectionChanged(func: () -> Unit) {
        setOnItemClick { view, item, pos ->
            val prev = selectedIndex
            selectedIndex = pos

            // Clicking the already selected row notifies the same position twice.
            notifyItemChanged(prev)
            notifyItemChanged(selectedIndex)

            func()
        }
    }

    override fun bindItem(holder: CoinSkuViewHolder, position: Int, list: List<SkuBean>) {
        val sku = getItem(position)
        if (selectedIndex == position) {
            // Only the 500coins row shows the badge, with a bonus background that differs between
            // its selected and unselected states.
            if(sku.sku_name == "500coins") {
                holder.binding.badge.visibility = View.VISIBLE
                holder.binding.container.setBackgroundResource(DrawableIds.selectedBonusBackground)
            } else {
                holder.binding.badge.visibility = View.GONE
                holder.binding.container.setBackgroundResource(DrawableIds.coinSelectedBackground)
            }
        } else {
            if(sku.sku_name == "500coins"){
                holder.binding.badge.visibility = View.VISIBLE
                holder.binding.container.setBackgroundResource(DrawableIds.bonusBackground)
            } else {
                holder.binding.badge.visibility = View.GONE
                holder.binding.container.setBackgroundResource(DrawableIds.defaultBackground)
            }
        }
        // For example, "500coins" becomes "500 " followed by the localized coins string; the match
        // is case-sensitive.
        holder.binding.title.text = sku.sku_name.replace("coins", " " + context.getString(StringRes.coins), false)
        // An empty buy_list throws here, and the base adapter swallows it, leaving the row partly
        // bound.
        holder.binding.price.text = sku.buy_list[0].actual_price_text
    }

    /**
     * Each position gets its own view type, so holders are never reused between different rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
