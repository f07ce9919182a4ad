package app.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list of T whose rows are bound through their VB binding.
 */
abstract class BaseListAdapter<T, VB : ViewBinding>(val context: Context, private val data: List<T>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        bindItem(holder, position, holder.binding as VB, data[position])
    }

    val isEmpty: Boolean get() = data.isEmpty()

    /**
     * Called for each row with its binding and item.
     */
    abstract fun bindItem(holder: BindingViewHolder, position: Int, vb: VB, bean: T)
}
