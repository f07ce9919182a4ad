/*
 * Ignores the error and runs the fallback execute instead.
 */
package com.ellerix.main.fragment.home

class LoadVoiceErrorCallback(
    private val execute: () -> Unit,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        execute()
    }
}
