/*
 * Shows voiceovers in titled groups, each with its own horizontal list backed by a
 * VoiceoverChildAdapter. Taps in any child list are passed on to childClickListener with the
 * tapped entry.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.CategoryCatalog
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.bean.GroupedVoiceoverData
import com.ellerix.main.bean.VoiceoverModelListItem

class VoiceoverGroupAdapter(
	private var groups: List<GroupedVoiceoverData>
) : RecyclerView.Adapter<VoiceoverGroupAdapter.GroupViewHolder>() {
	
	var childClickListener: OnChildClickListener? = null
	
	override fun getItemCount(): Int = groups.size
	
	override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
		val group = groups[position]
		
		// If the group is empty or the lookup returns null, groupName is used.
		holder.titleTv.text = CategoryCatalog.findShowName(group.items.firstOrNull()?.cate_id) ?: group.groupName
		
		holder.recyclerView.setHasFixedSize(true)
		// One span laid out horizontally gives a single scrolling row. A fresh manager and child
		// adapter are built on each bind, so nothing carries over from a recycled holder.
		holder.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 1, RecyclerView.HORIZONTAL, false)
		val childAdapter = VoiceoverChildAdapter(group.items).apply {
			// childClickListener is read at tap time, so it can be set after rows are bound.
			onItemClick = { item ->
				childClickListener?.clickChild(item)
			}
		}
		holder.recyclerView.adapter = childAdapter
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(ResourceIdsA.item_voiceover_list, parent, false)
		return GroupViewHolder(view)
	}
	
	class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val titleTv: TextView = view.findViewById(ViewIds.tv_name)
		val recyclerView: RecyclerView = view.findViewById(ViewIds.rv_list)
	}

	/** 列表中点击事件 */
	interface OnChildClickListener{
		fun clickChild(item:VoiceoverModelListItem)
	}
}
