package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader as GlideImageLoader
import app.res.DrawableIds
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.utils.setClick
import com.youth.banner.util.BannerUtils

/**
 * Voice grid with one selected voice. A tap selects the row and tells the listener; the selected
 * row shows the playing mark while setPlaying(true) holds.
 */
class VoiceoverAdapter(
    private val context: Context,
    private val list: List<VoiceoverModelListItem>
) : RecyclerView.Adapter<VoiceoverAdapter.VoiceoverViewHolder>() {

    private var listener: OnAudioSelectListener? = null
    private var selectedItem: VoiceoverModelListItem? = null
    private var playing = false

    interface OnAudioSelectListener {
        fun selectAudio(bean: VoiceoverModelListItem)
    }

    fun setOnAudioSelectListener(listener: OnAudioSelectListener?) {
        this.listener = listener
    }

    fun getSelectedItem(): VoiceoverModelListItem? = selectedItem

    fun setSelectedItem(item: VoiceoverModelListItem?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VoiceoverViewHolder, position: Int) {
        val item = list[position]
        holder.nameTv.text = item.show_name
        val avatar = item.avatar
        if (avatar.isNullOrEmpty()) {
            GlideImageLoader.loadRoundedResource(
                holder.avatarIv, getAvatarRes(if (item.sex == 1) 1 else 0, item.id ?: 0), BannerUtils.dp2px(10f)
            )
        } else {
            GlideImageLoader.loadRoundedUrl(holder.avatarIv, avatar, BannerUtils.dp2px(10f))
        }
        holder.ivMaxLevel.visibility = if (item.advanced == 1) View.VISIBLE else View.GONE
        val selected = selectedItem == item
        item.isSelect = selected
        holder.itemView.setBackgroundResource(
            if (selected) DrawableIds.shape_voice_selected_bg else DrawableIds.shape_voice_unselected_bg
        )
        holder.playIv.visibility = if (selected && playing) View.VISIBLE else View.GONE
        holder.itemView.setClick {
            selectedItem = item
            listener?.selectAudio(item)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceoverViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIdsA.item_voice_over_data, parent, false)
        return VoiceoverViewHolder(view)
    }

    class VoiceoverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(ViewIds.tv_name)
        val avatarIv: ImageView = view.findViewById(ViewIds.iv_voice_over_avatar)
        val ivMaxLevel: ImageView = view.findViewById(ViewIds.iv_voice_level)
        val playIv: ImageView = view.findViewById(ViewIds.iv_voice_play)
    }

    companion object {
        /**
         * Bundled avatar for a voice without one: sex 1 gets the female picture, any other value
         * the male one.
         */
        fun getAvatarRes(sex: Int, id: Int): Int =
            if (sex == 1) DrawableIds.AVATAR_FEMALE else DrawableIds.AVATAR_MALE
    }
}
