/*
 * Adds one to progress for each successful subtitle; a null progress value throws.
 */
package com.ellerix.main.viewmodel

internal fun subtitleAudioSuccess(model: AiMakerViewModel) {
    model.progress.value = (model.progress.value!!) + 1
}
