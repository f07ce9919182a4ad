/*
 * Shows language names as a single-choice list in which selectedPosition marks the highlighted
 * row. Each bind picks selected or normal background and text colours by comparing its position
 * with selectedPosition. A tap stores the new position, asks RecyclerView to rebind the old and
 * new rows so the colours swap, then hands the tapped item to block.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.App
import com.ellerix.main.bean.NovelLangModelItem
import com.ellerix.main.utils.setClick
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds

class LangAdapter(
    private var parentList: List<NovelLangModelItem>,
    private val block: (langItem: NovelLangModelItem) -> Unit
) : RecyclerView.Adapter<LangAdapter.LangViewHolder>() {

    /**
     * -1 means nothing is selected: positions start at 0, so no row matches. The field is public,
     * so a caller can preset a selection before the list is shown.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = parentList.size

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val item = parentList[position]
        holder.langView.text = item.lang_name

        // 设置点击高亮状态
        if (selectedPosition == position) {
            // Both colours are set in each branch because holders are recycled and would otherwise
            // keep colours from an earlier row.
            holder.langView.setBackgroundColor(App.app.getColor(ColorIds.selectedBackground))
            holder.langView.setTextColor(App.app.getColor(ColorIds.selectedText))
        } else {
            holder.langView.setBackgroundColor(App.app.getColor(ColorIds.normalBackground))
            holder.langView.setTextColor(App.app.getColor(ColorIds.normalText))
        }

        // 点击事件
        holder.itemView.setClick {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Both rows must rebind, the old one to lose its highlight and the new one to gain it.
            // For example, with row 1 selected, tapping row 3 gives oldPosition 1 and
            // selectedPosition 3, and rows 1 and 3 are redrawn.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            block(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.langItem, parent, false)
        return LangViewHolder(view)
    }

    class LangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val langView: TextView = itemView.findViewById(ViewIds.name)
    }
}
