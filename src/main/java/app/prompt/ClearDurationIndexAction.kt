/*
 * Callable that clears one duration index in the shared view model when invoked.
 */
package app.prompt

class ClearDurationIndexAction(private val viewModel: Text2VideoViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        deselectIndex()

    }

    fun deselectIndex() {
        viewModel.clearDurationIndex(index)
    }
}
