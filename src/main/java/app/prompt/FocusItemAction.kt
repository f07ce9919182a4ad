/*
 * Zero-argument callback holding an index; invoking it calls focusItem with that index.
 */
package app.prompt

class FocusItemAction(
    val viewModel: Text2VideoViewModel,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        perform()
    }

    fun perform() {
        viewModel.focusItem(index)
    }
}
