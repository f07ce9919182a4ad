package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.PriceCardBinding
import com.ellerix.main.bean.SkuBean

/**
 * The purchase page's grid of plans. [selectedPosition] is the card chosen; the page sets 2 for
 * its yearly card, which is no row of this grid, so [getItem] then gives null.
 */
class SkuAdapter(private val context: Context) : RecyclerView.Adapter<SkuAdapter.SkuHolder>() {
    private val list = ArrayList<SkuBean>()
    var selectedPosition = 2
    private var onItemSelected: () -> Unit = {}

    fun setList(items: List<SkuBean>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /** The chosen plan, or null when the choice is no row of this grid. */
    fun getItem(): SkuBean? = list.getOrNull(selectedPosition)

    fun setOnItemSelected(listener: () -> Unit) {
        onItemSelected = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkuHolder(PriceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SkuHolder, position: Int) {
        val item = list[position]
        holder.binding.title.text = item.name
        holder.binding.price.text = item.buy_list.firstOrNull()?.actual_price_text
        holder.binding.cardBackground.setBackgroundResource(
            if (position == selectedPosition) DrawableIds.selectedBackground else DrawableIds.unselectedBackground
        )
        holder.binding.card.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onItemSelected()
        }
    }

    inner class SkuHolder(val binding: PriceCardBinding) : RecyclerView.ViewHolder(binding.root)
}
