/*
 * Binds voiceover entries in one nested row: a name, an avatar with 10dp rounded corners, and a
 * level badge. A tap hands the entry to onItemClick. The avatar is loaded from its URL when one is
 * given. Otherwise a bundled image is used, chosen by VoiceoverAdapter.getAvatarRes from sex and
 * id.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader as GlideImageLoader
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.utils.setClick
import com.youth.banner.util.BannerUtils

class VoiceoverChildAdapter(
	private val items: List<VoiceoverModelListItem>
) : RecyclerView.Adapter<VoiceoverChildAdapter.ChildViewHolder>() {
	
	/**
	 * This does nothing by default; VoiceoverGroupAdapter replaces it to forward taps.
	 */
	var onItemClick: ((VoiceoverModelListItem) -> Unit) = {}
	
	override fun getItemCount(): Int = items.size
	
	override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
		val item = items[position]
		holder.nameTv.text = item.show_name
		// 头像处理 根据 item.avatar & sex 来区分
		val avatar=item.avatar
		if (avatar.isNullOrEmpty()){
			// Only sex 1 passes 1; 0, null or any other value passes 0. A missing id becomes 0, so
			// sex 2 with a null id gives getAvatarRes(0, 0).
			if (item.sex==1){
				val avatarRes=VoiceoverAdapter.getAvatarRes(1,item.id?:0)
				GlideImageLoader.loadRoundedResource(holder.avatarIv, avatarRes, BannerUtils.dp2px(10f))
			}else{
				val avatarRes=VoiceoverAdapter.getAvatarRes(0,item.id?:0)
				GlideImageLoader.loadRoundedResource(holder.avatarIv, avatarRes, BannerUtils.dp2px(10f))
			}
		}else{
			GlideImageLoader.loadRoundedUrl(holder.avatarIv, avatar, BannerUtils.dp2px(10f))
		}

		// Both branches set visibility because holders are reused, and a badge left visible by an
		// earlier entry must be hidden.
		if (item.advanced==1){
			holder.ivMaxLevel.visibility=View.VISIBLE
		}else{
			holder.ivMaxLevel.visibility=View.GONE
		}
		
		holder.itemView.setClick {
			onItemClick(item)
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(ResourceIdsA.item_voice_over_data, parent, false)
		return ChildViewHolder(view)
	}
	
	class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val nameTv: TextView = view.findViewById(ViewIds.tv_name)
		val avatarIv: ImageView = view.findViewById(ViewIds.iv_voice_over_avatar)
		val ivMaxLevel: ImageView = view.findViewById(ViewIds.iv_voice_level)
	}
}
