/*
 * Draws a string as up to four stacked StaticLayouts (an outer stroke or shadow, a thick stroke, a
 * thin stroke, then the fill) so the text looks outlined, and lets the user drag the view inside
 * its parent. loadStyle parses a JSON style and picks a typeface on a background thread, then
 * rebuilds all four paints on the UI thread and requests layout. onMeasure then builds every
 * layout at the measured width, and onDraw paints them from the bottom layer up. Touches highlight
 * the view while pressed, keep the drag inside the parent's bounds, and on release report to the
 * TouchListener how far the view moved on screen.
 */
package com.ellerix.main.test

import com.ellerix.main.utils.runDelayed
import app.media.Logger
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.ellerix.main.activity.BaseActivity
import com.google.gson.Gson
import com.ellerix.main.utils.runInBackground

class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Multiplies the stroke widths and the shadow blur and offset, but only when loadStyle builds
     * the paints, so a later change needs another loadStyle call.
     */
    var scale = 1f

    // 填充画笔
    private var fillPaint: TextPaint? = null

    // 等值描边画笔
    private var border1Paint: TextPaint? = null

    // 粗描边画笔
    private var border2Paint: TextPaint? = null

    // 大描边/阴影
    private var border3Paint: TextPaint? = null


    // 为了添加 padding 需要重新布局
    private var border3Layout: StaticLayout? = null
    private var border2Layout: StaticLayout? = null
    private var border1Layout: StaticLayout? = null
    private var fillLayout: StaticLayout? = null

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#66C9C9C9")
        strokeWidth  = 3f
        style = Paint.Style.STROKE
    }

    /**
     * Screen position saved by resetLocation on ACTION_DOWN, which getPosition subtracts from the
     * position at release.
     */
    private val location = IntArray(2)
    private var highlighted = false


    var listener: TouchListener? = null

    init {
        setOnTouchListener(this)
    }
    /**
     * Time of the last onLayoutUpdated call, used by layoutLines to throttle it.
     */
    var time:Long = 0

    /**
     * Example: saved at (100, 300) and now at (160, 280) reports (60, -20) to the listener.
     */
    private fun getPosition():IntArray {
        val currentupLocation = IntArray(2)
        getLocationOnScreen(currentupLocation)
        val totalDeltaX = currentupLocation[0] - location[0]
        val totalDeltaY = currentupLocation[1] - location[1]
        Log.e("totalDeltaX","onTouch: x =${totalDeltaX},y = $totalDeltaY")
        listener?.onPositionChanged(totalDeltaX,totalDeltaY)
        return currentupLocation
    }

    var textSize = 40f
    var text = ""
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * Starts as a style parsed from an empty JSON object, so onDraw can query colors before any
     * style is loaded.
     */
    var data: TextStyleBean = Gson().fromJson("{}",TextStyleBean::class.java)
    var ttfPath:String? = null

    /**
     * Layers are drawn bottom first so each later one covers the inner part of the one before. A
     * stroke layer is skipped when its color string is empty, while the fill is drawn whenever its
     * layout exists.
     */
    override fun onDraw(canvas: Canvas) {
        // <-------------- 为了布局添加 padding 移动坐标系 --------------->
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        Logger.log("paddingLeft = $paddingLeft , paddingTop = $paddingTop")

        // 最底层为大描边 或 阴影
        if (data.border3Color().isNotEmpty()||data.shadowColor().isNotEmpty()){
            border3Layout?.draw(canvas)
        }
        if (data.border2Color().isNotEmpty()){
            border2Layout?.draw(canvas)
        }
        if (data.border1Color().isNotEmpty()){
            border1Layout?.draw(canvas)
        }

        // The highlight frame is drawn before the fill, so the glyphs cover it where they overlap.
        if (highlighted){
            canvas.drawRect(0f,0f,width.toFloat(),height.toFloat(), highlightPaint)
        }

        fillLayout?.draw(canvas)

        canvas.restore()
    }

    /**
     * Only the size part of the width spec is used, whatever its mode. The height is the fill
     * layout's height, or 0 before loadStyle has made paints, since buildLayout returns null for a
     * null paint.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        layoutLines(width)
        setMeasuredDimension(width, fillLayout?.height?:0)
    }



    /**
     * Every measure pass rebuilds all four layouts, but the listener hears of it at most once per
     * 200 ms: calls at T, T+150 and T+260 notify at T and T+260 only.
     */
    private fun layoutLines(width: Int) {
        border3Layout = buildLayout(width, border3Paint)
        border2Layout = buildLayout(width, border2Paint)
        border1Layout = buildLayout(width, border1Paint)
        fillLayout = buildLayout(width, fillPaint)
        val newTime = System.currentTimeMillis()
        if (newTime - time > 200){
            time = newTime
            listener?.onLayoutUpdated()
        }

    }

    var touchX = 0f
    var touchY = 0f

    fun resetLocation(){
        location[0] = 0
        location[1] = 0
        getLocationOnScreen(location)
    }

    /**
     * While the listener is blocked, every event is swallowed with no effect. DOWN and MOVE return
     * true to keep getting the gesture, and UP/CANCEL fall through to false.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (listener?.isBlocked() == true){
            return true
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = motionEvent.rawX
                touchY = motionEvent.rawY
                resetLocation()
                highlighted = true
                invalidate()
                return true
            }

            // The anchor on an axis only moves while the new position lies strictly inside the
            // bounds. At an edge, dx keeps growing from the old anchor, so the view stays pinned
            // until the finger comes back. Example: maxX 500, x 490, finger +30 gives newX 520,
            // clamped to 500, and the anchor stays put.
            MotionEvent.ACTION_MOVE -> {

                // 计算手指移动的距离
                val dx = motionEvent.rawX - touchX
                val dy = motionEvent.rawY - touchY

                // 计算新的 View 位置
                val newX = view.x + dx
                val newY = view.y + dy

                // 检查边界限制
                val parentWidth = (view.parent as View).width
                val parentHeight = (view.parent as View).height
                val maxX = parentWidth - view.width
                val maxY = parentHeight - view.height

                if (newX > 0f && newX < maxX.toFloat()) {
                    touchX = motionEvent.rawX
                }

                if (newY > 0f && newY < maxY.toFloat()) {
                    touchY = motionEvent.rawY
                }

                // 应用新的位置
                view.x = newX.coerceAtMost(maxX.toFloat()).coerceAtLeast(0f)
                view.y = newY.coerceAtMost(maxY.toFloat()).coerceAtLeast(0f)
                return true
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                getPosition()
                highlighted = false
                invalidate()
            }
        }
        return false
    }

    /**
     * Pushes textSize into each paint that exists; paints built later take the same value from
     * textSize in loadStyle.
     */
    private fun updateTextSize() {
        val hts = textSize
        border1Paint?.textSize = hts
        border2Paint?.textSize = hts
        border3Paint?.textSize = hts
        fillPaint?.textSize = hts
        requestLayout()
        invalidate()
    }

    /**
     * A null params does nothing. A non-empty ttfPath is loaded from the assets. Otherwise a font
     * name in the style picks a .ttf under the app's files fonts folder, with an asset font used
     * when that gives null. With neither, the paints keep the default typeface.
     */
    fun loadStyle(params:String?){
        runInBackground {
            params?.also {
                val parsed = Gson().fromJson(params,TextStyleBean::class.java)
                val ptt = context.filesDir.absolutePath + "/fonts/"+
                        parsed.font?.name+".ttf"

                runDelayed {
                    Logger.log("ttfPath = $ttfPath")
                }
                var typeface: Typeface? = null
                if (!ttfPath.isNullOrEmpty()) {
                    typeface = Typeface.createFromAsset(context.assets,ttfPath)
                }else if (parsed.font?.name!= null){
                    typeface = Typeface.createFromFile(ptt)
                    if (typeface == null){
                        typeface = Typeface.createFromAsset(context.assets,"font/JasonHandwriting4.ttf")
                    }
                }

                // Every write to view state runs here on the UI thread, so data and all four
                // paints are replaced together before the next draw.
                post {
                data = parsed
                fillPaint = TextPaint().apply {
                    style = Paint.Style.FILL
                    isAntiAlias = true
                    typeface?.also {
                    this.typeface = it
                    }
                    // Set before the color branch because the layout measured there for the
                    // gradient height depends on this size.
                    textSize = this@StrokeTextView.textSize

                    // A non-empty text color gives a solid fill and clears any shader. Otherwise,
                    // when colors.sx is non-null, a vertical gradient runs from the top to the
                    // bottom of a layout built with this paint, with stops 0 and 0.45 and CLAMP,
                    // so the last color holds below 45%.
                    data.getTextColor().run {
                        if (isNotEmpty()){// 纯色填充
                            Logger.log("填充颜色 纯色")
                            color = Color.parseColor(this)
                            shader = null
                        }else{
                            Logger.log("填充颜色 非纯色 ,height = $height , fillLayout.lineCount = ${fillLayout?.lineCount}")
                            val sx = data.font?.colors?.sx
                            if (sx != null){
                                val point = BaseActivity.rotatePoint(width, height,sx/2.0f*Math.PI)
                                Logger.log("rotatePoint = ${point}")
                                shader = LinearGradient(
                                    0f,0f,0f,(buildLayout(width, this@apply)?.height ?: height).toFloat(),
                                    data.getGradientColor(),
                                    floatArrayOf(0f, 0.45f),
                                    Shader.TileMode.CLAMP)
                            }

                        }
                    }
                    textSize = this@StrokeTextView.textSize
                }
                border1Paint = TextPaint().apply {
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    typeface?.also {
                        this.typeface = it
                    }
                    // The two inner strokes have fixed widths of 1.9 and 9 times scale, so scale 2
                    // gives 3.8 and 18; the outer width comes from the third border entry, or 0.
                    strokeWidth = 1.9f * scale
                    data.border1Color().run {
                        if (isNotEmpty()){
                            color = Color.parseColor(this)
                        }
                    }
                    textSize = this@StrokeTextView.textSize
                }
                border2Paint = TextPaint().apply {
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    strokeWidth = 9f * scale
                    this.typeface = typeface
                    data.border2Color().run {
                        if (isNotEmpty()){
                            color = Color.parseColor(this)
                        }
                    }
                    textSize = this@StrokeTextView.textSize
                }
                border3Paint = TextPaint().apply {
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    typeface?.also {
                        this.typeface = it
                    }
                    strokeWidth = (data.borders?.getOrNull(2)?.width ?: 0f) * scale
                    val color = data.border3Color()
                    if (color.isNotEmpty()){
                        this.color = Color.parseColor(color)
                    }
                    // Blur defaults to 1, and the one distance is used for both x and y, so the
                    // shadow falls down and to the right: distance 4 at scale 1.5 gives an offset
                    // of (6, 6).
                    val shadow = data.shadowColor()
                    if (shadow.isNotEmpty()){
                        val blur = data.shadow?.blur?.toFloat()?:1f
                        val blurRadius = blur*scale
                        val distanceX = (data.shadow?.distance?.toFloat()?:0f)*scale
                        val distanceY = (data.shadow?.distance?.toFloat()?:0f)*scale
                        this.setShadowLayer(blurRadius,distanceX,distanceY,Color.parseColor(shadow))
                    }
                    textSize = this@StrokeTextView.textSize
                }

                // The paints are built on the UI thread; the view is laid out again on its own.
                    requestLayout()
                    invalidate()
                }
            }
        }
    }

    /**
     * All layers share the text, width, centering and spacing, so the glyphs line up; only the
     * paint differs, and a null paint gives a null layout that onDraw skips.
     */
    private fun buildLayout(textWidth: Int, paint: TextPaint?): StaticLayout? {
        if (paint == null) return null
        return StaticLayout.Builder
            .obtain(text, 0, text.length, paint, textWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0f, 1f)
            .build()
    }

    fun setTouchListener(testMainActivity: TouchListener) {
        listener = testMainActivity
    }

    /**
     * The unit is not used; size is stored as given and pushed to the paints.
     */
    fun setTextSize(unit: Int, size: Float) {
        Logger.log("默认字体大小 setTextSize：${size}")
        this.textSize = size
        updateTextSize()
    }

    /**
     * isBlocked is checked on each touch event, onPositionChanged is called on release with the
     * screen offset, and onLayoutUpdated is called from measuring, throttled.
     */
    interface TouchListener{
        fun onPositionChanged(totalDeltaX: Int, totalDeltaY: Int)
        fun isBlocked():Boolean
        fun onLayoutUpdated()
    }

}
