/*
 * Shows one resource (a voice, a text style or an effect) in a bottom sheet, fills a
 * DefaultUseConfigBean from it and passes that config to block when Apply is tapped. initView
 * checks data's runtime type to set the name, the preview image and the config fields. Voices also
 * get an audio preview through one MediaPlayer that playAudio, stopPlayAudio and the completion
 * listener share. The clip comes from a cached wav file when one exists, otherwise from a url
 * fetched through VoiceViewModel. onDestroy releases the player and sets it to null, so later
 * player calls are skipped.
 */
package app.voice

import app.imageloader.toJsonString
import app.media.log
import app.media.logd
import android.media.MediaPlayer
import androidx.lifecycle.ViewModelProvider
import app.adapter.VoiceoverAdapter
import app.dialog2.BaseBottomSheetDialog
import app.imageloader.ImageLoader as GlideImageLoader
import app.media.EventReporter
import app.res.DrawableIds
import app.ui.binding.CardAnimationBinding
import com.ellerix.aimaker.test.model.DefaultUseConfigBean
import com.ellerix.aimaker.test.model.EffectBean
import com.ellerix.aimaker.test.model.TextStyleItemInfo
import com.ellerix.main.App
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.tryRun
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.VoiceViewModel
import com.youth.banner.util.BannerUtils
import java.io.File

/**
 * data is expected to be a voice, text style or effect; any other type shows no details and
 * applies a default config. It is null only when the system makes the sheet anew (a rotation),
 * with no caller to apply to.
 */
class ResourceApplyDialog(var data: Any? = null, val block:(DefaultUseConfigBean) -> Unit = {}): BaseBottomSheetDialog<Any, CardAnimationBinding>() {

    val pendingItems = mutableListOf<Any>()
    // Created on first use and scoped to this sheet, so it is only built when a voice has no
    // cached clip.
    private val mVoiceViewModel by lazy {
        ViewModelProvider(this).get(VoiceViewModel::class.java)
    }
    // The one player reused for every preview; each use goes through a null-checked call because
    // onDestroy clears it.
    var mediaPlayer: MediaPlayer? = MediaPlayer()

    private fun playAudio(url: String) {
        // Stops any current clip first, which also reloads the avatar; a failure in any step shows
        // a toast instead of propagating.
        mediaPlayer?.let { mediaPlayer ->
            stopPlayAudio()
            try {
                GlideImageLoader.loadRoundedResource(vb.ivHeader, 0, BannerUtils.dp2px(10F))
                mediaPlayer.apply {
                    // reset returns a used player to its idle state so setDataSource is accepted
                    // again; prepare is synchronous, so a remote url blocks until it is ready.
                    reset()
                    setDataSource(url)
                    prepare()
                    start()
                }
                vb.icDubbersSelect.setVisible()
            } catch (e: Exception) {
                toast("play fail!")
            }
        }
    }

    private fun selectAudio(item: VoiceoverModelListItem) {
        log("VoiceoverModelListItem = ${item.toJsonString()}")
        val langId = item.lang_id.toString()
        // A locally cached clip is played directly; otherwise its url is fetched first
        val localPath = App.instance.cacheDir.absolutePath + "/audio/" + langId + "_" +item.voice + ".wav"
        if (File(localPath).exists()) {
            playAudio(localPath)
            return
        }
        mVoiceViewModel.fetchVoiceAudio(item.voice, langId) { url ->
            if (!url.isNullOrEmpty()){
                playAudio(url)
            }
        }
    }

    private fun setMediaPlayerListener() {
        // When a clip ends, the avatar and indicator are reset; an exception while doing so is
        // only logged.
        mediaPlayer?.setOnCompletionListener {
            log("播放结束")
            tryRun {
                stopPlayAudio()
            }.handle {
                log("停止音频异常")
            }
        }
    }

    private fun stopPlayAudio() {
        // The avatar is reloaded even when the player is null, before the early return.
        loadAvatar()
        log("停止音频> ")
        (mediaPlayer ?: return).apply{
            if (isPlaying){
                stop()
            }
        }
        vb.icDubbersSelect.gone()
    }

