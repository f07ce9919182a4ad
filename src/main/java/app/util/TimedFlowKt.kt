package app.util

import kotlinx.coroutines.runBlocking
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import di.Flow
import di.SharingStarted
import di.StateFlow
import di.first
import di.stateIn

context(LifecycleOwner)
/**
 * Upstream keeps being collected for 5 s after the last subscriber leaves.
 */
inline fun <T : Any> Flow<T>.shareWhenStarted(
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): StateFlow<T> =
    stateIn(
        scope = lifecycleScope,
        initialValue = initialValue,
        started = started
    )

context(LifecycleOwner)
/**
 * Blocks the calling thread until the flow emits once, then uses that value as the initial state.
 */
fun <T : Any> Flow<T>.shareWhenStartedAfterFirstValue(
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): StateFlow<T> =
    shareWhenStarted(
        started = started,
        initialValue = runBlocking { first() ?: initialValue }
    )
