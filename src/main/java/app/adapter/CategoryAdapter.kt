/*
 * Shows category names as a single-selection list and highlights the row at selectedIndex. Tapping
 * a row stores its position as the selection, reports it to the optional CategoryClickListener and
 * then rebinds every row. That rebind clears the old highlight and draws the new one. Before any
 * tap the first row is highlighted.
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
import com.ellerix.main.utils.setClick

class CategoryAdapter(private val context: Context, private var list: List<String>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    private var clickListener: CategoryClickListener? = null
    /**
     * Starts at 0 and can only change through a row tap. If the list is empty, no row matches and
     * nothing is highlighted.
     */
    var selectedIndex = 0
        private set
    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    private fun bindHolder(holder: CategoryViewHolder, position: Int) {
        val name = list[position]
        holder.nameView.text = name
        // The tap handler is set again on every bind, so it always uses the position this recycled
        // holder was last bound to.
        holder.itemView.setClick {
            selectedIndex = position
            clickListener?.apply {
                clickCategory(position)
            }
            // A full refresh is used because two rows change at once: the one losing the highlight
            // and the one gaining it.
            notifyDataSetChanged()
        }
        // Both branches set the background and the text colour. Holders are recycled, so a
        // property left unset would keep the previous row's styling.
        if (selectedIndex == position) {
            holder.backgroundView.setBackgroundResource(DrawableIds.selectedBackground)
            holder.nameView.setTextColor(context.getColor(ColorIds.selectedTextColor))
        } else {
            holder.backgroundView.setBackgroundResource(DrawableIds.unselectedBackground)
            // The unselected colour is a literal colour int, not a value read from resources.
            holder.nameView.setTextColor(-0xfdf0e0)
        }
    }


    fun setOnCategoryClickListener(clickListener: CategoryClickListener?) {
        this.clickListener = clickListener
    }

    interface CategoryClickListener {

        fun clickCategory(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(LayoutIds.categoryItemLayout, parent, false)
        return CategoryViewHolder(itemView)
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView
        val backgroundView: View

        init {
            nameView = view.findViewById(ViewIds.titleText)
            backgroundView = view.findViewById(ViewIds.backgroundView)
        }
    }

}
