/*
 * A toolbar click listener that closes the given handle on every click.
 */
package app.contextmenu.text

import screen.ToolbarListener
import toolbar.ToolbarHandle

class CloseListener(
    private val handle: ToolbarHandle
) : ToolbarListener {
    override fun onClick() {
        handle.close()
    }
}
