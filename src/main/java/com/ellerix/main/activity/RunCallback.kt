package com.ellerix.main.activity

/**
 * Runs the given callback from within a coroutine.
 */
internal suspend fun runCallback(callback: () -> Unit) {
    // Runs on the caller's coroutine context. No dispatcher switch happens here.
    callback()
}
