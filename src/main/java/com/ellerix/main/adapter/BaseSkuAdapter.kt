/*
 * Generic RecyclerView adapter that keeps its rows in one mutable list and leaves holder creation
 * and row binding to subclasses. Each bind first calls bindItem and then bindClicks, which
 * attaches click and long-click callbacks for that row. setData replaces the whole list and
 * redraws everything.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSkuAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context) :
    RecyclerView.Adapter<VH>() {

    val items = mutableListOf<T>()

    /**
     * Receives the clicked view, the row item and its position; when null, clicks do nothing.
     */
    private var onItemClick: ((View, T, Int) -> Unit)? = null

    private var onItemLongClick: ((View, T, Int) -> Boolean)? = null

    /**
     * The LiveData holds the items list object itself, so setData changes its contents in place
     * rather than through setValue.
     */
    val videoHelper = lazy { MutableLiveData(items) }

    fun setOnItemClick(listener: ((View, T, Int) -> Unit)?) {
        onItemClick = listener
    }

    open fun getItem(position: Int) = items[position]

    abstract fun bindItem(holder: VH, position: Int, list: List<T>)

    open fun bindClicks(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is fixed at bind time, and items is read when the click happens.
            onItemClick?.invoke(it, items[position], position)
        }
        holder.itemView.setOnLongClickListener {
            // With no long-click listener set, this returns true, so the long press still counts
            // as handled.
            onItemLongClick?.invoke(it, items[position], position) ?: true
        }
    }

    abstract fun createHolder(parent: ViewGroup, type: Int): VH

    final override fun onCreateViewHolder(parent: ViewGroup, type: Int): VH =
        createHolder(parent, type)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        // Any exception in binding is swallowed; if bindItem throws, bindClicks is skipped for
        // that row.
        runCatching {
            bindItem(holder, position, items)
            bindClicks(holder, position)
        }
    }

    open fun setData(listData: List<T>) {
        items.clear()
        items.addAll(listData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
