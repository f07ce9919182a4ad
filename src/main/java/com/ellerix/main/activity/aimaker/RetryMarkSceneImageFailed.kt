/*
 * Marks the scene's image failed by its id, in the same way as markSceneImageFailed.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.aimaker.test.model.ImageScene

suspend fun AiMakerActivity.retryMarkSceneImageFailed(scene: ImageScene) {
    markImageFailed(scene.image.id)
}
