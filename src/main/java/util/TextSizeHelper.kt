package util

/** Text sizes given in pixels, as [android.widget.TextView.setTextSize] takes them (sp). */
object TextSizeHelper {
    /** [px] pixels in sp, for a screen with [pxPerSp] pixels to the sp. */
    fun resolve(pxPerSp: Float, px: Float): Float = px / pxPerSp
}
