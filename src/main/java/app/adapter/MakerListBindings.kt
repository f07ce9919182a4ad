/*
 * Builds three BindingAdapter lists: two BGM lists, one on the home screen and one on the maker
 * screen, and one list of voice performers. Each binder casts the holder's itemBinding to the
 * binding type its adapter inflates, then sets every view's state from the item's flags and, for
 * BGM rows, from the row position. The two BGM binders share the same rules, and bindHeader adds
 * one extra selection marker. The voice binder combines selection, voice presence, advanced,
 * playing state and avatar source.
 */
package app.adapter

import app.adapter2.BindingAdapter
import app.adapter2.BindingViewHolder
import android.content.Context
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.databinding.ItemHomeBgmBinding
import com.ellerix.main.databinding.ItemMakerBgmBinding
import com.ellerix.main.databinding.ItemMakerVoiceBinding
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.invisible
import com.ellerix.main.utils.setVisible
import com.youth.banner.util.BannerUtils
import app.imageloader.ImageLoader as GlideImageLoader
import app.media.Logger
import app.res.DrawableIds
import app.res.StringRes

// ---------- 首页 BGM 列表 Adapter ----------
fun overlayAdapter(list: List<BGMInfo>, context: Context) = BindingAdapter(
    ItemHomeBgmBinding::inflate,
    list
) { pos, item ->
    bindOverlay(this, pos, item)
}

/**
 * Every view is set on both sides of each branch because recycled holders keep whatever state the
 * previous row left.
 */
private fun bindOverlay(holder: BindingViewHolder, pos: Int, item: BGMInfo) {
    // This cast works only because overlayAdapter inflates ItemHomeBgmBinding; pairing this binder
    // with another layout throws ClassCastException.
    val binding = holder.itemBinding as ItemHomeBgmBinding
    binding.tvName.setText(item.getLocalName())
    if (item.isSelected) {
        binding.ivMask.setVisible()
    } else {
        binding.ivMask.gone()
    }
    // Position alone decides the row's role, whatever the item: row 0 shows the disable icon, row
    // 1 the upload icon, and every later row the preview label.
    when (pos) {
        0 -> {
            binding.ivDisable.setVisible()
            binding.tvPreview.gone()
            binding.ivUpload.gone()
        }
        1 -> {
            binding.ivDisable.gone()
            binding.tvPreview.gone()
            binding.ivUpload.setVisible()
        }
        else -> {
            binding.ivDisable.gone()
            binding.tvPreview.setVisible()
            binding.ivUpload.gone()
        }
    }

    // The animation is cancelled as well as hidden, so a recycled row does not carry over one that
    // is running.
    if (item.isLoading) {
        binding.lvLoading.setVisible()
        binding.lvLoading.playAnimation()
    } else {
        binding.lvLoading.gone()
        binding.lvLoading.cancelAnimation()
    }
}

// ---------- 配音员列表 Adapter ----------
fun itemAdapter(context: Context, list: List<VoiceoverModelListItem>) = BindingAdapter(
    ItemMakerVoiceBinding::inflate,
    list
) { pos, item ->
    bindItem(context, this, pos, item)
}

