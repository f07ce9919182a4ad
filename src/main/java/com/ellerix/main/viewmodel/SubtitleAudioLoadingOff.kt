/*
 * Clears the model's loading flag; subtitleAudioResult calls this when audio generation fails.
 */
package com.ellerix.main.viewmodel

internal fun subtitleAudioLoadingOff(model: AiMakerViewModel) {
    model.loadingState.value = false
}
