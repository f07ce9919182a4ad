/*
 * Sets the model's loading flag; subtitleAudioTask calls it after waitForAll returns.
 */
package com.ellerix.main.viewmodel

internal fun subtitleAudioLoadingOn(model: AiMakerViewModel) {
    model.loadingState.value = true
}
