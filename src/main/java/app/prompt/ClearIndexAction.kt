/*
 * When invoked, calls clearIndex on the view model with the stored index.
 */
package app.prompt

class ClearIndexAction(val state: VideoCreateViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        clearItem()
    }

    fun clearItem() {
        this.state.clearIndex(index)
    }
}
