/*
 * Draws a string into an ARGB bitmap as up to four stacked StaticLayout passes (an outer stroke
 * that can carry a shadow, two more strokes, then a fill) and uploads the bitmap as a
 * GL_TEXTURE_2D whose id is returned. The init block builds the four TextPaint objects from the
 * built-in style JSON. loadConfig rebuilds them when a new style JSON arrives or the text changes,
 * and createTextTexture then reapplies any font-file typeface and the scaled text size.
 * textBitmap, lastKey, lastFontPath, lastText and styleConfig together decide whether a call
 * redraws or reuses the cached bitmap. Each texture call needs a current GL context on the calling
 * thread and allocates a new texture name.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.opengl.GLES20
import android.opengl.GLUtils
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import com.google.gson.Gson
import com.ellerix.aimaker.test.model.TextStyleBean
import res.ids.ResourceIds

object TextTextureRenderer {

    /**
     * Decoded once by loadDefaultBitmap and reused by every later createDefaultTexture call.
     */
    var defaultBitmap: Bitmap? = null


    /**
     * The last rendered text bitmap. It is kept after upload so an unchanged request only
     * re-uploads it, and it is recycled just before a redraw replaces it.
     */
    var textBitmap: Bitmap? = null


    /**
     * The current style JSON, parsed into styleBean by init and by loadConfig. createTextTexture
     * compares each non-empty fontConfig against it and replaces it when they differ.
     */
    var styleConfig = "\n" +
            "{\n" +
            "    \"type\": \"title\",\n" +
            "    \"subTypePreset\": \"colorfulText/Pop\",\n" +
            "    \"template\": \"DefaultNoEffect\",\n" +
            "    \"start\": 0,\n" +
            "    \"duration\": 50000000,\n" +
            "    \"opacity\": 1,\n" +
            "    \"text\": \"Pop\",\n" +
            "    \"effect\": {\n" +
            "        \"name\": \"PathNoEffect\"\n" +
            "    },\n" +
            "    \"font\": {\n" +
            "        \"alignment\": \"left\",\n" +
            "        \"size\": 0.17,\n" +
            "        \"style\": 1,\n" +
            "        \"fontface\": true,\n" +
            "        \"name\": \"Jua\",\n" +
            "        \"color\": \"#FFFFFFFF\"\n" +
            "    },\n" +
            "    \"borders\": [\n" +
            "        {\n" +
            "            \"color\": \"#FFFF0080\",\n" +
            "            \"width\": 2.1,\n" +
            "            \"on\": true\n" +
            "        },\n" +
            "        {\n" +
            "            \"color\": \"#ff8adf79\",\n" +
            "            \"width\": 1.9,\n" +
            "            \"on\": true\n" +
            "        }\n" +
            "    ],\n" +
            "    \"shadow\": {\n" +
            "        \"on\": true,\n" +
            "        \"blur\": 0,\n" +
            "        \"fill\": true,\n" +
            "        \"distance\": 1.2,\n" +
            "        \"color\": \"#ff8adf79\"\n" +
            "    }\n" +
            "}\n"

    /**
     * Read only while paints are built, so a new value takes effect at the next loadConfig and not
     * on the existing paints.
     */
    var strokeScale = 1f
    private val typefaceLazy = lazy {
        createTypeface()
    }

    private fun createTypeface(): Typeface? {
       return Typeface.createFromAsset(AppContextHolder.appContext.assets, "font/JasonHandwriting4.ttf")
    }

    private fun typeface(): Typeface? {
        return typefaceLazy.value
    }

    /**
     * Returns without change until a font file has been loaded; after that, the file typeface
     * overrides the font on all four paints.
     */
    private fun applyFontPathTypeface() {
        val face = fontPathTypeface ?: return
        tpBorder.typeface = face
        tpBorder2.typeface = face
        tpBorder3.typeface = face
        tp.typeface = face
    }

    fun createTextTexture(
        width: Int,
        height: Int,
        text: String,
        textSize: Float,
        fontPath: String,
        scale: Float,
        fontConfig: String,
        contentLang: String
    ): Int {
        // scale, fontPath and the style are not part of the key; fontPath and the style get their
        // own checks in the condition below.
        val key = "$width,$height,$text,$textSize,${Limits.titleOffsetX},${Limits.marginTop}"
        // Redraw only when the cached bitmap no longer matches the inputs
        if (key != lastKey || textBitmap == null || fontPath != lastFontPath || (styleConfig != fontConfig && fontConfig.count() != 0)) {
            Log.e("createTextT0exture", "createTextT0exture:$key , scale = $scale")

            // lastFontPath is only updated for a non-empty path, so an empty fontPath leaves the
            // previously loaded typeface in place.
            if (fontPath != lastFontPath && fontPath.count() > 0) {
                fontPathTypeface = Typeface.createFromFile(fontPath)
                applyFontPathTypeface()

                lastFontPath = fontPath
            }
            // Layouts wrap at three quarters of the bitmap width; for example, 800 px gives 600
            // px.
            var widthLarge = width / 4f * 3
            if (fontConfig.count() > 0 && fontConfig != styleConfig) {
                lastText = text
                styleConfig = fontConfig
                loadConfig(fontConfig, text, widthLarge.toInt(), contentLang)
            } else if (lastText != text) {
                // When the text and style are unchanged, loadConfig is skipped, so the gradient
                // height stays as it was measured for the earlier text.
                lastText = text
                loadConfig(styleConfig, text, widthLarge.toInt(), contentLang)
            }
            // loadConfig creates new TextPaint objects that lack the file typeface set above, so
            // it is reapplied here; a loaded font file therefore wins over the style's font.
            applyFontPathTypeface()


            textBitmap?.recycle()

            // This must come after loadConfig because its new paints start at the default size;
            // for example, textSize 48 at scale 2 gives 24.
            val tSize = textSize / scale
            tpBorder.textSize = tSize
            tpBorder2.textSize = tSize
            tpBorder3.textSize = tSize
            tp.textSize = tSize

            textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(textBitmap!!)

            // All four layers share the text, wrap width and centering and are drawn under one
            // translation, so each stroke lands behind the fill at the same position.
            val border3Layout = StaticLayout.Builder.obtain(text, 0, text.count(), tpBorder3, widthLarge.toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build()
            val border2Layout = StaticLayout.Builder.obtain(text, 0, text.count(), tpBorder2, widthLarge.toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build()
            val border1Layout = StaticLayout.Builder.obtain(text, 0, text.count(), tpBorder, widthLarge.toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build()
            // The fill layout also sets the vertical placement: with bitmap height 400, layout
            // height 120, marginTop 20, titleBottomMargin 40 and scale 2, the y offset is 280 + 10
            // − 20 = 270.
            val fillLayout = StaticLayout.Builder.obtain(text, 0, text.count(), tp, widthLarge.toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build()

            // With an 800 px bitmap and a 600 px layout, the x offset is 100 plus Limits.titleOffsetX.
            // The y offset puts the layout's bottom on the bitmap's bottom before the margins are
            // applied.
            canvas.save()
            // Center horizontally, align to the bottom, then apply the configured offsets
            canvas.translate((textBitmap!!.width - fillLayout.width).toFloat() / 2 + Limits.titleOffsetX, (textBitmap!!.height - fillLayout.height).toFloat() + Limits.marginTop / scale - Limits.titleBottomMargin / scale)
            // Outer layers first: shadow / third border, second border, first border, then the fill
            if (styleBean.border3Color().count() > 0 || styleBean.shadowColor().count() > 0) {
                // The outer layer is drawn when either a third border or a shadow is configured,
                // because tpBorder3 carries both.
                border3Layout.draw(canvas)
            }
            if (styleBean.border2Color().count() > 0) {
                border2Layout.draw(canvas)
            }
            if (styleBean.border1Color().count() > 0) {
                border1Layout.draw(canvas)
            }
            // The fill is drawn last and unconditionally, so it sits on top of every stroke.
            fillLayout.draw(canvas)
            canvas.restore()
            // lastKey is stored only after a complete redraw, so an exception above makes the next
            // call redraw.
            lastKey = key
        }
        val textures = IntArray(1)
        // A new texture name is generated on every call, even when the cached bitmap is reused,
        // and the id is handed to the caller.
        GLES20.glGenTextures(1, textures, 0)
        val textureId = textures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

        // Load the bitmap into the texture.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textBitmap, 0)

        // Set filtering
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())

        // Return the texture ID.
        return textureId
    }

    /**
     * The parsed style that decides which stroke layers createTextTexture draws; each loadConfig
     * replaces it.
     */
    lateinit var styleBean: TextStyleBean
    /**
     * The fill paint. The next three are the first, second and third border strokes, and
     * loadConfig swaps all four for new objects.
     */
    lateinit var tp: TextPaint
    lateinit var tpBorder: TextPaint
    lateinit var tpBorder2: TextPaint
    lateinit var tpBorder3: TextPaint

    /**
     * The key of the bitmap held in textBitmap; it stays empty until the first redraw.
     */
    var lastKey = ""
    var lastFontPath = ""
    private var fontPathTypeface: Typeface? = null
    var lastText = ""
    /**
     * This block runs after the properties above are initialised, so styleConfig holds the
     * built-in JSON and strokeScale is 1 when these paints are built.
     */
    init {
        tp = TextPaint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            typeface = typeface()
            // styleBean is parsed inside the fill paint's block and the border paints below read
            // it, so this paint must be built first.
            styleBean = Gson().fromJson(styleConfig, TextStyleBean::class.java)
            when {
                styleBean.getTextColor().count() > 0 -> {
                    color = Color.parseColor(styleBean.getTextColor())
                }

                else -> {
                    // The gradient runs top to bottom over the first 100 px. Its two stops require
                    // getGradientColor to return exactly two colors, and CLAMP keeps the second
                    // color below 45 px.
                    shader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        100f,
                        styleBean.getGradientColor(),
                        floatArrayOf(0f, 0.45f),
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }

        tpBorder = TextPaint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            typeface = typeface()
            strokeWidth = styleBean.border1Width() * strokeScale
            color = Color.parseColor(styleBean.border1Color())
        }

        tpBorder2 = TextPaint().apply {
            style = Paint.Style.STROKE
            // The second border's width is fixed at 9 times strokeScale rather than read from the
            // style; only its color comes from the style.
            strokeWidth = 9f * strokeScale
            isAntiAlias = true
            typeface = typeface()
            if (styleBean.border2Color().count() > 0) {
                color = Color.parseColor(styleBean.border2Color())
            }
        }

        tpBorder3 = TextPaint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            typeface = typeface()
            // The width comes from the third borders entry and is 0 when there are fewer than
            // three entries.
            strokeWidth = (styleBean.borders?.getOrNull(2)?.width ?: 0f) * strokeScale
            if (styleBean.border3Color().count() > 0) {
                color = Color.parseColor(styleBean.border3Color())
            }
            if (styleBean.shadowColor().count()>0) {
                // The radius is blur (1 when absent), and both the x and y offsets equal distance,
                // so a positive distance moves the shadow down and to the right.
                setShadowLayer(
                    (styleBean.shadow?.blur?.toFloat() ?: 1f) * strokeScale,
                    (styleBean.shadow?.distance?.toFloat() ?: 0f) * strokeScale,
                    (styleBean.shadow?.distance?.toFloat() ?: 0f) * strokeScale,
                    Color.parseColor(styleBean.shadowColor())
                )
            }
        }
    }

    private fun loadDefaultBitmap(): Bitmap {
        if (defaultBitmap != null) {
            return defaultBitmap!!
        }
        defaultBitmap = BitmapFactory.decodeResource(AppContextHolder.appContext.resources, ResourceIds.defaultImage)
        return defaultBitmap!!
    }

    /**
     * returnValue is the style JSON, and a null value changes nothing. width is used only to
     * measure the text for the gradient height.
     */
    private fun loadConfig(returnValue: String?,text:String,width:Int,lang:String) {
        if (returnValue != null) {
            styleBean = Gson().fromJson(returnValue, TextStyleBean::class.java)
            val pathx = AppContextHolder.appContext.filesDir.absolutePath

            // The text is measured with the previous fill paint, before it is replaced, so the
            // size and typeface are those of the last render.
            val textLayout = StaticLayout.Builder.obtain(text, 0, text.count(), tp, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build()
            // Chinese and Cantonese content uses the bundled handwriting font
            val typefaceFont =
                (pathx + "/fonts/" + styleBean.font?.name + ".ttf").let {
                    // A null font name leaves all four new paints on the default typeface. For
                    // other languages the font is loaded from filesDir/fonts/<name>.ttf.
                    when {
                        styleBean.font?.name == null -> null
                        lang.startsWith("zh") || lang.startsWith("yue") -> Typeface.createFromAsset(
                            AppContextHolder.appContext.assets,
                            "font/JasonHandwriting4.ttf"
                        )
                        else ->Typeface.createFromFile(it)
                    }
                }
            Log.e("loadConfig","loadConfig: "+textLayout.height)
            tp = TextPaint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                if (typefaceFont != null)
                    typeface = typefaceFont
                when {
                    styleBean.getTextColor().count() > 0 -> {
                        color = Color.parseColor(styleBean.getTextColor())
                    }

                    // With neither a text color nor colors.sx, the paint keeps its default color.
                    styleBean.font?.colors?.sx != null -> {
                        // The gradient spans the measured text height, with a floor of 100 px: a
                        // 120 px layout spans 0 to 120, and a 20 px layout spans 0 to 100.
                        shader = LinearGradient(
                            0f,
                            0f,
                            0f,
                            if (textLayout.height < 30) 100f else 1f * textLayout.height,
                            styleBean.getGradientColor(),
                            floatArrayOf(0f, 0.45f),
                            Shader.TileMode.CLAMP
                        )
                    }
                }
            }

            tpBorder = TextPaint().apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                if (typefaceFont != null)
                    typeface = typefaceFont
                strokeWidth = styleBean.border1Width() * strokeScale
                // The stroke color is set only when the style gives a non-empty first border
                // color.
                if (styleBean.border1Color().count() > 0) {
                    color = Color.parseColor(styleBean.border1Color())
                }
            }

            tpBorder2 = TextPaint().apply {
                style = Paint.Style.STROKE
                // Here too, the second border's width ignores the style.
                strokeWidth = 9f * strokeScale
                isAntiAlias = true
                if (typefaceFont != null)
                    typeface = typefaceFont

                if (styleBean.border2Color().count() > 0) {
                    color = Color.parseColor(styleBean.border2Color())
                }
            }


            tpBorder3 = TextPaint().apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                if (typefaceFont != null)
                    typeface = typefaceFont
                strokeWidth = (styleBean.borders?.getOrNull(2)?.width ?: 0f) * strokeScale
                if (styleBean.border3Color().count() > 0) {
                    color = Color.parseColor(styleBean.border3Color())
                }
                // Same shadow rules as in init: the radius is blur or 1, and both offsets equal
                // distance.
                if (styleBean.shadowColor().count()>0) {
                    setShadowLayer(
                        (styleBean.shadow?.blur?.toFloat() ?: 1f) * strokeScale,
                        (styleBean.shadow?.distance?.toFloat() ?: 0f) * strokeScale,
                        (styleBean.shadow?.distance?.toFloat() ?: 0f) * strokeScale,
                        Color.parseColor(styleBean.shadowColor())
                    )
                }
            }
        }
    }
    /**
     * Creates a transparent width×height bitmap, draws the default image unscaled at (20, 20),
     * clipping anything past the edges, and uploads the result as a new texture.
     */
    fun createDefaultTexture(width: Int, height: Int): Int {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bitmap_default = loadDefaultBitmap()
        canvas.save()
        canvas.drawBitmap(bitmap_default, 20f, 20f, null)
        canvas.translate(0f, 0f)

        canvas.restore()

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        val textureId = textures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

        // Load the bitmap into the texture.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)

        // Set filtering
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        // The bitmap is recycled after this point; texImage2D has already copied its pixels into
        // GL texture storage, so the texture keeps the image.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())

        // Return the texture ID.
        bitmap.recycle()
        return textureId
    }

}
