/*
 * Callable that selects one duration index in the view model when invoked, used as a chip click
 * handler.
 */
package app.prompt

class UpdateDurationIndexAction(private val viewModel: Text2VideoViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        selectIndex()
    }

    fun selectIndex() {
        viewModel.updateDurationIndex(index)
    }
}
