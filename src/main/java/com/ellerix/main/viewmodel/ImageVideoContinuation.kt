/*
 * Works like ImageCheckContinuation, but with the bean and index given by the caller, so they can
 * differ from the view model's current bean.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ImageScene
import maker.isVideoRequired

internal class ImageVideoContinuation(
    private val bean: CreateVideoBean,
    private val viewModel: VideoCreateViewModel,
    private val index: Int,
    private val scene: ImageScene,
    private val function: (Boolean, ImageScene) -> Unit,
) {
    suspend operator fun invoke(prompt: String) {
        // The bean chosen here is also passed to generateVideo.
        if (bean.isVideoRequired()) {
            viewModel.generateVideo(prompt, index, scene, bean, function)
        } else {
            viewModel.generateImage(prompt, index, scene, function)
        }
    }
}
