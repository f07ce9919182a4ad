package com.ellerix.main.activity.aimaker

import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.hide
import com.ellerix.main.utils.isTrue
import com.ellerix.main.utils.setVisible
import app.common.MessageListener
import databinding.ActivityAiMakerBinding
import json.toJson
import maker.isImageStage
import maker.isVideoStage
import app.media.InterstitialAdManager
import media.log
import app.media2.VideoPlaybackController

class AiMakerActivity : BaseActivity<ActivityAiMakerBinding>(), MessageListener,
    InterstitialAdManager.AdLoadListener, StrokeTextView.TouchListener {

    var playbackController: VideoPlaybackController? = null

    fun refreshPreview(it: Int) {
        log("切换指定图片 loadState ${it}")

        // An index outside the list changes nothing.
        getCreateVideoBean().images.getOrNull(it)?.let { state ->
            // 根据图片类型更新加载ui
            log("切换指定图片 loadState ${state.toJson()}")

            // The first matching state wins, in the order NSFW, failure, loading, ready. Exactly
            // one of the four panels ends up visible.
            if (state.isNSFW) {
                binding.llFail.hide()
                binding.llLoading.hide()
                binding.llI2v.hide()
                binding.llR18.setVisible()
            } else if (state.isNSFW) {
                binding.llFail.hide()
                binding.llLoading.hide()
                binding.llR18.setVisible()
                binding.llI2v.hide()
            } else if (state.isFail) {
                binding.llFail.setVisible()
                binding.llLoading.hide()
                binding.llR18.hide()
                binding.llI2v.hide()
            } else if (state.state == MakerImageState.RELOAD_FAIL) {
                binding.llFail.setVisible()
                binding.llLoading.hide()
                binding.llR18.hide()
                binding.llI2v.hide()
            } else if (state.isLoading) {
                binding.llFail.hide()
                binding.llLoading.setVisible()
                binding.llR18.hide()
                binding.llI2v.hide()
            } else {
                binding.llFail.hide()
                binding.llLoading.hide()
                binding.llR18.hide()
                binding.llI2v.setVisible()
            }

            if (state.isLoadVideo) {
                binding.llI2v.hide()
            }
        }
        // 动图   无任务id：非动图 -> 不管   ，有任务id，
        getCreateVideoBean().scenes.getOrNull(it)?.let { state ->
            log("刷新状态 , 图转动图小窄条 ,${binding.gifProgress.dslSelector.`ۥ۟ۢ`()}")

            // This runs after the image checks, so a scene stage or video error overrides what
            // they set on llI2v.
            if (state.isImageStage()) {
                binding.llI2v.hide()
            }

            if (state.isVideoStage()) {
                binding.llI2v.hide()
            }

            // An ERROR state shows the retry bar and the small I2V button even without a task id,
            // and even when the checks above hid the button.
            if (state.videoTaskId.isNullOrEmpty() && state.videoState != I2VVideoState.ERROR) {
                // 无任务id：非动图,失败   ->隐藏
                // 无任务id：非动图 ，成功  ->隐藏
                binding.llVideoFail.hide()
            } else if (state.videoState == I2VVideoState.ERROR) {
                binding.llVideoFail.setVisible() // 错误
                binding.llI2v.setVisible() // 显示图转动图小按钮
            } else {
                binding.llVideoFail.hide()
            }
        }
    }

    fun selectImage2(it: Int) {
        playbackController?.seekTo(it)

        // A null controller counts as not playing and takes the subtitle path.
        if (!isTrue(playbackController?.isPlaying)) {
            onSubtitleUpdated(null, it)
        } else {
            refreshPreview(it)
        }
    }

    fun getCurrentScene(): ImageScene? {
        // A null position becomes -1, which getOrNull turns into null instead of throwing.
        return getCreateVideoBean().scenes.getOrNull(this.getPlayerPosition() ?: -1)
    }

}
