/*
 * Holds a view and a padding flag as a ViewSizeResolver.
 */
package image.size

import android.view.View

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T>
