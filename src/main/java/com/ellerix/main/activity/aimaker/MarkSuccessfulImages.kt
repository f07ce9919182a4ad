/*
 * Selects each section whose scene at the same index reports success; does nothing without a
 * controller.
 */
package com.ellerix.main.activity.aimaker

suspend fun AiMakerActivity.markSuccessfulImages() {
    getCreateVideoBean().images.forEachIndexed { index, scene ->
        if (scene.isSuccess()) {
            playbackController?.selectSection(index)
        }
    }
}
