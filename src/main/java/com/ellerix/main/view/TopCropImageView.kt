/*
 * ImageView that scales its drawable uniformly until it fills the padded area, anchored at the
 * top-left with no translation, so any overflow is cut off at the bottom or the right. Both
 * setFrame and onLayout rerun cropToTop, so the scale follows size changes.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    init {
        initScaleType()
    }

    private fun initScaleType() {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        cropToTop()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // This runs before super.setFrame, so width and height are still the old size; the
        // onLayout pass then recomputes with the new size.
        cropToTop()
        return super.setFrame(l, t, r, b)
    }

    fun cropToTop() {
        val drawable: Drawable = drawable ?: return
        val matrix = imageMatrix
        val scale: Float
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Compares aspect ratios by cross-multiplying: a relatively wider drawable is fitted by
        // height, otherwise by width. For example, a 200x100 drawable in a 100x100 area scales by
        // 1.0 and overflows 100 px to the right.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = viewHeight.toFloat() / drawableHeight
        } else {
            scale = viewWidth.toFloat() / drawableWidth
        }

        // setScale replaces any previous transform, so no translation remains and the image keeps
        // its top edge.
        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }
}
