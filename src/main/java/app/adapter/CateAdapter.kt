/*
 * Shows category names in a RecyclerView and keeps one row highlighted as selected. Binding sets
 * the row's name, then picks the selected or the normal background and text colour by comparing
 * the row position with selectedPosition. Tapping a row stores its position, passes the item to
 * the listener and redraws every row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.main.bean.CatesModelListItem
import com.ellerix.main.utils.setClick

class CateAdapter(
    val context: Context,
    var list: List<*>
) : RecyclerView.Adapter<CateAdapter.CategoryViewHolder>() {
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows as selected before any
     * tap.
     */
    var selectedPosition = 0
    var listener: OnCateClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.categoryItem, parent, false)
        return CategoryViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The list is typed List<*>, so every entry must be a CatesModelListItem or this cast
        // throws ClassCastException.
        val item = list[position] as CatesModelListItem

        holder.nameView.text = item.name

        // 点击事件
        holder.itemView.setClick {
            selectedPosition = position
            listener?.clickCate(item)
            // A full refresh rebinds every row, and that is how the previously selected row loses
            // its highlight; position is the value captured when this row was bound.
            notifyDataSetChanged()
        }

        // 样式切换
        if (selectedPosition == position) {
            holder.backgroundView.setBackgroundResource(DrawableIds.selectedBg)
            holder.nameView.setTextColor(context.getColor(ColorIds.selectedText))
        } else {
            holder.backgroundView.setBackgroundResource(DrawableIds.normalBg)
            holder.nameView.setTextColor(0xFF020F20.toInt())
        }
    }


    interface OnCateClickListener {
        fun clickCate(item: CatesModelListItem)
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(ViewIds.cateName)
        val backgroundView: View = view.findViewById(ViewIds.cateBackground)
    }

    override fun getItemCount() = list.size


}
