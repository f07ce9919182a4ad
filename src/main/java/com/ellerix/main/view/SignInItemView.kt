/*
 * ViewGroup that shows a day label at its top-left and an "x<reward>" label centred at its bottom.
 * During construction, initViews reads day, reward and text size from XML attributes and then
 * creates both TextViews. onMeasure sizes the group to the widest child and the sum of the child
 * heights, and onLayout positions the two labels. setOver switches the background and the reward
 * colour according to the day value.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import app.media.Logger
import app.res.DrawableIds
import app.res.styleable.SignInItemViewIds as StyleableIds
import resources.ResourceIds

open class SignInItemView(context: Context, val attrs: AttributeSet) :
    ViewGroup(context, attrs) {

    /**
     * Defaults to "0", which matches no branch in setOver, so in that case the background is left
     * unchanged.
     */
    var day: String?
    var reward: String?
    private lateinit var topLeftTextView: TextView
    private lateinit var bottomCenterTextView: TextView
    var textsize: Float

    init {
        day = "0"
        reward = "5"
        textsize = 12F
        // initViews runs inside construction, so an override of resolveDimenPixels runs before any
        // subclass property is initialised.
        initViews(context)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = measuredWidth
        val topLeftRight = topLeftTextView.measuredWidth
        val topLeftBottom = topLeftTextView.measuredHeight
        topLeftTextView.layout(0, 0, topLeftRight, topLeftBottom)

        val topLeftMargin = 0
        val bottomCenterTop =
            topLeftTextView.measuredHeight + topLeftMargin
        // Centres the label horizontally; for example, width 120 and a label width of 50 give a
        // left edge of 35.
        val bottomCenterLeft =
            (width - bottomCenterTextView.measuredWidth) / 2
        // Anchors the label to the bottom edge; for example, a measured height of 100 and a label
        // height of 30 put its top at 70.
        val bottomCenterBottom = measuredHeight - bottomCenterTextView.measuredHeight
        val bottomCenterRight =
            bottomCenterLeft + bottomCenterTextView.measuredWidth
        bottomCenterTextView.layout(
            bottomCenterLeft,
            bottomCenterBottom,
            bottomCenterRight,
            bottomCenterBottom + bottomCenterTextView.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both children receive the parent's specs, and the measured size is then clamped by
        // resolveSizeAndState to the parent's constraints.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var maxWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            maxWidth = maxOf(maxWidth, child.measuredWidth)
            totalHeight += child.measuredHeight
        }
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            resolveSizeAndState(totalHeight, heightMeasureSpec, 0)
        )
    }

    fun setOver(over: Boolean) {
        if (over) {
            // Days 3, 5 and 7 use their own backgrounds and days 1 to 7 otherwise share one. Any
            // other value keeps the current background, although the text colour still changes.
            when (day) {
                "1" -> setBackgroundResource(DrawableIds.bgOverNormal)
                "2" -> setBackgroundResource(DrawableIds.bgOverNormal)
                "3" -> setBackgroundResource(DrawableIds.bgOverSpecial3)
                "4" -> setBackgroundResource(DrawableIds.bgOverNormal)
                "5" -> setBackgroundResource(DrawableIds.bgOverSpecial5)
                "6" -> setBackgroundResource(DrawableIds.bgOverNormal)
                "7" -> setBackgroundResource(DrawableIds.bgOverSpecial7)
            }
            // This is the same colour initViews sets, so the over state keeps the initial reward
            // colour.
            bottomCenterTextView.setTextColor(-0xe0df93)
        } else {
            when (day) {
                "1" -> setBackgroundResource(DrawableIds.bgNormal)
                "2" -> setBackgroundResource(DrawableIds.bgNormal)
                "3" -> setBackgroundResource(DrawableIds.bgSpecial3)
                "4" -> setBackgroundResource(DrawableIds.bgNormal)
                "5" -> setBackgroundResource(DrawableIds.bgSpecial5)
                "6" -> setBackgroundResource(DrawableIds.bgNormal)
                "7" -> setBackgroundResource(DrawableIds.bgSpecial7)
            }
            bottomCenterTextView.setTextColor(-0x4a4933)
        }
    }

    open fun resolveDimenPixels(id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }

    fun initViews(context: Context) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.signInItemView, 0, 0)
        try {
            day = typedArray.getString(StyleableIds.day) ?: day
            Logger.debug("day $day", "SignInItem")
            reward = typedArray.getString(StyleableIds.reward) ?: reward
            // getDimension returns pixels, and the fallback of 36 px is used when the attribute is
            // absent.
            textsize = typedArray.getDimension(StyleableIds.textSize, 36f)
        } finally {
            // recycle sits in finally so the typed array is released even if a read throws.
            typedArray.recycle()
        }

        // The pixel size is converted to sp because setTextSize below takes sp, which makes the
        // text appear at the attribute's pixel size; for example, 36 px at scaledDensity 3 becomes
        // 12 sp.
        textsize = pxToSp(textsize)

        topLeftTextView = TextView(context)
        // Both texts are set only here, so later changes to day or reward do not update the
        // labels, although day still drives setOver.
        topLeftTextView.text = day
        topLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize)
        topLeftTextView.setTextColor(0xffffffff.toInt())
        topLeftTextView.setPadding(
            resolveDimenPixels(ResourceIds.paddingDimen),
            0,
            16,
            0
        )
        topLeftTextView.setTypeface(null, Typeface.BOLD)
        addView(topLeftTextView)

        bottomCenterTextView = TextView(context)
        bottomCenterTextView.text = "x$reward"
        bottomCenterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize)
        bottomCenterTextView.setTextColor(-0xe0df93)
        bottomCenterTextView.setPadding(16, 0, 16, 8)
        bottomCenterTextView.setTypeface(null, Typeface.BOLD)
        addView(bottomCenterTextView)
    }

    fun pxToSp(pxValue: Float): Float {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // For example, 30 px at scaledDensity 2.5 gives 12 sp.
        return pxValue / scaledDensity
    }
}
