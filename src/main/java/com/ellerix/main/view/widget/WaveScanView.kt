package com.ellerix.main.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * A container whose content a light band sweeps across from left to right, over and over, while
 * it is attached to a window.
 */
open class WaveScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var offset = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawBand(canvas, width, height, offset, bandPaint)
    }

    companion object {
        /** Draws a band a third of [width] wide at [fraction] of its way across. */
        fun drawBand(canvas: Canvas, width: Int, height: Int, fraction: Float, paint: Paint) {
            if (width == 0 || height == 0) return
            val band = width / 3f
            val left = -band + (width + band) * fraction
            paint.shader = LinearGradient(
                left, 0f, left + band, 0f,
                intArrayOf(Color.TRANSPARENT, Color.argb(90, 255, 255, 255), Color.TRANSPARENT),
                null, Shader.TileMode.CLAMP
            )
            canvas.drawRect(left, 0f, left + band, height.toFloat(), paint)
        }
    }
}
