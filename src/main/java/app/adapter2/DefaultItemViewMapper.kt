/*
 * Maps every item to view type 0 and forwards holder creation and binding to one BindingMapper.
 * The viewType argument is ignored because there is only one layout.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter

/** 为所有列表项使用统一的布局文件，统一的数据绑定方式。 */
open class DefaultItemViewMapper(val itemViewMapper: ItemViewMapper.BindingMapper) : ItemViewMapper {
	override fun getItemViewType(position: Int, item: Any) = 0
	override fun createViewHolder(adapter: Adapter<*>, parent: ViewGroup, viewType: Int) = itemViewMapper.createViewHolder(adapter, parent)
	override fun bind(holder: BindingViewHolder, position: Int, item: Any, payloads: List<Any>) = itemViewMapper.bind(holder, position, item, payloads)
}
