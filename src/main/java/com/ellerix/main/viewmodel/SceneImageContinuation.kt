/*
 * Checks a scene image and reports false on failure; on success it passes the prompt, with the
 * given bean and index, to ImageVideoContinuation.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ImageScene

internal class SceneImageContinuation(
    private val viewModel: VideoCreateViewModel,
    private val scene: ImageScene,
    private val function: (Boolean, ImageScene) -> Unit,
    private val bean: CreateVideoBean,
    private val index: Int,
) {
    // The received value is not used.
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(value: Int) {
        viewModel.checkImage(
            scene.image?.imagePath ?: "",
            {
                // Unlike GenerateVideoContinuation, this path leaves scene.needVideo unchanged.
                function(false, scene)
            },
            {
                ImageVideoContinuation(bean, viewModel, index, scene, function)(it)
            })
    }
}
