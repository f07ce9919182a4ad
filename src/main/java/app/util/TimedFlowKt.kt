package app.util

import kotlinx.coroutines.runBlocking
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * Upstream keeps being collected for 5 s after the last subscriber leaves.
 * (The owner was a context receiver; Kotlin 2.2 no longer has those, so it is a parameter.)
 */
fun <T : Any> Flow<T>.shareWhenStarted(
    owner: LifecycleOwner,
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): StateFlow<T> =
    stateIn(
        scope = owner.lifecycleScope,
        initialValue = initialValue,
        started = started
    )

/**
 * Blocks the calling thread until the flow emits once, then uses that value as the initial state.
 */
fun <T : Any> Flow<T>.shareWhenStartedAfterFirstValue(
    owner: LifecycleOwner,
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): StateFlow<T> =
    shareWhenStarted(
        owner = owner,
        started = started,
        initialValue = runBlocking { first() ?: initialValue }
    )

/**
 * View-model form: the flow as a StateFlow in viewModelScope, collected while subscribed (and 5 s
 * after the last subscriber leaves), starting from initialValue.
 */
fun <T> androidx.lifecycle.ViewModel.shareWhenStarted(
    flow: Flow<T>,
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L)
): StateFlow<T> =
    flow.stateIn(
        scope = viewModelScope,
        initialValue = initialValue,
        started = started
    )
