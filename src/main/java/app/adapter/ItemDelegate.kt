package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** One kind of row of a DelegateAdapter: the items it takes, its view type, its binding and how it binds. */
interface ItemDelegate<T> {
    val viewType: Int

    fun isForViewType(item: T, position: Int): Boolean

    fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    fun bind(holder: BindingViewHolder, item: T, position: Int)
}
