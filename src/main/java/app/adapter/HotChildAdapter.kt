/*
 * Shows a list of HotChildItem entries in a RecyclerView, with one row layout for the whole list
 * chosen by the HotType given to the constructor. onCreateViewHolder inflates the binding for that
 * type and wraps it in the matching inner holder. onBindViewHolder then dispatches on the holder
 * class to fill the image and text, and for VOICE it reads a VoiceoverModelListItem stored in the
 * item. A tap on a row with a non-null item passes that item to block.
 */
package app.adapter

import app.media.logd
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader as GlideImageLoader
import app.media.Logger
import app.ui.binding.DoubleIconBinding
import app.ui.binding.IconLabelBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ItemImageTextBinding
import com.ellerix.main.bean.HotChildItem
import com.ellerix.main.bean.HotType
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.utils.setClick
import com.youth.banner.util.BannerUtils

/**
 * childList may hold nulls; such rows get an empty image URL and null text.
 */
class HotChildAdapter(
    val childList: List<HotChildItem?>,
    val type: HotType,
    val block: (HotChildItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = childList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so viewType is ignored and every row gets the holder
        // for type. The when is an expression with no else, so a new HotType value will not
        // compile until a branch is added here, and onBindViewHolder needs a matching holder
        // branch too.
        return when (type) {
            HotType.EFFECT -> EffectViewHolder(
                ItemCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HotType.NOVEL -> NovelViewHolder(
                IconLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HotType.VOICE -> VoiceViewHolder(
                DoubleIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HotType.TEXT_STYLE -> TextStyleViewHolder(
                ItemImageTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val item = childList[position]
        // Only one branch can match, because every holder in this adapter comes from the same
        // type.
        when (holder) {
            is NovelViewHolder -> {
                holder.binding.apply {
                    // A null item or null imageUrl reaches the loader as an empty string, with a
                    // corner value of 20.
                    GlideImageLoader.loadRoundedUrl(icon, item?.imageUrl.orEmpty(), 20)
                    label.text = item?.name
                }
            }

            is EffectViewHolder -> {
                holder.binding.apply {
                    GlideImageLoader.loadRoundedUrl(imgChild, item?.imageUrl.orEmpty().logd(), 20)
                    tvName.text = item?.name
                }
            }

            is TextStyleViewHolder -> {
                holder.binding.apply {
                    GlideImageLoader.loadRoundedUrl(image, item?.imageUrl.orEmpty(), 20)
                    title.text = ""
                }
            }

            is VoiceViewHolder -> {
                holder.binding.apply {
                    val anyTemp = item?.any
                    // Only a VoiceoverModelListItem sets the avatar and badge; label is set below
                    // for every row whatever any holds.
                    if (anyTemp is VoiceoverModelListItem) {

                        if (anyTemp.avatar.isNullOrEmpty()){
                            // No avatar: fall back to a placeholder chosen by sex (1) or default (0)
                            if (anyTemp.sex == 1) {
                                // A missing id is passed as 0. Placeholder and URL avatars both
                                // use a 10 dp corner radius.
                                GlideImageLoader.loadRoundedResource(
                                    avatar,
                                    VoiceoverAdapter.getAvatarRes(1, anyTemp.id?:0),
                                    BannerUtils.dp2px(10f)
                                )
                            } else {
                                GlideImageLoader.loadRoundedResource(
                                    avatar,
                                    VoiceoverAdapter.getAvatarRes(0, anyTemp.id?:0),
                                    BannerUtils.dp2px(10f)
                                )
                            }
                        }else{
                            GlideImageLoader.loadRoundedUrl(avatar, anyTemp.avatar, BannerUtils.dp2px(10f))
                        }
                        // Both outcomes are set explicitly because holders are reused: advanced
                        // equal to 1 shows the badge, and any other value hides it.
                        if (anyTemp.advanced == 1) {
                            badge.visibility = View.VISIBLE
                        } else {
                            badge.visibility = View.GONE
                        }
                    }
                    label.text = item?.name
                }
            }
        }
        // The listener is replaced on each bind, so a tap reports the row that is bound now. A
        // null entry is ignored when it is tapped.
        holder.itemView.setClick {
            item?.let { block(it) }
        }
    }

    /**
     * Each holder only keeps its binding; its class is what onBindViewHolder dispatches on.
     */
    inner class EffectViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NovelViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root)

    inner class TextStyleViewHolder(val binding: ItemImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VoiceViewHolder(val binding: DoubleIconBinding) :
        RecyclerView.ViewHolder(binding.root)

}
