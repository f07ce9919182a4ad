package app.screen

import android.annotation.SuppressLint
import android.content.Context

object ScreenUtils {
    /** Height in px of the system navigation bar, 0 when the system declares none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
