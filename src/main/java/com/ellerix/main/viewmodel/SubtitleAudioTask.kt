/*
 * Submits one audio job per subtitle, keyed by list position, to a TaskRunner on the caller's
 * scope. It waits on waitForAll, then sets the loading flag on the UI side and logs the end.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import com.ellerix.aimaker.test.model.CreateVideoBean
import kotlinx.coroutines.CoroutineScope
import app.media.TaskRunner

internal suspend fun subtitleAudioTask(
    this_: CoroutineScope,
    createVideoBean: CreateVideoBean,
    model: AiMakerViewModel,
    targetVideoDir: String
) {
    val taskRunner = TaskRunner(scope = this_)

    createVideoBean.subtitles.forEachIndexed { iteratorIndex, subtitle ->
        taskRunner.submit(iteratorIndex) { index ->
            subtitleAudioItem(model, subtitle, targetVideoDir, createVideoBean, index)
        }
    }

    taskRunner.waitForAll()

    model.ui { subtitleAudioLoadingOn(model) }

    Logger.log("createAudio 结束")
}
