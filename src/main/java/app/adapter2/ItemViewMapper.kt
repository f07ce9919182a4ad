/*
 * The contract BaseItemAdapter relies on: getItemViewType picks a type for an item,
 * createViewHolder builds a holder for that type, and bind fills the holder with the item and its
 * payloads. BindingMapper is the one-layout building block that DefaultItemViewMapper wraps.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.viewbinding.ViewBinding

/** 决定列表项所使用的布局文件、数据绑定方式。 */
interface ItemViewMapper {
	fun getItemViewType(position: Int, item: Any): Int
	fun createViewHolder(adapter: Adapter<*>, parent: ViewGroup, viewType: Int): BindingViewHolder
	fun bind(holder: BindingViewHolder, position: Int, item: Any, payloads: List<Any>)

	/**
	 * 通过 creator 创建 ViewBinding，通过 converter 绑定数据。
	 */
	class BindingMapper(
		val creator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
		val converter: (BindingViewHolder, Int, Any?, List<Any>) -> Unit
	) {
		fun bind(holder: BindingViewHolder, position: Int, item: Any, payloads: List<Any>) {
			return converter(holder, position, item, payloads)
		}

		// The false flag asks creator not to attach the root to parent, since RecyclerView adds
		// item views itself; parent is still passed so the root's layout params can be built for
		// it.
		fun createViewHolder(adapter: Adapter<*>, parent: ViewGroup): BindingViewHolder {
			val inflater = LayoutInflater.from(parent.context)
			return BindingViewHolder(adapter, creator(inflater, parent, false))
		}
	}
}
