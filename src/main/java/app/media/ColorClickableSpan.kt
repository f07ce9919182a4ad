/*
 * Gives clickable text spans a text color taken from a color resource, which defaults to
 * ColorIds.clickableSpanText.
 */
package app.media

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import app.res.ColorIds

abstract class ColorClickableSpan(private val context: Context, private val textColorResId: Int = ColorIds.clickableSpanText) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Runs after the base call, which applies the link color and underline, so this resource
        // color replaces the link color while the underline stays.
        ds.color = ContextCompat.getColor(context, textColorResId)
    }
}
