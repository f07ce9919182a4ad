/*
 * Calls createVideoStart, then starts one task keyed by the scene position that runs
 * updateSceneRoleFill, and waits on the runner before returning.
 */
package com.ellerix.main.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.ellerix.aimaker.test.model.CreateVideoBean
import app.media.TaskRunner

internal suspend fun AiMakerViewModel.runSceneRoleFills(
    scope: CoroutineScope,
    createVideoStart: () -> Unit,
    position: Int,
    createVideoBean: CreateVideoBean,
) {
    val taskRunner = TaskRunner(scope = scope)
    createVideoStart()
    taskRunner.start(position) {
        updateSceneRoleFill(createVideoBean, position)
    }
    taskRunner.waitForAll()
}
