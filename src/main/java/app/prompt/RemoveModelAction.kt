/*
 * When invoked, hands its fixed index to state.removeModel.
 */
package app.prompt

class RemoveModelAction(
    private val state: VideoCreateViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        state.removeModel(index)
    }
}
