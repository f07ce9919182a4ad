/*
 * Runs one scene's role-fill work inside coroutineScope, so this call returns only after every
 * coroutine started in that scope finishes.
 */
package com.ellerix.main.viewmodel

import kotlinx.coroutines.coroutineScope
import com.ellerix.aimaker.test.model.CreateVideoBean

suspend fun AiMakerViewModel.runRoleFillTasks(
    createVideoStart: () -> Unit,
    position: Int,
    createVideoBean: CreateVideoBean,
) {
    coroutineScope {
        runSceneRoleFills(this, createVideoStart, position, createVideoBean)
    }
}
