package window

import android.graphics.Color
import android.view.View

/**
 * Settings for [configSystemBar]. The order of the constructor properties is the order in which
 * configSystemBar destructures them.
 */
data class SystemBarsConfig(
    var decorFitsSystemWindows: Boolean = true,
    var statusBarColor: Int = Color.TRANSPARENT,
    var navigationBarColor: Int = Color.TRANSPARENT,
    var isLightNavigationBar: Boolean = false,
    var isLightStatusBar: Boolean = false,
    var isNavigationBarTransparentWhenSmall: Boolean = true,
    var isNavigationBarTransparentWhenLarge: Boolean = false,
    var statusBarView: View? = null,
    var navigationBarView: View? = null,
) {
    /** false: the content is laid out behind the status bar (the window no longer fits system windows). */
    var statusBar: Boolean = true
        set(value) {
            field = value
            decorFitsSystemWindows = value && navBar
        }

    /** false: the content is laid out behind the navigation bar (the window no longer fits system windows). */
    var navBar: Boolean = true
        set(value) {
            field = value
            decorFitsSystemWindows = statusBar && value
        }

    fun setLightStatusBars(light: Boolean) {
        isLightStatusBar = light
    }
}

/** A view's padding, captured when insets handling is set up. */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** A view's margins, captured when insets handling is set up. */
data class Margin(val left: Int, val top: Int, val right: Int, val bottom: Int)
