/*
 * Calls onVisible for each true value collected, while false values do nothing.
 */
package app.video

import kotlinx.coroutines.flow.FlowCollector

public class VisibilityCollector(
    private val onVisible: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            onVisible()
        }
    }
}
