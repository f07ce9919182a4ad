package com.ellerix.main.activity.aimaker

import ah.getItem
import ai.launch
import ai.u6e5u6e3u6e7_2
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.common.MessageListener
import app.events2.ActionType
import app.imageloader.DialogUtils
import app.imageloader.toJsonString
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.VideoLogReporter
import app.media2.VideoPlaybackController
import app.res.StringRes
import app.ui.binding.HomeScreenBinding
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.aimaker.test.model.RequestImageResult
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.runSafely
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.showView
import zg.LazyValue

class AiMakerActivity : BaseActivity(), MessageListener, InterstitialAdManager.AdLoadListener,
    StrokeTextView.Callback {

    private var selectedPosition = 0

    /**
     * 播放器控制
     */
    var playbackController: VideoPlaybackController? = null

    val viewModelLazy: LazyValue<*>

    // 图片下标 -> 生成图片的任务 id
    private var imageMap: MutableMap<Int, String> = mutableMapOf()

    companion object {

        /**
         * 更新图片的加载状态
         */
        fun updateImageLoadState(
            imgInfo: MakerImageBean,
            result: RequestImageResult,
            activity: AiMakerActivity
        ) {
            when {
                imgInfo.isFail -> {
                    VideoLogReporter.report("预览-图片${result.index} 加载失败")
                    activity.createVideoBean.isFail = true
                    imgInfo.isLoadVideo = false
                    runSafely {
                        Logger.d("imageMapTaskId = ${activity.imageMap.toJsonString()}")
                    }
                    // Only a scene with coin logs is rolled back. Its video state is reset first,
                    // then the IMAGE_2_VIDEO task is checked. On false needVideo is set back to
                    // true. On true the coin logs are cleared.
                    activity.createVideoBean.scenes.getItem(result.index)?.let { item ->
                        if (!item.coinLogs.isNullOrEmpty()) {
                            item.videoState = I2VVideoState.DEFAULT
                            item.needVideo = false
                            activity.checkVideoTask(
                                item.coinLogs ?: "", ActionType.IMAGE_2_VIDEO
                            ) {
                                Logger.d(
                                    "回退状态 $it , this.coinLogs = ${item.coinLogs}"
                                )
                                if (!it) {
                                    activity.lifecycleScope.launch(u6e5u6e3u6e7_2.`ۥ۟`()) {
                                        item.needVideo = true
                                    }
                                } else {
                                    item.needVideo = false
                                    item.coinLogs = null
                                }
                            }
                        }
                    }
                    // The "FREE_TYPE" entry only shows the free-type tip and stays in imageMap, so
                    // the Failed redraw event below is still tracked. Any other id, or "" when
                    // none is mapped, goes to checkVideoTask, whose callback drops the entry on
                    // true.
                    val taskId = activity.imageMap[result.index]
                    if (taskId == "FREE_TYPE") {
                        UserInfoStore.showFreeTypeTip()
                    } else {
                        activity.checkVideoTask(taskId ?: "", ActionType.CREATE_IMAGE) {
                            if (it) {
                                activity.imageMap.remove(result.index)
                            }
                        }
                    }
                    // This check runs after checkVideoTask is started, so if its callback has
                    // already removed the entry, no Failed event is tracked.
                    if (activity.imageMap.containsKey(result.index)) {
                        EventReporter.track(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Failed"
                        )
                    }
                    (activity.binding as HomeScreenBinding).ivImageError.setVisible()
                }

                imgInfo.isSuccess -> {
                    // Read before the remove below, otherwise isRedraw would always be false.
                    val isRedraw = activity.imageMap.containsKey(result.index)
                    activity.imageMap.remove(result.index)
                    if (isRedraw) {
                        EventReporter.track(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Success"
                        )
                    }
                    VideoLogReporter.report("预览-图片${result.index} 加载成功")
                }

                // Same failure handling as isFail, but without the scene rollback or the
                // createVideoBean fail flag.
                imgInfo.state == MakerImageState.RELOAD_FAIL -> {
                    VideoLogReporter.report(
                        Logger.d("预览-图片重试 ${result.index} 加载失败")
                    )
                    val taskId = activity.imageMap[result.index]
                    if (taskId == "FREE_TYPE") {
                        UserInfoStore.showFreeTypeTip()
                    } else {
                        activity.checkVideoTask(taskId ?: "", ActionType.CREATE_IMAGE) {
                            if (it) {
                                activity.imageMap.remove(result.index)
                            }
                        }
                    }
                    if (activity.imageMap.containsKey(result.index)) {
                        EventReporter.track(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Failed"
                        )
                    }
                    (activity.binding as HomeScreenBinding).ivImageError.setVisible()
                }

                imgInfo.state == MakerImageState.RELOAD_NSFW -> {
                    VideoLogReporter.report(
                        Logger.d("预览-图片重试 ${result.index} NSFW 失败")
                    )
                    // A failure here is ignored. The same index is reloaded again after the when
                    // block.
                    runCatching {
                        activity.imageFragment.reloadImage(result.index)
                    }
                    val taskId = activity.imageMap[result.index]
                    if (taskId == "FREE_TYPE") {
                        UserInfoStore.showFreeTypeTip()
                    } else {
                        activity.checkVideoTask(taskId ?: "", ActionType.CREATE_IMAGE) {
                            if (it) {
                                activity.imageMap.remove(result.index)
                            }
                        }
                    }
                    if (activity.imageMap.containsKey(result.index)) {
                        EventReporter.track(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Failed"
                        )
                    }
                    (activity.binding as HomeScreenBinding).ivImageError.setVisible()
                }
            }
            // Runs for every state. It refreshes the reported index, then the controller's current
            // index, which may be a different scene.
            activity.playbackController?.setIndex(result.index)
            activity.imageFragment.reloadImage(result.index)
            activity.refreshPreview(result.index)
            activity.playbackController?.currentIndex()?.let {
                activity.refreshPreview(it)
            }
            activity.refreshImageStatus()
            if (imgInfo.isNSFW) {
                EventReporter.trackEvent("Video_Creation_Sexy")
            }
        }

        // Order matters: loading or failed images block export first, then the first NSFW image is
        // tipped and played, and only then does export start.
        private fun checkImagesBeforeGenerate(activity: AiMakerActivity) {
            val exists = activity.createVideoBean.images
                .any { image ->
                    image.isLoading || image.isFail
                }
            if (exists) {
                activity.showWaitTip(activity.getString(StringRes.waitImageLoading))
                activity.dismissLoading()
                return
            }
            val image = activity.createVideoBean.images
                .firstOrNull { image ->
                    image.isNSFW
                }
            if (image != null) {
                // A failure in the tip, dismiss or play is swallowed. Export is skipped either
                // way.
                runCatching {
                    activity.showNsfwTip(activity.getString(StringRes.nsfwImageTip))
                    activity.dismissLoading()
                    activity.playbackController?.playTask(image.id)
                }
                return
            }
            activity.playbackController?.pause()
            activity.startExport()
        }

        fun onAliasConfirm(
            activity: AiMakerActivity,
            isVideo: Boolean,
            alias: String,
            dismiss: () -> Unit
        ) {
            activity.createVideoBean.scenes.filter { scene ->
                scene.videoTaskId != null && (scene.videoState == I2VVideoState.CREATING
                        || scene.videoState == I2VVideoState.WAITING)
            }
            activity.prepareAlias(isVideo, alias, dismiss)
        }

        /**
         * 播放/暂停切换
         */
        fun togglePlayback(activity: AiMakerActivity) {
            // With a null controller both checks are false, so nothing happens.
            if (activity.playbackController?.isPlaying() == true) {
                activity.playbackController?.pause()
            } else if (activity.playbackController?.isPlaying() == false) {
                activity.playbackController?.play()
            }
        }

        /**
         * 重新生成图片，无网络时弹出提示
         */
        fun retryImages(activity: AiMakerActivity) {
            // When offline the network dialog is shown at most once and no redraw event is
            // tracked.
            if (!DialogUtils.isNetworkAvailable(activity)) {
                if (!activity.networkDialog.isShowing) {
                    activity.networkDialog.show()
                }
                Logger.d("进入 showVideoFailDialog ，弹无网络")
                return
            }
            EventReporter.track("Video_Creation_Picture_Redraw_Process", "Source", "Retry")
            // The images are regenerated before the status refresh so the refresh sees the new
            // state.
            activity.viewModel2.regenerateImages(activity.createVideoBean, true)
            activity.refreshImageStatus()
        }

        fun retryImageToVideo(activity: AiMakerActivity) {
            // The retry state is reset before the coin payment, and onRetryImage gets the payment
            // result.
            activity.resetRetryState()
            activity.requestCoinPayment(
                AiMakerConfigCache.coinCreateRole(),
                ActionType.IMAGE_2_VIDEO
            ) {
                onRetryImage(activity, it)
            }
        }
    }

    private fun handleImageResult(result: RequestImageResult?) {
        Logger.d("imageResult 图片加载index ：${result?.index} , $result")
        // Index -1 is the signal to reload every image and refresh the preview at the current
        // index, or -1 with no controller.
        if (result?.index == -1) {
            imageFragment.reloadImageAll()
            refreshImageStatus()
            refreshPreview(playbackController?.currentIndex() ?: -1)
            return
        }
        val imgData = createVideoBean.images.getItem(result?.index ?: -1) ?: return
        imgData.loadStatus = result!!.loadStatus
        Logger.d("图片加载index ：${result.index} ,图片状态：${result.loadStatus} , ${imgData.state}")
        // updateImageLoadState changes views and imageMap, so it is run on the UI thread.
        runOnUiThread {
            updateImageLoadState(imgData, result, this)
        }
    }

    private fun showImageCountLayout(activity: AiMakerActivity) {
        (activity.binding as HomeScreenBinding).llImageCount.showView()
    }

    /**
     * 播放/暂停
     */
    private fun onPlayButtonClick(activity: AiMakerActivity, view: View) {
        // Unlike togglePlayback, any non-playing state, including a null controller, takes the
        // play branch and stops the audio preview.
        if (activity.playbackController?.isPlaying() == true) {
            activity.playbackController?.pause()
        } else {
            activity.playbackController?.play()
            activity.audioFragment.stopPlayAudio()
        }
    }

    private fun applySelectedVoiceover() {
        audioFragment.selectAudio?.let {
            applyVoiceover(it)
        }
    }

    private var currentTaskId: String? = null
}
