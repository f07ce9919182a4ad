package com.ellerix.main.viewmodel

import app.media.Logger
import kotlinx.coroutines.delay

// On failure the loading state is switched off and the running job is cancelled.
internal suspend fun subtitleAudioResult(index: Int, model: AiMakerViewModel, result: Boolean) {
    if (!result) {
        model.ui { subtitleAudioLoadingOff(model) }
        model.job?.cancel()
        return
    }
    // Only a true result reaches here: wait 20 ms, then add one to progress.
    delay(20L)
    Logger.log("音频合成成功$index", "aimakertest")
    model.ui { subtitleAudioSuccess(model) }
}
