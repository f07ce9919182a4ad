/*
 * Turns a stream of selection flags into menu visibility, showing the menu only when the selection
 * is active and the helper is ready.
 */
package app.contextmenu.text

import kotlinx.coroutines.flow.FlowCollector
import menu.MenuCallback
import menu.TextToolbarState
import toolbar.ToolbarHandle

class SelectionCollector(
    private val videoHelper: VideoFileHelper,
    private val state: TextToolbarState,
    private val handle: ToolbarHandle,
    private val callback: MenuCallback
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Both must hold, so a true value that arrives before the helper is ready still hides the
        // menu.
        if (value && videoHelper.isReady) {
            TextMenu.showMenu(
                videoHelper = state,
                selectionToolbar = videoHelper,
                state = handle.anchor,
                callback = callback,
                items = handle.close()
            )
        } else {
            TextMenu.hideMenu(videoHelper)
        }
    }
}
