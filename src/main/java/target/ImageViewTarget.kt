/*
 * Reads and writes the drawable shown by a wrapped ImageView.
 */
package target

import android.graphics.drawable.Drawable
import android.widget.ImageView

data class ImageViewTarget(override val view: ImageView) : FunctionTarget() {

    override fun setDrawable(value: Drawable?) {
        // Passing null clears the image.
        view.setImageDrawable(value)
    }

    override fun getDrawable(): Drawable? = view.drawable
}
