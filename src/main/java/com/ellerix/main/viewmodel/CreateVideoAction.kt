/*
 * Runs subtitle audio generation inside a new coroutineScope, so the call returns only after every
 * child coroutine launched in that scope completes.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.CreateVideoBean
import kotlinx.coroutines.coroutineScope

internal suspend fun createVideoAction(createVideoBean: CreateVideoBean, model: AiMakerViewModel, targetVideoDir: String) {
    coroutineScope {
        subtitleAudioTask(this@coroutineScope, createVideoBean, model, targetVideoDir)
    }
}
