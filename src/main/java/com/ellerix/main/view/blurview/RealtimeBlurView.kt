package com.ellerix.main.view.blurview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import app.blur.BlurEngine
import app.blur.NoOpBlurEngine
import app.blur.RenderScriptBlur

/**
 * Shows a blurred copy of what lies behind it in the window (or in the view set as decor view),
 * tinted with the overlay colour and clipped to rounded corners. Before each frame the decor view
 * is drawn, scaled down, into a bitmap that a BlurEngine blurs; where no engine can blur, only the
 * overlay colour is shown.
 */
open class RealtimeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private var blurRadius = 10f * density
    private val downsampleFactor = 4f
    private var overlayColor = 0xAAFFFFFF.toInt()
    private var cornerRadius = 0f

    /** The view whose drawing is blurred; the activity's window decor unless set. */
    protected var decorView: View? = null
    private var observedView: View? = null

    private var engine: BlurEngine = RenderScriptBlur()
    private var bitmapToBlur: Bitmap? = null
    private var blurredBitmap: Bitmap? = null
    private var blurCanvas: Canvas? = null
    private var preparedRadius = 0f
    private var rendering = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val srcRect = Rect()
    private val dstRect = RectF()
    private val clipPath = Path()

    fun setBlurRadius(radius: Number) {
        blurRadius = radius.toFloat()
        invalidate()
    }

    fun setOverlayColor(color: Int) {
        overlayColor = color
        invalidate()
    }

    fun setCornerRadius(radius: Number) {
        cornerRadius = radius.toFloat()
        invalidate()
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val decor = decorView
        val oldBlurred = blurredBitmap
        if (decor != null && isShown && prepare()) {
            val decorLocation = IntArray(2)
            val myLocation = IntArray(2)
            decor.getLocationOnScreen(decorLocation)
            getLocationOnScreen(myLocation)
            val bitmap = bitmapToBlur!!
            val canvas = blurCanvas!!
            bitmap.eraseColor(overlayColor and 0x00FFFFFF)
            val save = canvas.save()
            rendering = true
            try {
                canvas.scale(bitmap.width.toFloat() / width, bitmap.height.toFloat() / height)
                canvas.translate(
                    (decorLocation[0] - myLocation[0]).toFloat(),
                    (decorLocation[1] - myLocation[1]).toFloat()
                )
                decor.background?.draw(canvas)
                decor.draw(canvas)
            } finally {
                rendering = false
                canvas.restoreToCount(save)
            }
            engine.blur(bitmap, blurredBitmap!!)
            // A hardware-drawn bitmap shows its new pixels in this frame's draw; an invalidate here
            // would schedule the next frame and so on for ever. It is needed where the bitmap was
            // replaced or the decor draws in another window.
            if (blurredBitmap !== oldBlurred || decor.rootView !== rootView) invalidate()
        }
        true
    }

    /** Sizes the bitmaps for this view and readies the engine; false where nothing can be blurred. */
    private fun prepare(): Boolean {
        if (width == 0 || height == 0 || blurRadius <= 0f) return false
        val scaledWidth = maxOf(1, (width / downsampleFactor).toInt())
        val scaledHeight = maxOf(1, (height / downsampleFactor).toInt())
        val radius = (blurRadius / downsampleFactor).coerceIn(0.1f, 25f)
        val bitmap = bitmapToBlur
        if (bitmap == null || bitmap.width != scaledWidth || bitmap.height != scaledHeight || radius != preparedRadius) {
            releaseBitmaps()
            val toBlur = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            bitmapToBlur = toBlur
            blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            blurCanvas = Canvas(toBlur)
            val ready = try {
                engine.prepare(context, toBlur, radius)
            } catch (e: Throwable) {
                false
            }
            if (!ready) {
                engine.release()
                engine = NoOpBlurEngine()
                releaseBitmaps()
                return false
            }
            preparedRadius = radius
        }
        return true
    }

    private fun releaseBitmaps() {
        bitmapToBlur?.recycle()
        blurredBitmap?.recycle()
        bitmapToBlur = null
        blurredBitmap = null
        blurCanvas = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (decorView == null) decorView = findActivity(context)?.window?.decorView
        observedView = decorView
        observedView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        observedView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        observedView = null
        releaseBitmaps()
        engine.release()
        super.onDetachedFromWindow()
    }

    override fun draw(canvas: Canvas) {
        // Skipped while the decor view is drawn into the bitmap, so this view never blurs itself.
        if (rendering) return
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dstRect.set(0f, 0f, width.toFloat(), height.toFloat())
        val save = canvas.save()
        if (cornerRadius > 0f) {
            clipPath.reset()
            clipPath.addRoundRect(dstRect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        val blurred = blurredBitmap
        if (blurred != null && engine !is NoOpBlurEngine) {
            srcRect.set(0, 0, blurred.width, blurred.height)
            paint.color = Color.WHITE
            canvas.drawBitmap(blurred, srcRect, dstRect, paint)
        }
        paint.color = overlayColor
        canvas.drawRect(dstRect, paint)
        canvas.restoreToCount(save)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
