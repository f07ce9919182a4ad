/*
 * Shows subscription plans as selectable rows. Clicking a row moves selectedIndex, redraws the old
 * and new rows and calls back. Each bind logs the item as JSON, sets the selected or unselected
 * background, and shows the first buy option's price. It then picks the title from the first
 * binding right according to its period code.
 */
package com.ellerix.main.adapter

import com.alibaba.fastjson.JSON
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.Logger
import app.res.DrawableIds
import app.ui.binding.TitleBinding
import com.ellerix.main.bean.SkuBean

class SkuAdapter(context: Context) : BaseSkuAdapter<SkuBean, SkuAdapter.SkuViewHolder>(context) {

    inner class SkuViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)

    //实现 createHolder
    override fun createHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val itemBinding =
            TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkuViewHolder(itemBinding)
    }

    //选中的index
    var selectedIndex = 0

    /**
     * 不传参时 表示获取已经选中的sku
     */
    fun getSku(index: Int = selectedIndex): SkuBean? {
        // An out-of-range or negative index returns null.
        if (index in 0 until itemCount) {
            return getItem(index)
        }
        return null
    }

    fun setOnSelectionChanged(func: () -> Unit) {
        setOnItemClick { view, item, pos ->
            val prev = selectedIndex
            selectedIndex = pos

            // The previous and new rows are both rebound so that their backgrounds swap.
            notifyItemChanged(prev)
            notifyItemChanged(selectedIndex)

            func()
        }
    }

    override fun bindItem(holder: SkuViewHolder, position: Int, list: List<SkuBean>) {
        val sku = getItem(position)
        // Every bind serializes the whole item, which includes scrolling back onto a row.
        val skuJsonText = JSON.toJSONString(sku)
        Logger.d(skuJsonText)

        if (selectedIndex == position) {
            holder.binding.container.setBackgroundResource(DrawableIds.selectedBackground)
        } else {
            holder.binding.container.setBackgroundResource(DrawableIds.unselectedBackground)
        }

        holder.binding.price.text = sku.buy_list[0].actual_price_text

        // func_type is compared with the enum codes as strings; for example, "2" matches YEAR and
        // selects func_type_2_value. WEEK ("6") and any other code show "unknown", and an empty
        // list throws.
        val title = when(sku.buy_list[0].binding_rights[0].func_type) {
            SKUType.MONTH.type.toString() -> sku.buy_list[0].binding_rights[0].func_type_1_value
            SKUType.LIFETIME.type.toString() -> sku.buy_list[0].binding_rights[0].func_type_3_value
            SKUType.YEAR.type.toString() -> sku.buy_list[0].binding_rights[0].func_type_2_value
            else -> "unknown"
        }
        holder.binding.title.text = title
    }

    /**
     * One view type per position stops holders from being shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
