/*
 * Marks the scene's image failed, looked up by the image's id.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.aimaker.test.model.ImageScene

suspend fun AiMakerActivity.markSceneImageFailed(scene: ImageScene) {
    markImageFailed(scene.image.id)
}
