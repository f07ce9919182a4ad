/*
 * Routes each emitted Sentinel to a callback: Default calls onDefault and Idle calls onIdle, and
 * nothing else is done.
 */
package app.video

import kotlinx.coroutines.flow.FlowCollector

public class ErrorStateCollector(
    private val onDefault: () -> Unit,
    private val onIdle: () -> Unit,
) : FlowCollector<Sentinel> {
    override suspend fun emit(value: Sentinel): Unit {
        when (value) {
            is Sentinel.Default -> onDefault()
            is Sentinel.Idle -> onIdle()
        }
    }
}
