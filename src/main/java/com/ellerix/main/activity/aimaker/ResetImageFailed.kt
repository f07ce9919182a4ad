/*
 * Passes -1 to markImageFailed in place of an image id.
 */
package com.ellerix.main.activity.aimaker

suspend fun AiMakerActivity.resetImageFailed() {
    markImageFailed(-1)
}
