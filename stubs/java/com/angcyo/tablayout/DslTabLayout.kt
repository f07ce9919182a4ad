// Stand-in for DslTabLayout (com.angcyo.tablayout, JitPack only), not served here: lays its child
// views (the tabs) out in one row, left to right with their margins, each centred vertically, and
// keeps one of them selected (View.isSelected): a tap selects a tab, tab 0 is selected at the first
// layout when nothing is, and the callers select by index. Each change is reported to
// tabLayoutConfig.onSelectItemView and to the view pager delegate given to setupViewPager. It draws
// no indicator; a row wider than the view scrolls sideways under a finger.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

open class DslTabLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    val tabLayoutConfig: DslTabLayoutConfig? = DslTabLayoutConfig()

    val dslSelector = DslSelector(this)

    internal var viewPagerDelegate: ViewPagerDelegate? = null

    private var rowWidth = 0
    private var lastX = 0f
    private var dragging = false

    /**
     * Selection changes move the pager through [delegate] (its page changes come back through
     * onPageSelected); the tab of the pager's current page is selected now.
     */
    fun setupViewPager(delegate: ViewPagerDelegate) {
        viewPagerDelegate = delegate
        dslSelector.selector(delegate.currentPosition())
    }

    fun setCurrentItem(index: Int) {
        dslSelector.selector(index)
    }

    /** No indicator is drawn, so there is nothing to follow the pager's scroll state. */
    fun onPageScrollStateChanged(state: Int) {
    }

    /** No indicator is drawn, so there is nothing to follow the pager's scrolling. */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /** The pager moved to [position]: select that tab. */
    fun onPageSelected(position: Int) {
        dslSelector.selector(position)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { dslSelector.select(indexOfChild(it), fromUser = true) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var rowWidth = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            rowWidth += lp.leftMargin + child.measuredWidth + lp.rightMargin
            rowHeight = maxOf(rowHeight, lp.topMargin + child.measuredHeight + lp.bottomMargin)
        }
        setMeasuredDimension(
            resolveSize(rowWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val innerHeight = height - paddingTop - paddingBottom
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            val y = paddingTop + lp.topMargin +
                (innerHeight - lp.topMargin - lp.bottomMargin - child.measuredHeight) / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
        rowWidth = x + paddingRight
        if (dslSelector.dslSelectIndex < 0 && childCount > 0) {
            dslSelector.selector(0)
        }
    }

    override fun computeHorizontalScrollRange() = maxOf(rowWidth, width)

    override fun computeHorizontalScrollExtent() = width

    override fun computeHorizontalScrollOffset() = scrollX

    /** The row scrolls no further than its tabs reach. */
    override fun scrollTo(x: Int, y: Int) = super.scrollTo(x.coerceIn(0, maxOf(0, rowWidth - width)), y)

    /** A finger dragged sideways past the touch slop scrolls the row; a tap stays with the tab under it. */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = event.x
            dragging = false
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.x - lastX) > ViewConfiguration.get(context).scaledTouchSlop) {
            dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            scrollBy((lastX - event.x).toInt(), 0)
            lastX = event.x
        }
        return true
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    /** A tab's size and margins. */
    class LayoutParams : MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
