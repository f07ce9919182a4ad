/*
 * Draws a semi-transparent rounded rectangle over the lower part of the view, and the rectangle
 * shrinks from the top as process rises. Setting process clamps the value and triggers a redraw,
 * and onDraw turns the current value into the rectangle's top edge.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressOverlayImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val rect = RectF()
    private var maxWidth = Integer.MAX_VALUE
    private var minWidth = 0
    private val radius: Float = 30f

    /**
     * 进度(0-100)
     */
    var process = 0
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0; invalidate
            // then schedules onDraw with the new value.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    init {
        // Black at about 40% alpha, so the content under the band stays visible but dimmed.
        paint.color = Color.parseColor("#66000000")
    }

    /**
     * 设置最小宽度
     */
    fun setMinWidth(minWidth: Int) {
        this.minWidth = minWidth
        // minimumWidth is the View property that measurement consults, and requestLayout makes the
        // new minimum take effect.
        minimumWidth = minWidth
        requestLayout()
    }

    private val path = Path()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The covered band runs from this offset to the bottom, so 0 covers the whole view and 100
        // leaves a zero-height band; for example, height 200 and process 25 give a top of 50.
        val overlayHeight = height * (process / 100f)
        val rectF = RectF(0f,overlayHeight,width.toFloat(),height.toFloat())
        // 绘制半透明遮罩
        canvas.drawRoundRect(rectF,radius,radius,paint)
    }
}
