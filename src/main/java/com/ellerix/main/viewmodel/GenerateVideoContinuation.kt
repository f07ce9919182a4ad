/*
 * Runs one scene through the image-to-video path: it marks the scene as waiting, sets a new video
 * seed on the main thread, and then checks the scene image. A failed check clears the scene's
 * video flag and reports false; a passing check hands the prompt on to ImageCheckContinuation.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GenerateVideoContinuation(
    private val scene: ImageScene,
    private val viewModel: VideoCreateViewModel,
    private val function: (Boolean, ImageScene) -> Unit,
) {
    /**
     * runCatching wraps any exception thrown by these steps in the returned Result, so the caller
     * does not see it thrown.
     */
    suspend operator fun invoke() = runCatching<_>() {
        scene.videoState = I2VVideoState.WAITING
        withContext(Dispatchers.Main) {
            VideoSeedContinuation(viewModel)()
        }
        // A scene without an image is still checked, using an empty path.
        viewModel.checkImage(
            imageUrl = scene.image?.imagePath ?: "",
            errorResult = {
                scene.needVideo = false
                function(false, scene)
            },
            prompt = {
                ImageCheckContinuation(viewModel, scene, function)(it)
            })
    }
}
