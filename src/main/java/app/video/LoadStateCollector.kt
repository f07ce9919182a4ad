/*
 * Collects LoadState values and calls the same onChange callback for each of Failed, Idle and
 * Loading, so any of these emissions triggers it.
 */
package app.video

import app.audio.LoadState

import kotlinx.coroutines.flow.FlowCollector

public class LoadStateCollector(
    private val onChange: () -> Unit,
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState): Unit {
        when (value) {
            LoadState.Failed -> onChange()
            LoadState.Idle -> onChange()
            LoadState.Loading -> onChange()
        }
    }
}
