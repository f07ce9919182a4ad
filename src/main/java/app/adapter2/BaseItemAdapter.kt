/*
 * A RecyclerView adapter that hands view types, holder creation and default binding to an
 * ItemViewMapper. RecyclerView's onCreateViewHolder runs createHolder, which by default calls
 * mapperStore.createViewHolder. The payload form of onBindViewHolder goes through bindItemPayloads
 * to binder, which by default calls mapperStore.bind with items[position]. Callers or subclasses
 * may replace createHolder, binder or either bind hook. The adapter keeps the RecyclerView it is
 * attached to in recyclerView.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter

/** 通过 [ItemViewMapper] 创建并绑定列表项的 Adapter。 */
abstract class BaseItemAdapter(itemViewMapperStore: ItemViewMapper, list: List<Any>) : Adapter<BindingViewHolder>(), BinderHolder {
	open var recyclerView: RecyclerView? = null
	open var onAttached: ((RecyclerView) -> Unit)? = null
	open var onDetached: ((RecyclerView) -> Unit)? = null
	val mapperStore = itemViewMapperStore

	/** 通过 mapperStore 创建 ViewHolder。 */
	open val createHolder: (ViewGroup, Int) -> BindingViewHolder = { parent, viewType -> mapperStore.createViewHolder(this, parent, viewType) }

	/** 可变列表直接使用，否则复制为 ArrayList。 */
	val items: List<Any> = if (list is MutableList<*>) list else ArrayList(list)

	/** 通过 binder 用户可以决定各个数据项目的绑定方式，默认用mapperStore */
	override var binder: (BindingViewHolder, Int, List<Any>) -> Unit = { holder, position, payloads ->
		mapperStore.bind(holder, position, items[position], payloads)
	}

	/** 为 false 时不显示任何列表项。 */
	open var enabled = true

	/**
	 * With enabled false this returns 0 even though items keeps its content, so RecyclerView asks
	 * for no positions.
	 */
	override fun getItemCount(): Int {
		return if (enabled) items.size else 0
	}

	/**
	 * Ids are simply positions, so an item moved to another index gets a different id.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun getItemViewType(position: Int): Int {
		return mapperStore.getItemViewType(position, items[position])
	}

	/**
	 * Stores the RecyclerView before invoking onAttached; on detach the field is cleared first and
	 * the callback still receives the view being detached.
	 */
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = recyclerView
		onAttached?.invoke(recyclerView)
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = null
		onDetached?.invoke(recyclerView)
	}

	/** 绑定到 Item View 的时候调用。 */
	open fun bindItem(holder: BindingViewHolder, position: Int) {}

	/**
	 * 默认由 binder 绑定数据项。
	 */
	open fun bindItemPayloads(holder: BindingViewHolder, position: Int, payloads: List<Any>) {
		binder(holder, position, payloads)
	}

	/**
	 * RecyclerView binds through the payload overload, so binder still runs on a full bind, with
	 * an empty payload list; this overload is reached only when called directly, and it defaults
	 * to doing nothing.
	 */
	override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
		bindItem(holder, position)
	}

	override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
		bindItemPayloads(holder, position, payloads)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		return createHolder(parent, viewType)
	}
}
