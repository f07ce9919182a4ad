/*
 * Reads the ad loader and the current metric, then passes them with the other inputs to
 * TextMenu.handleSelection.
 */
package app.contextmenu.text

import menu.MenuItems
import menu.TextToolbar
import textselection.TextSelection

suspend fun selectionJob(
    selection: TextSelection,
    toolbar: TextToolbar,
    videoHelper: VideoFileHelper,
    selectionManager: SelectionManager,
    menuItems: MenuItems
) {
    // Both values are read once per call, so later changes during handling are not seen.
    val ads = videoHelper.adLoader
    val metric = selectionManager.currentMetric

    TextMenu.handleSelection(
        selection = selection,
        toolbar = toolbar,
        videoHelper = ads,
        selectionManager = metric,
        menuItems = menuItems
    )
}
