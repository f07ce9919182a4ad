/*
 * Renders SKU price cards in a RecyclerView, marks one card as selected and reports card taps
 * through itemClick. Every bind path goes through bind(), whether it is the payload-aware
 * onBindViewHolder or bindItem. bind() fills the title, prices and badge from the item's
 * license_id and first buy_list entry. selectedPosition is the shared state: bind() reads it to
 * pick the background, the listener registered by enableSelection() moves it, and getSku() uses it
 * as its default position.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.PriceCardBinding
import com.ellerix.main.bean.SkuBean

class PriceCardAdapter(
    context: Context,
    val itemClick: (Int, SkuBean?) -> Unit
) : BaseSkuAdapter<SkuBean, PriceCardAdapter.SkuViewHolder>(context) {
    /**
     * Starts at 1, so the second card is highlighted before any tap; with only one item, getSku()
     * then returns null because 1 is outside 0..<1.
     */
    var selectedPosition = 1
    fun enableSelection() {

        // Taps move the highlight only after enableSelection() has registered this listener.
        setOnItemClick { v, data, pos ->
            val old = selectedPosition
            // Both the old and the new position are refreshed so the previous card redraws
            // unselected; tapping the same card twice just redraws it twice.
            selectedPosition = pos
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onBindViewHolder(
        holder: SkuViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads go to bind, which ignores them, so every update is a full rebind.
        bind(holder, position, payloads)
    }

    override fun bindItem(holder: SkuViewHolder, position: Int, list: List<SkuBean>) {
        bind(holder, position, mutableListOf())
    }


    override fun setData(listData: List<SkuBean>) {
        super.setData(listData)
    }

    /**
     * Out-of-range positions yield null instead of throwing.
     */
    fun getSku(position: Int = selectedPosition): SkuBean? {
        if (position in 0..<itemCount) {
            return getItem(position)
        }
        return null
    }

    fun bind(viewHolder: SkuViewHolder, position: Int, mData: MutableList<Any>) {
        val item = getItem(position)

        // Requires at least one buy_list entry; an empty list throws here.
        val buyItem = item.buy_list[0]
        val licenseId = item.license_id
        // "2" shows a yearly card with badge and struck-through original price, "1" a monthly
        // card, and anything else falls back to the item name.
        if (licenseId == "2") {
            viewHolder.binding.discountBadge.visibility = View.VISIBLE
            viewHolder.binding.title.text = "1 - Year"
            viewHolder.binding.originalPrice.text = buyItem.virtual_price_text
            viewHolder.binding.originalPrice.paint.flags =
                viewHolder.binding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else if (licenseId == "1") {
            viewHolder.binding.discountBadge.visibility = View.GONE
            viewHolder.binding.title.text = "1 - Month"
            viewHolder.binding.originalPrice.text = ""
        } else {
            viewHolder.binding.discountBadge.visibility = View.GONE
            viewHolder.binding.title.text = item.name
            viewHolder.binding.originalPrice.text = ""
        }

        viewHolder.binding.price.text = buyItem.actual_price
        viewHolder.binding.card.setOnClickListener {
            // The position captured at bind time is the one reported.
            itemClick(position, getSku(position))
        }
        if (selectedPosition == position) {
            viewHolder.binding.cardBackground.setBackgroundResource(DrawableIds.selectedBackground)
        } else
            viewHolder.binding.cardBackground.setBackgroundResource(DrawableIds.unselectedBackground)

    }

    override fun createHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val binding = PriceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkuViewHolder(binding)
    }

    inner class SkuViewHolder(val binding: PriceCardBinding) :
        RecyclerView.ViewHolder(binding.root)


}
