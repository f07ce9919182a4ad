package com.ellerix.main.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Rows of strings of which any number can be checked, for MultipleChoiceSpinnerView. Checked rows
 * are drawn in the checked colour, the others in the unchecked one; a tap is only reported, the
 * spinner decides whether it selects or deselects.
 */
class OptionListAdapter(val items: List<String>?) : RecyclerView.Adapter<OptionListAdapter.ItemViewHolder>() {

    /** Checked positions, in the order they were checked. */
    val selectList: MutableList<Int> = ArrayList()
    val selected: List<Int> get() = selectList

    private var checkedColor = 0
    private var uncheckedColor = 0
    private var textSize = 14f
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setColors(checkedColor: Int, uncheckedColor: Int): OptionListAdapter {
        this.checkedColor = checkedColor
        this.uncheckedColor = uncheckedColor
        return this
    }

    /** Applied in sp when rows are bound. */
    fun setTextSize(textSize: Float): OptionListAdapter {
        this.textSize = textSize
        return this
    }

    fun select(position: Int) {
        if (!selectList.contains(position)) selectList.add(position)
        notifyItemChanged(position)
    }

    fun deselect(position: Int) {
        selectList.remove(position)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.spinnerItem, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.title.text = items?.get(position)
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        holder.title.setTextColor(if (selectList.contains(position)) checkedColor else uncheckedColor)
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.bindingAdapterPosition) }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(ViewIds.itemContainer)
        val title: TextView = itemView.findViewById(ViewIds.itemTitle)
    }
}
