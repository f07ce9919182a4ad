/*
 * Shows a mixed list by handing each item to a registered ItemDelegate. Delegates are added with
 * addDelegate before the list is shown. getItemViewType picks the first delegate that accepts an
 * item, and creating and binding rows then find that delegate again by its view type in
 * delegateMap.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegateAdapter(
    private val context: Context,
    private var data: MutableList<Any> = mutableListOf()
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Kept in registration order, so when two delegates accept the same item the earlier one wins.
     */
    private val delegates = mutableListOf<ItemDelegate<Any>>()
    private val delegateMap = mutableMapOf<Int, ItemDelegate<Any>>()
    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // The first registered delegate that accepts the item decides its view type
        val delegate = delegates.find { it.isForViewType(item, position) }
            ?: throw IllegalStateException("No delegate found for position=$position, item=$item")

        return delegate.viewType
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val delegate = delegateMap[viewType]
            ?: throw IllegalStateException("No delegate registered for viewType=$viewType")

        val inflater = LayoutInflater.from(parent.context)
        val binding = delegate.createBinding(inflater, parent)
        return BindingViewHolder(binding)
    }

    fun addDelegate(itemDelegate: ItemDelegate<*>): DelegateAdapter {
        @Suppress("UNCHECKED_CAST")
        val delegate = itemDelegate as ItemDelegate<Any>
        val viewType = delegate.viewType
        // A duplicate is rejected before either collection changes, so a failed call leaves both
        // unchanged.
        if (delegateMap.containsKey(viewType)) {
            throw IllegalArgumentException("Duplicate viewType: $viewType")
        }
        delegates.add(delegate)
        delegateMap[viewType] = delegate
        return this
    }

    fun notifyItem(item: Any){
        // Matches by equals, so only the first equal item is refreshed, and an item not in the
        // list is ignored.
        val indexOf = data.indexOf(item)
        if (indexOf!=-1){
            notifyItemChanged(indexOf)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = data[position]

        val delegate =
            delegateMap[getItemViewType(position)]
                ?: throw IllegalStateException("No delegate registered for viewType=${holder.itemViewType}")

        delegate.bind(holder, item, position)
    }
    fun updateData(newData: MutableList<Any>){
        // Passing a different list empties the old one in place, so anyone still holding it sees
        // no items; passing the same list keeps its contents.
        if (data !== newData) data.clear()
        data = newData
        notifyDataSetChanged()
    }
}
