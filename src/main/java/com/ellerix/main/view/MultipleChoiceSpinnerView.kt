/*
 * Shows a horizontally scrolling row of tags for the chosen options, and on a tap drops down a
 * popup list where one or several options can be picked. The init block reads the XML attributes,
 * then builds the tinted arrow and a PopupWindow that holds a RecyclerView. setItems, reached
 * directly or through the vararg and setListBeans overloads, creates an OptionListAdapter and
 * binds it to that RecyclerView. Tapping the view opens or closes the popup. Clicking a row
 * updates the adapter's selection, calls the OnItemSelectedListener and rebuilds the tags through
 * showSelectedTags. A position requested before any items exist is kept in pendingIndex and
 * applied by the next setItems.
 */
package com.ellerix.main.view

import app.util.ListUtils
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.bean.StyleModel
import app.res.DrawableIds
import res.LayoutIds
import res.StyleIds
import app.res.StyleableIds
import app.res.ViewIds

/**
 * HorizontalScrollView may hold only one direct child, so the tags sit inside a single
 * LinearLayout row that showSelectedTags replaces on each call.
 */
class MultipleChoiceSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    // 控件属性区域（XML）
    private var hint: String?//如果没有选中时候的显示
    private val textColor: Int
    /**
     * Read with getInteger rather than as a dimension, with a default of 13.
     */
    private val textSize: Float
    private val arrowColor: Int
    private val arrowMargin: Int
    private val leftPadding: Int
    private val rightPadding: Int
    private val topPadding: Int
    private val bottomPadding: Int
    /**
     * Applied as the top and bottom padding of the RecyclerView inside the popup, and both default
     * to 0.
     */
    private val popupPaddingTop: Int
    private val popupPaddingBottom: Int
    private val multipleChoice: Boolean  // 多选还是单选
    // Item 属性
    private val checkedColor: Int
    private val uncheckedColor: Int
    private val itemTextSize: Float
    private val itemPaddingStart: Int
    private val itemPaddingTop: Int
    private val itemPaddingEnd: Int
    private val itemPaddingBottom: Int
    /**
     * A mutated copy of the arrow resource, tinted in initArrow and turned by animating its level.
     */
    private var arrowDrawable: Drawable? = null
    /**
     * Holds a position requested by setSelectedIndex before any items exist, and -1 means none.
     * setItems uses it once and then resets it to -1.
     */
    private var pendingIndex = -1
    /**
     * Raw X of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a horizontal drag.
     */
    private var downX = 0f
    /**
     * Created once in init and reused for every item list, since setItems only swaps the adapter.
     */
    private var popupWindow: PopupWindow? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null until setItems runs, which is why isEmpty and selectList check it first.
     */
    private var adapter: OptionListAdapter? = null

    //项目增加尺寸
    private fun setPopupWindowSize(itemList: List<String>) {
        // Above three items the popup is capped at roughly three rows and the rest scrolls. For
        // example, at density 2 with the default 5dp item paddings a row is 10 + 76 + 10 = 96 px,
        // so the height becomes 3 * 96 + 50 = 338 px.
        if (itemList.size > 3) {
            //一项大概的高差
            val item = itemPaddingTop + dpToPx(38f) + itemPaddingBottom
            popupWindow!!.height = 3 * item + 50
        } else {
            // With three or fewer items the popup wraps its content.
            popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    //获取所在的Activity
    private val activity: Activity?
        get() {
            // Walks the ContextWrapper chain, because a view's context may wrap the Activity, such
            // as a themed wrapper, and returns null if no Activity is found.
            var context = context
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }

    //获取已经选中的
    @get:JvmName("getSelectListOrEmpty")
    val selectList: List<Int?>
        get() = if (adapter != null && adapter!!.selectList != null) adapter!!.selectList else ArrayList()

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downX = ev.rawX
            // Movement beyond the system touch slop counts as a drag of the tag row, not a tap.
            MotionEvent.ACTION_UP -> if (Math.abs(ev.rawX - downX) > ViewConfiguration.get(context).scaledTouchSlop) {
                // A drag scrolls the tags and leaves the popup as it is.
            } else if (!isEmpty) {
                if (isEnabled && isClickable) {
                    // A tap closes an open popup, and dismiss is also called when the popup cannot
                    // be shown, for example while the Activity is finishing.
                    if (popupWindow!!.isShowing || !canShowPopup()) {
                        popupWindow!!.dismiss()
                    } else {
                        // Opens below this view, shifted right by leftPadding and 3dp down, and
                        // starts the arrow turning up. The dismiss listener set in initPopupWindow
                        // turns it back.
                        popupWindow!!.showAsDropDown(this, leftPadding, dpToPx(3f))
                        animateArrow(true)
                    }
                }
            } else {
                // With no items, a tap is reported as position -1 with an empty string instead of
                // opening an empty popup.
                if (onItemSelectedListener != null) onItemSelectedListener!!.onItemSelected(
                    -1,
                    ""
                )
            }
        }
        // Always passes the event on, so HorizontalScrollView keeps its own scrolling.
        return super.onTouchEvent(ev)
    }

    fun setItems(vararg items: String) {
        // Copies the vararg array into a List and hands it to the list overload.
        setItems(items.copyOf().asList())
    }

    override fun onDetachedFromWindow() {
        // Dismissing here keeps the popup from outliving the window this view is attached to.
        popupWindow?.dismiss()
        super.onDetachedFromWindow()
    }

    //接入实体类
    fun <T> setListBean(items: List<T>) {//支持一个实体类的列表传入
        val list: MutableList<String> = ArrayList()
        if (items.isNotEmpty()) {
            val first: T = items[0]
            // 非空列表不受支持，总是抛出异常
            throw NullPointerException()
        }
        setItems(list)
    }

    /**
     * Shows each StyleModel by its name in list order, so a clicked position also indexes the bean
     * list.
     */
    fun setListBeans(items: List<StyleModel>) {
        val list: MutableList<String> = ArrayList()
        val count = items.size
        for (i in 0 until count) {
            list.add(items[i].name)
        }
        setItems(list)
    }

    // 设置接口
    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    private var onItemSelectedListener: OnItemSelectedListener? = null

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, item: String?)
    }

    //如果对应的位置有值就显示出来
    fun setSelectedIndex(position: Int) {
        // Before setItems the position is stored without any check. Once items exist, out-of-range
        // positions are ignored. Example: setSelectedIndex(2) followed by setItems(listOf("a",
        // "b", "c")) selects 2 and shows the tag "c".
        if (!isEmpty) {
            if (position in 0..<adapter!!.items!!.size) {
                adapter!!.select(position)
                // The tags are rebuilt from the adapter's whole selected list, not only from the
                // new position.
                showSelectedTags(adapter!!.selected?.map { adapter!!.items!![it] })
            }
        } else {
            pendingIndex = position
        }
    }

    //多选
    fun setSelectedIndex(selectIndex: List<Int>) {
        // Each in-range index is selected, and negative or too large ones are skipped without
        // notice.
        if (!isEmpty) {
            for (integer in selectIndex) {
                if (integer >= 0 && integer < adapter!!.items!!.size) {
                    adapter!!.select(integer)
                }
            }
            // 获取展示名称的集合
            val nameList: MutableList<String?>? =
                if (adapter != null && adapter!!.selected != null) ArrayList() else null
            if (adapter != null && adapter!!.selected != null) {
                for (index in adapter!!.selected) {
                    nameList!!.add(adapter?.items?.get(index))
                }
            }
            showSelectedTags(nameList)
        } else {
            // With no items, the list is not kept; this branch only clears any pending single
            // position.
            pendingIndex = -1
        }
    }

    // 初始化构造块，XML属性读取区
    init {
        // The property declarations above run first in Kotlin's initialization order, so their
        // null and -1 initializers cannot overwrite the arrow and popup built at the end of this
        // block. Dimension attributes fall back to dp values converted by dpToPx.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.MultipleChoiceSpinnerView)
        hint = a.getString(StyleableIds.MultipleChoiceSpinnerView_hint)
        if (TextUtils.isEmpty(hint)) {
            hint = "请选择"
        }

        textColor =
            a.getColor(StyleableIds.MultipleChoiceSpinnerView_textColor, 0xff333333.toInt()) //灰色
        textSize = a.getInteger(StyleableIds.MultipleChoiceSpinnerView_textSize, 13).toFloat()

        arrowColor =
            a.getColor(StyleableIds.MultipleChoiceSpinnerView_arrowColor, 0xff333333.toInt())
        arrowMargin = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_arrowMargin,
            dpToPx(5f).toFloat()
        ).toInt()
        leftPadding = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_paddingLeft,
            dpToPx(12f).toFloat()
        ).toInt()
        rightPadding = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_paddingRight,
            dpToPx(12f).toFloat()
        ).toInt()
        topPadding = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_paddingTop,
            dpToPx(3f).toFloat()
        ).toInt()
        bottomPadding = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_paddingBottom,
            dpToPx(3f).toFloat()
        ).toInt()

        popupPaddingTop = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_popupPaddingTop,
            dpToPx(0f).toFloat()
        ).toInt()
        popupPaddingBottom = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_popupPaddingBottom,
            dpToPx(0f).toFloat()
        ).toInt()

        // Defaults to multiple choice. When false, a click clears the other selections first.
        multipleChoice =
            a.getBoolean(StyleableIds.MultipleChoiceSpinnerView_multipleChoice, true)
        checkedColor =
            a.getColor(StyleableIds.MultipleChoiceSpinnerView_checkedColor, 0xFF00AB50.toInt())
        uncheckedColor = a.getColor(
            StyleableIds.MultipleChoiceSpinnerView_uncheckedColor,
            0xFF333333.toInt()
        )
        itemTextSize =
            a.getInteger(StyleableIds.MultipleChoiceSpinnerView_itemTextSize, 12).toFloat()
        itemPaddingStart = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_itemPaddingStart,
            dpToPx(12f).toFloat()
        ).toInt()
        itemPaddingTop = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_itemPaddingTop,
            dpToPx(5f).toFloat()
        ).toInt()
        itemPaddingEnd = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_itemPaddingEnd,
            dpToPx(12f).toFloat()
        ).toInt()
        itemPaddingBottom = a.getDimension(
            StyleableIds.MultipleChoiceSpinnerView_itemPaddingBottom,
            dpToPx(5f).toFloat()
        ).toInt()
        // Recycled before initArrow and initPopupWindow, which only read values already copied
        // into fields.
        a.recycle()

        // These calls must follow the attribute reads: initArrow uses arrowColor and the paddings,
        // and initPopupWindow uses popupPaddingTop and popupPaddingBottom.
        initArrow()
        initPopupWindow()
    }

    fun animateArrow(shouldRotateUp: Boolean) {
        // The level runs across the 0–10000 range that Drawable uses. Turning up goes from 0 to
        // 10000 over 320 ms, and turning down reverses it.
        val start = if (shouldRotateUp) 0 else 10000
        val end = if (shouldRotateUp) 10000 else 0

        val animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end)
        animator.setDuration(320)
        animator.start()
    }

    private fun canShowPopup(): Boolean {
        val activity = this.activity
        if (activity == null || activity.isFinishing) return false
        // Before the first layout pass, a positive width and height are enough to anchor the
        // dropdown.
        if (!isLaidOut) {
            return width > 0 && height > 0
        }
        return true
    }

    /**
     * True when there is no adapter, its items are null or its list is empty. The public entry
     * points check this before indexing the adapter's items.
     */
    private val isEmpty: Boolean
        get() = adapter == null || adapter!!.items == null || adapter != null && adapter!!.items != null && adapter!!.items!!.isEmpty()

    /**
     * Uses the system display density and rounds to the nearest pixel: 3dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, which truncates to 8 px.
     */
    private fun dpToPx(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    fun setItems(items: List<String>?) {
        // Each call replaces the adapter, so earlier selections are dropped. The popup
        // RecyclerView must already exist, and init creates it.
        adapter = OptionListAdapter(items)
            .setColors(checkedColor, uncheckedColor)
            .setTextSize(itemTextSize)
        // items!! is reached only when a pending position exists, so a null list is accepted when
        // nothing is pending.
        if (pendingIndex >= 0 && pendingIndex < items!!.size) {
            adapter!!.select(pendingIndex)
            showSelectedTags(listOf(items[pendingIndex]))
            pendingIndex = -1
        }

        // A null or empty list keeps the previous popup height.
        if (items != null && items.isNotEmpty()) {
            setPopupWindowSize(items)
        }

        // 设置 Item 监听点击
        adapter!!.setOnItemClickListener(object : OptionListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (!isEmpty) {
                    // Clicking an unselected row selects it and notifies the listener. Clicking a
                    // selected row deselects it without notifying anyone.
                    if (!adapter!!.selectList.contains(position)) {
                        // In single choice, every other selection is cleared and its row refreshed
                        // before the new one is selected. filterNotNull is needed because
                        // selectList holds Int?.
                        if (!multipleChoice) {
                            for (i in adapter!!.selectList.filterNotNull()) {
                                adapter!!.deselect(i)
                                adapter?.notifyItemChanged(i)
                            }
                        }
                        adapter!!.select(position)
                        val item: String? =
                            if (adapter != null && adapter!!.items != null) adapter!!.items!![position] else null
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener!!.onItemSelected(position, item)
                        }
                    } else {
                        adapter!!.deselect(position)
                        adapter?.notifyItemChanged(position)
                    }
                } else {
                    if (onItemSelectedListener != null) onItemSelectedListener!!.onItemSelected(
                        -1,
                        ""
                    )
                }
                // 获取展示名称的集合
                val nameList: MutableList<String?>? =
                    if (adapter != null && adapter!!.selected != null) ArrayList() else null
                if (adapter != null && adapter!!.selected != null) {
                    for (index in adapter!!.selected) {
                        nameList!!.add(adapter?.items?.get(index))
                    }
                }
                // After every click, including a deselect, the tags are rebuilt to match the
                // adapter's selected list.
                showSelectedTags(nameList)
            }
        })
        recyclerView!!.adapter = adapter

        // Scrolls the popup to the first selected position, or passes -1 when nothing is selected.
        recyclerView!!.scrollToPosition(
            ListUtils.firstOrNull(adapter!!.selectList) ?: -1
        )
    }

    // 显示已选中项的标签
    fun showSelectedTags(items: List<String?>?) {
        // The old tag row is removed and a new LinearLayout row is built on each call.
        this.removeAllViews()
        try {
            val layoutGroup = LinearLayout(context)
            layoutGroup.orientation = LinearLayout.HORIZONTAL
            layoutGroup.gravity = Gravity.CENTER_VERTICAL//设置LinearLayout内部控件居中对齐
            this.addView(layoutGroup)
            val param = layoutGroup.layoutParams
            // The row's height matches this view, so CENTER_VERTICAL centers the tags vertically.
            param.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutGroup.layoutParams = param

            var sumLength = 0
            if (items != null) {
                for (item in items) {
                    //循环创建下标布局
                    val view =
                        LayoutInflater.from(context).inflate(LayoutIds.tagItem, null)
                    val tv = view.findViewById<TextView>(ViewIds.tagText)
                    if (tv != null) {
                        // A null name is shown as ">".
                        tv.setText(item ?: ">")
                        sumLength += tv.width
                    }
                    Log.e("tagView", "initSelectTag: $sumLength")
                    layoutGroup.addView(view)
                }
            }
        } catch (e: Throwable) {
            // Inflation or layout errors are printed, and whatever tags were already added stay in
            // place.
            e.printStackTrace()
        }
    }

    fun initArrow() {
        arrowDrawable = context.getDrawable(DrawableIds.arrow)
        // mutate() gives this view its own drawable state, so the tint and level changes do not
        // reach other users of the same resource.
        arrowDrawable = arrowDrawable!!.mutate()
        arrowDrawable!!.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN)

        // The XML padding attributes become the scroll view's own padding, and leftPadding also
        // offsets the popup.
        setPadding(
            leftPadding,
            topPadding,
            rightPadding,
            bottomPadding
        )
        // onTouchEvent only toggles the popup while the view is clickable.
        isClickable = true
    }

    fun initPopupWindow() {
        // 自定义 layout 布局（包含一个 RecyclerView）
        val layout = LayoutInflater.from(context).inflate(
            LayoutIds.popupLayout,
            null
        )
        // Kept in a field so that setItems can attach each new adapter.
        recyclerView = layout.findViewById(ViewIds.popupRecyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.setPadding(0, popupPaddingTop, 0, popupPaddingBottom)

        popupWindow = PopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow!!.contentView = layout
        // Being focusable and outside-touchable lets a touch outside the popup or the back key
        // close it.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setAnimationStyle(StyleIds.popupAnimStyle)  // 可以自定义动画

        // Every dismissal, whether from a tap, an outside touch or onDetachedFromWindow, turns the
        // arrow back down.
        popupWindow!!.setOnDismissListener { animateArrow(false) }
    }

    /** The positions of the selected items (empty before items are set). */
    fun getSelectList(): List<Int> = adapter?.selected ?: emptyList()
}