    override fun initData() {
        setMediaPlayerListener()
    }
    override fun initView() {
        // A sheet recreated by the system has no data and no caller, so it closes at once.
        if (data == null) {
            dismiss()
            return
        }
        // Starts as a default config; only the matching branch sets fields, so any other data type
        // yields an unchanged default.
        val config = DefaultUseConfigBean()
        vb.ivClose.setClick { dismiss() }
        vb.ivValue.setClick { }
        vb.ivHeader.gone()
        vb.icDubbersSelect.gone()
        vb.ivValue.setBackgroundResource(DrawableIds.valueBackground)
        when(data) {
            is VoiceoverModelListItem -> {
                EventReporter.reportWithValue("Resource_Click", "Option", "Voice")
                val item = (data as VoiceoverModelListItem)
                // A null id becomes "1".
                config.audioId = ((data as VoiceoverModelListItem).id ?: 1).toString()

                config.audioLang = (data as VoiceoverModelListItem).lang_id?.toString()
                config.audioName = (data as VoiceoverModelListItem).show_name

                vb.tvName.text = config.audioName
                vb.ivHeader.setVisible()
                // Tapping the preview toggles playback of the voice sample
                vb.ivValue.setClick {
                    if (mediaPlayer!!.isPlaying) {
                        stopPlayAudio()
                    } else {
                        vb.icDubbersSelect.setVisible()
                        selectAudio((data as VoiceoverModelListItem))
                    }
                }
                // Runs the handler right away, so the voice starts playing as the sheet opens.
                vb.ivValue.callOnClick()
            }
            is TextStyleItemInfo -> {
                EventReporter.reportWithValue("Resource_Click", "Option", "Text")
                vb.tvName.text = (data as TextStyleItemInfo).showName
                config.textStyle = (data as TextStyleItemInfo).guid
                GlideImageLoader.loadUrl(vb.ivValue, "https://static.example//app/resource/fontPreviewImage/" + (data as TextStyleItemInfo).thumbnailurl, 0)
                vb.ivValue.setBackgroundResource(DrawableIds.textValueBackground)
            }
            is EffectBean -> {
                EventReporter.reportWithValue("Resource_Click", "Option", "Effect")
                config.effect = (data as EffectBean)
                GlideImageLoader.loadUrl(vb.ivValue, (data as EffectBean).getUrl().logd(), 0)
                vb.tvName.text = config.effect?.name
            }
        }

        // config was filled in initView, so block gets the values fixed when the sheet opened.
        vb.tvApply.setClick {
            dismiss()
            when(data) {
                is EffectBean -> {
                    EventReporter.reportWithValue("Resource_Apply", "Option", "Effect")
                }
                is TextStyleItemInfo -> {
                    EventReporter.reportWithValue("Resource_Apply", "Option", "Text")
                }
                is VoiceoverModelListItem -> {
                    EventReporter.reportWithValue("Resource_Apply", "Option", "Voice")
                }
            }
            block(config)
        }

    }
    override fun onDestroy() {
        // Stops before release; nulling the field makes every later player call a no-op.
        stopPlayAudio()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun getViewBinding(): CardAnimationBinding {
        return CardAnimationBinding.inflate(layoutInflater)
    }

    // Shows the voice's avatar, or a bundled one chosen by sex when it has none
    fun loadAvatar() {
        // If data is not a voice, the cast in the else branch throws and runCatching discards it,
        // so nothing is loaded.
        runCatching {
            val item = (data as? VoiceoverModelListItem)
            if (!item?.avatar.isNullOrEmpty()){
                GlideImageLoader.loadRoundedUrl(vb.ivHeader, (data as VoiceoverModelListItem).avatar!!, BannerUtils.dp2px(10F))
                return
            }
            // Sex 1 picks the first avatar set; any other value, null included, picks set 0, and a
            // null id counts as 0.
            if ((data as? VoiceoverModelListItem)?.sex == 1) {
                GlideImageLoader.loadRoundedResource(vb.ivHeader, VoiceoverAdapter.getAvatarRes(1, (data as VoiceoverModelListItem).id ?: 0), BannerUtils.dp2px(10F))
            } else {
                GlideImageLoader.loadRoundedResource(vb.ivHeader, VoiceoverAdapter.getAvatarRes(0, (data as VoiceoverModelListItem).id ?: 0), BannerUtils.dp2px(10F))
            }
        }
    }

    override fun initClick() {

    }

    override fun setting() {
        setDraggable(false)
    }

}
