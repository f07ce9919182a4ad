/*
 * Uses the view model's current bean to send a checked prompt for a scene either to video
 * generation or to image generation.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.ImageScene
import maker.isVideoRequired

internal class ImageCheckContinuation(
    private val viewModel: VideoCreateViewModel,
    private val scene: ImageScene,
    private val function: (Boolean, ImageScene) -> Unit,
) {
    suspend operator fun invoke(prompt: String) {
        if (viewModel.currentBean().isVideoRequired()) {
            // The scene image id is passed in the index position.
            viewModel.generateVideo(prompt, scene.image.id, scene, viewModel.currentBean(), function)
        } else {
            viewModel.generateImage(prompt, scene.image.id, scene, function)
        }
    }
}
