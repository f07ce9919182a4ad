/*
 * Shows a list of video styles, each as a name and an image over a background that marks the
 * selected style. Tapping an image calls select, which passes the model to onSubscribe and then
 * records it. After that, onStyleClickListener is told about the tap. Each row's highlight is
 * decided when the row is bound, by comparing its id with selectedModel.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.Logger
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.utils.addClickScale

class VideoStyleAdapter(
	private val context: Context,
	private var items: MutableList<VideoStyleModel>,
	private val onSubscribe : ((model: VideoStyleModel) -> Unit) = {  }
) : RecyclerView.Adapter<VideoStyleAdapter.StyleViewHolder>() {
	
	// 记录当前选中的模型
	var selectedModel: VideoStyleModel? = null
		// Only select changes it, so other code can read the selection but cannot set it.
		private set

	interface OnStyleClickListener{
		fun onStyleClick(model: VideoStyleModel)
	}
	var onStyleClickListener : OnStyleClickListener? = null
	
	
	
	override fun getItemCount(): Int = items.size
	
	override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
		val model = items[position]
		holder.nameTv.text = model.name
		holder.imageIv.setImageResource(model.image)
		
		// 处理图片点击事件
		holder.imageIv.setOnClickListener {
			Logger.log("点击了图片 $onStyleClickListener")
			// This runs before the listener, so by the time onStyleClick fires, selectedModel
			// already holds this model.
			select(model)
			// 通知点击事件
			onStyleClickListener?.onStyleClick(model)
		}

		holder.maskIv.addClickScale()
		// 更新选中状态
		if (selectedModel != null && selectedModel?.id == model.id) {
			// Rows match by id, so a different instance with the same id is still highlighted.
			holder.bgView.setBackgroundResource(DrawableIds.shape_select_bg)
		} else {
			holder.bgView.setBackgroundResource(ColorIds.color_f4f4f4)
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(ResourceIdsA.item_video_style, parent, false)
		return StyleViewHolder(view)
	}



	fun select(model: VideoStyleModel) {
		// onSubscribe runs while selectedModel still holds the previous choice, so it can compare
		// the old and new models. No rows are rebound here.
		onSubscribe.invoke(model)
		selectedModel = model
	}
	
	inner class StyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val imageIv: ImageView = view.findViewById(ViewIds.iv_video_style_image)
		val maskIv: ImageView = view.findViewById(ViewIds.iv_video_style_image_mask)
		val nameTv: TextView = view.findViewById(ViewIds.tv_video_style_name)
		val bgView: View = view.findViewById(ViewIds.iv_video_style_bg)
	}
}
