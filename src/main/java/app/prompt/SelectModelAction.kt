/*
 * When invoked, hands its fixed index to state.selectModel.
 */
package app.prompt

class SelectModelAction(
    private val state: VideoCreateViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        state.selectModel(index)
    }
}
