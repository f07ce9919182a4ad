/*
 * Password field that switches between masked and visible text when the user taps the right
 * compound drawable. onTouchEvent detects a lift inside that drawable's horizontal band and reads
 * the current inputType to decide the direction. It then calls updateVisibility, which swaps the
 * icon and inputType, and reports the result through onStateChange. Both icons are loaded lazily
 * from resources, with their bounds set to their minimum size.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import app.res.DrawableIds
import androidx.appcompat.widget.AppCompatEditText

class PwdEditText(
    context: Context,
    attributes: AttributeSet?,
    defStyle: Int
) : AppCompatEditText(context, attributes, defStyle) {

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    /**
     * The lazy delegates defer loading each icon until its first use, which happens after
     * construction has given the view its resources.
     */
    private val rightShowLazy = lazy { createRightShowDrawable(this) }

    private val rightHideLazy = lazy { createRightHideDrawable(this) }

    init {
        isFocusableInTouchMode = true
        // The other methods compare inputType against these exact flag combinations, so it must
        // only ever hold this value or the visible-password one.
        inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        // Password input types can switch the TextView to a monospace face, so the default
        // typeface is restored after each change.
        typeface = Typeface.DEFAULT
    }

    private val mDrawableRightShow by rightShowLazy

    private val mDrawableRightHide by rightHideLazy

    fun updateRightDrawableOnFocus(isFocus: Boolean) {
        // The icon is chosen from the current inputType alone: visible text gets the show icon and
        // anything else gets the hide icon.
        if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT) {
            setRightDrawable(mDrawableRightShow)
        } else {
            setRightDrawable(mDrawableRightHide)
        }
    }

    var onStateChange: ((Boolean) -> Unit)? = null

    /**
     * Passing true switches the field to masked input with the hide icon, and passing false
     * switches it to visible input with the show icon.
     */
    fun updateVisibility(showAble: Boolean) {
        if (showAble) {
            setRightDrawable(mDrawableRightHide)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            setRightDrawable(mDrawableRightShow)
            inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        typeface = Typeface.DEFAULT
        // This places the cursor at the end of the text after the input type change; null text
        // gives position 0.
        setSelection(getText()?.length ?: 0)
    }

    fun setRightDrawable(drawable: Drawable?) {
        // Only the right slot is filled, and the other three are cleared. setCompoundDrawables
        // uses the drawable's existing bounds, which is why both factory methods set them.
        setCompoundDrawables(null, null, drawable, null)
    }

    companion object {
        private fun createRightShowDrawable(et: PwdEditText): Drawable {
            return et.resources.getDrawable(DrawableIds.showIcon, et.resources.newTheme()).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }

        private fun createRightHideDrawable(et: PwdEditText): Drawable {
            return et.resources.getDrawable(DrawableIds.hideIcon, et.resources.newTheme()).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null) {
            val eventX = event.x
            // The hit zone lies between the drawable's left edge and the plain right padding. For
            // example, width 400, totalPaddingRight 80 and paddingRight 20 accept x between 320
            // and 380.
            if (eventX > width - totalPaddingRight && eventX < width - paddingRight) {
                // Infix or binds tighter than ==, so the whole flag pair is compared. The value is
                // true when the text is currently visible, and in that case updateVisibility masks
                // it.
                val showIt = this.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                this.updateVisibility(showIt)
                onStateChange?.invoke(showIt)
            }
        }

        // The event still reaches super, so normal focus and cursor handling happen even after a
        // toggle.
        return super.onTouchEvent(event)
    }
}
