package app.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * The list is untyped, so one base serves any item type.
 */
abstract class BaseListAdapter(val context: Context, private val data: List<*>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position, holder.binding, data[position])
    }

    val isEmpty: Boolean get() = data.isEmpty()

    /**
     * Items arrive as Any?, so subclasses cast them to their own type.
     */
    abstract fun bindItem(holder: BindingViewHolder, position: Int, binding: ItemBinding, item: Any?)
}
