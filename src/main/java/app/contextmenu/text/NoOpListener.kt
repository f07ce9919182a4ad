/*
 * A toolbar listener whose onClick has an empty body, so clicks are ignored.
 */
package app.contextmenu.text

import screen.ToolbarListener

class NoOpListener : ToolbarListener {
    override fun onClick() {}
}
