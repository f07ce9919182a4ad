/*
 * A layout callback usable as a function value; each invocation forwards the coordinates to
 * onLayout.
 */
package app.contextmenu.text

import androidx.compose.ui.layout.u6e5u6e0u6e1_2

object LayoutObserver : (u6e5u6e0u6e1_2.u6e5_2) -> Unit {
    override fun invoke(coordinates: u6e5u6e0u6e1_2.u6e5_2) = onLayout(coordinates)

    fun onLayout(coordinates: u6e5u6e0u6e1_2.u6e5_2) {
    }
}
