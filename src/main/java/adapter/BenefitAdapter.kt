/*
 * Shows one row per benefit, each with three value columns, and tints the column that matches
 * mode. setList replaces the backing list and redraws every row. onBindViewHolder pairs the three
 * TextViews with the item's year, month and week values in that order, so a column's index lines
 * up with mode.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import com.ellerix.main.R
import com.ellerix.main.bean.BuyBenefitModel

/**
 * Rows of what each plan grants: a benefit with its year, month and week values. [mode] is the
 * plan chosen (1 year, 2 month, 3 week); its column is drawn in the highlight colour.
 */
class BenefitAdapter(private val context: Context) : RecyclerView.Adapter<BenefitAdapter.BenefitHolder>() {
    private val list = ArrayList<BuyBenefitModel>()
    /**
     * Read only while binding. Setting it does not notify the adapter, so rows already on screen
     * keep their old tint until they are rebound.
     */
    var mode = 1

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setList is called again.
     */
    fun setList(items: List<BuyBenefitModel>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BenefitHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_buy_benefit, parent, false))

    override fun onBindViewHolder(holder: BenefitHolder, position: Int) {
        val item = list[position]
        holder.benefit.text = item.benefit
        listOf(holder.year to item.year, holder.month to item.month, holder.week to item.week)
            .forEachIndexed { index, (view, value) ->
                view.text = value
                // index starts at 0 and mode at 1. With mode 2, only index 1 (the month column)
                // takes selectedText. A mode outside 1 to 3 leaves all three columns black.
                view.setTextColor(if (index + 1 == mode) context.getColor(ColorIds.selectedText) else Color.BLACK)
            }
    }

    inner class BenefitHolder(view: View) : RecyclerView.ViewHolder(view) {
        val benefit: TextView = view.findViewById(R.id.tvBenefit)
        val year: TextView = view.findViewById(R.id.tvYear)
        val month: TextView = view.findViewById(R.id.tvMonth)
        val week: TextView = view.findViewById(R.id.tvWeek)
    }
}
