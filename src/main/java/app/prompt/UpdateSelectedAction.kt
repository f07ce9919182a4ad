/*
 * When invoked, hands its fixed index to state.updateSelected.
 */
package app.prompt

class UpdateSelectedAction(
    private val state: VideoCreateViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        state.updateSelected(index)
    }
}
