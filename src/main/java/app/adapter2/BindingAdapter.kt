package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * One layout for every item of a typed list: converter runs on the holder with the position and
 * the item (payloads are dropped, as in BindingFunctionAdapter).
 */
class BindingAdapter<T>(
    creator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    list: List<T>,
    converter: BindingViewHolder.(Int, T) -> Unit
) : BindingListAdapter(creator, list as List<Any>, BindingFunctionAdapter { holder, position, data ->
    @Suppress("UNCHECKED_CAST")
    holder.converter(position, data as T)
})
