/*
 * Adapts the state's selection check into a no-argument Boolean function.
 */
package app.contextmenu.text

import screen.ChapterDetailState

class ActiveCheck(
    private val state: ChapterDetailState,
) : () -> Boolean {
    override fun invoke(): Boolean = TextMenu.isSelectionActive(state)
}
