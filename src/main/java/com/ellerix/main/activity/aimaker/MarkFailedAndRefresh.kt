/*
 * Marks an image failed, then refreshes the preview at the controller's sectionAt(null), or at -1
 * when there is no controller.
 */
package com.ellerix.main.activity.aimaker

suspend fun AiMakerActivity.markFailedAndRefresh(index: Int) {
    markImageFailed(index)
    this.playbackController?.also {
        refreshPreview(it.sectionAt(null))
    } ?: refreshPreview(-1)
}