private fun bindItem(
    context: Context,
    holder: BindingViewHolder,
    pos: Int,
    item: VoiceoverModelListItem
) {
    val binding = holder.itemBinding as ItemMakerVoiceBinding
    binding.tvShowName.setText(item.show_name)
    // This test fails only for a selected item with a null or empty voice, which goes to the final
    // else. Inside it, a selected item therefore always has a voice.
    if(!item.voice.isNullOrEmpty() || !item.isSelect){
        // Selected with a voice: the adjust label and icon show over the selection mask, and the
        // image layer is made invisible.
        if(true == item.isSelect){
            binding.tvAdjust.setText(context.getString(StringRes.ADJUST))
            binding.tvAdjust.setVisible()
            binding.ivAdjust.setVisible()
            binding.ivDisable.gone()
            binding.layImg.invisible()
            binding.maskSelect.setVisible()
            binding.ivChange.gone()
        }else if(1  == if (item.voice.isNullOrEmpty()) 0 else 1){
            binding.tvAdjust.gone()
            binding.ivAdjust.gone()
            binding.icDubbers.setVisible()
            binding.ivDisable.gone()
            binding.layImg.setBackgroundResource(0)
            binding.layImg.setVisible()
            binding.maskSelect.gone()
            binding.ivChange.gone()
        }else if(!item.voice.isNullOrEmpty()){
            Logger.log("别的情况")
        }else{
            binding.tvAdjust.gone()
            binding.ivAdjust.gone()
            binding.icDubbers.gone()
            binding.ivDisable.setVisible()
            binding.layImg.setBackgroundResource(DrawableIds.BACKGROUND)
            binding.layImg.setVisible()
            binding.maskSelect.gone()
            binding.ivChange.gone()
        }
    }else{
        binding.tvAdjust.gone()
        binding.ivAdjust.gone()
        binding.icDubbers.gone()
        binding.ivDisable.setVisible()
        binding.layImg.invisible()
        binding.maskSelect.setVisible()
        binding.ivChange.gone()
    }

    if(item.advanced == 1){
        binding.ivPlus.setVisible()
    }else{
        binding.ivPlus.gone()
    }

    // A playing row swaps the avatar for the animated icon. A row that is not playing leaves
    // icDubbers as the branches above set it.
    if(item.isPlay){
        binding.icDubbersSelect.setVisible()
        binding.icDubbersSelect.playAnimation()
        binding.icDubbers.gone()
    }else{
        binding.icDubbersSelect.gone()
        binding.icDubbersSelect.cancelAnimation()
    }

    // This runs last, so sex == -1 hides the avatar even where an earlier branch showed it. A
    // non-empty avatar URL wins over the sex-based resource, and both use 10dp corners.
    if(!item.avatar.isNullOrEmpty()){
        GlideImageLoader.loadUrl(binding.icDubbers, item.avatar, BannerUtils.dp2px(10f))
    }else{
        val sex = item.sex
        if(sex == 1 ){
            // A null id picks the resource as id 0. Any sex other than 1 or -1, including null,
            // uses set 0.
            GlideImageLoader.loadRoundedResource(binding.icDubbers, VoiceoverAdapter.getAvatarRes(1,item.id?:0), BannerUtils.dp2px(10f))
        }else if(sex == -1){
            binding.icDubbers.gone()
        }else{
            GlideImageLoader.loadRoundedResource(binding.icDubbers, VoiceoverAdapter.getAvatarRes(0, item.id?:0), BannerUtils.dp2px(10f))

        }
    }

}

// ---------- 制作页 BGM 列表 Adapter ----------
fun headerAdapter(list: List<BGMInfo>, context: Context) = BindingAdapter(
    ItemMakerBgmBinding::inflate,
    list
) { pos, item -> bindHeader(this, pos, item) }

/**
 * Follows the same rules as bindOverlay, and also shows ivV on selected rows.
 */
private fun bindHeader(holder: BindingViewHolder, pos: Int, item: BGMInfo) {
    val binding = holder.itemBinding as ItemMakerBgmBinding
    binding.tvName.setText(item.getLocalName())
    if(item.isSelected) {
        binding.ivMask.setVisible()
        binding.ivV.setVisible()
    } else {
        binding.ivMask.gone()
        binding.ivV.gone()
    }
    // This runs after the selection check, so row 0 hides ivV even when its item is selected.
    when (pos) {
        0 -> {
            binding.ivDisable.setVisible()
            binding.tvPreview.gone()
            binding.ivUpload.gone()
            binding.ivV.gone()
        }
        1 -> {
            binding.ivDisable.gone()
            binding.tvPreview.gone()
            binding.ivUpload.setVisible()
        }
        else -> {
            binding.ivDisable.gone()
            binding.tvPreview.setVisible()
            binding.ivUpload.gone()
        }
    }
    if (item.isLoading) {
        binding.lvLoading.setVisible()
        binding.lvLoading.playAnimation()
    } else {
        binding.lvLoading.gone()
        binding.lvLoading.cancelAnimation()
    }


}
