package com.ellerix.main.activity.aimaker

import app.util.ListUtils
import com.ellerix.main.utils.gone
import app.media.Logger
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateSceneVideoTask(
    private val activity: AiMakerActivity,
    private val scene: ImageScene
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subtitles = activity.createVideoBean.subtitles
        val playbackController = activity.playbackController
        // Uses the player's current index, read on the main thread (the player refuses other
        // threads), or -1 when there is no controller; a null subtitle ends the task without
        // generating anything.
        val subtitle = ListUtils.getItemOrNull(
            subtitles,
            if (playbackController != null) withContext(Dispatchers.Main) { playbackController.sectionAt(null) } else -1
        ) as String?
        if (subtitle == null) return
        val sharedViewModel =
            activity.getSharedViewModel()
        // the third parameter is left at its default value
        sharedViewModel.generateImageVideo(scene, subtitle) { success: Boolean, scene: ImageScene ->
            activity.dismissLoading()
            Logger.log("创建状态 $success ,$scene")
            // On failure, ERROR goes on the callback's scene but loadVideo is cleared on this
            // task's scene. View updates are posted to the UI thread.
            if (!success) {
                scene.videoState = I2VVideoState.ERROR
                this.scene.image.isLoadVideo = false
                activity.runOnUiThread {
                    activity.markImageFailed(
                        this.scene.image.id
                    )
                }
            } else {
                activity.runOnUiThread {
                    activity.binding.llVideoFail.gone()
                }
            }
        }
    }
}
