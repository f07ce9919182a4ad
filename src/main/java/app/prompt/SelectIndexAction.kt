/*
 * When invoked, calls selectIndex on the view model with the stored index.
 */
package app.prompt

class SelectIndexAction(val state: VideoCreateViewModel, val index: Int) :
    () -> Unit {
    override fun invoke() {
        selectItem()
    }

    fun selectItem() {
        this.state.selectIndex(index)
    }
}
