/*
 * Starts image-to-video generation for one scene with the subtitle matching the result's index.
 * When the callback reports failure, it sets the scene's video state to error, clears the image's
 * video loading flag and marks the image failed on the UI thread.
 */
package com.ellerix.main.activity.aimaker

import app.media.Logger
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.RequestImageResult
import com.ellerix.main.viewmodel.VideoCreateViewModel

suspend fun AiMakerActivity.createSubtitleVideo(result: RequestImageResult, images: ImageScene) {
    // If the index is past the subtitle list, the call returns without starting generation.
    val title = getCreateVideoBean().subtitles.getOrNull(result.index) ?: return
    val viewModel: VideoCreateViewModel = getSharedViewModel()
    viewModel.generateImageVideo(images, title) { videoCreated, it ->
        Logger.log("创建状态 $videoCreated ,$it")
        if (!videoCreated) {
            images.videoState = I2VVideoState.ERROR
            images.image.isLoadVideo = false
            runOnUiThread {
                markImageFailed(images.image.id)
            }
        }
    }
}
