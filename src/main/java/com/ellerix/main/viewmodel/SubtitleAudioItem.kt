/*
 * Generates audio for one subtitle through the model, and passes the callback's success flag, with
 * the subtitle's index, on to subtitleAudioResult.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.CreateVideoBean

internal suspend fun subtitleAudioItem(
    model: AiMakerViewModel,
    subtitle: String,
    targetVideoDir: String,
    createVideoBean: CreateVideoBean,
    index: Int
) {
    model.generateAudio(
        text = subtitle,
        index = index,
        targetVideoDir = targetVideoDir,
        createVideoBean = createVideoBean
    ) { result ->
        subtitleAudioResult(index, model, result)
    }
}
