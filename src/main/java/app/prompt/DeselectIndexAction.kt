/*
 * When invoked, asks the view model to deselect the stored index through deselectIndex.
 */
package app.prompt

class DeselectIndexAction(val state: VideoCreateViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        deselectItem()
    }

    fun deselectItem() {
        this.state.deselectIndex(index)
    }
}
