package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A [BindingListAdapter] over items of one type, bound by a block that runs on the holder with the
 * position and the item: `BindingAdapter(ItemBinding::inflate, list) { position, item -> ... }`.
 */
open class BindingAdapter<T>(
	creator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
	list: List<T & Any>,
	converter: BindingViewHolder.(Int, T) -> Unit
) : BindingListAdapter(creator, list, { holder: BindingViewHolder, position: Int, item: Any? ->
	@Suppress("UNCHECKED_CAST")
	holder.converter(position, item as T)
})
