/*
 * A view holder over a ViewBinding root that keeps its adapter and memoizes one view-tag lookup.
 */
package app.adapter2

import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding

/** 缓存最近一次读取的 [itemView] tag，并记录根视图创建时的 LayoutParams。 */
class BindingViewHolder(val adapter: Adapter<*>, val itemBinding: ViewBinding) : ViewHolder(itemBinding.root) {
	private var cache: Pair<Int, Any?>? = null
	private var rootLayoutParams = itemBinding.root.layoutParams

	/**
	 * Only one key is held: reading key 1 and then key 2 replaces the cached pair, so alternating
	 * keys always go back to getTag. A tag set on itemView without setCachedTag leaves a stale
	 * cached value.
	 */
	fun getCachedTag(key: Int): Any? {
		val cached = cache
		if (cached != null && cached.first == key) return cached.second
		val tag = itemView.getTag(key)
		cache = key to tag
		return tag
	}

	/**
	 * Dropping the whole cache, not just this key, makes the next getCachedTag read the view
	 * again.
	 */
	fun setCachedTag(key: Int, value: Any?) {
		itemView.setTag(key, value)
		cache = null
	}

	private companion object {
		val emptyLayoutParams = LayoutParams(0, 0)
	}
}
