// Stand-in for DslTabLayout's selector (com.angcyo.tablayout, JitPack only), not served here: which
// tab of its DslTabLayout is selected, and selecting one by index.
package com.angcyo.tablayout

import android.view.View

class DslSelector internal constructor(private val tabLayout: DslTabLayout) {

    private var selectedView: View? = null

    /** The index of the selected tab, or -1 when none is (or it was removed). */
    val dslSelectIndex: Int
        get() = selectedView?.let { tabLayout.indexOfChild(it) } ?: -1

    fun selector(index: Int) {
        select(index, fromUser = false)
    }

    fun selectTab(index: Int) {
        select(index, fromUser = false)
    }

    fun selectFirst() {
        select(0, fromUser = false)
    }

    /**
     * Selects the tab at [index] unless it is already selected or there is none. onSelectItemView
     * hears of it first (select = true) and may veto it by answering true; then the tab that loses
     * the selection is reported (select = false) and the pager delegate is moved.
     */
    internal fun select(index: Int, fromUser: Boolean) {
        val view = tabLayout.getChildAt(index) ?: return
        val fromIndex = dslSelectIndex
        if (fromIndex == index) return
        val onSelectItemView = tabLayout.tabLayoutConfig?.onSelectItemView
        if (onSelectItemView?.invoke(view, index, true, fromUser) == true) return
        val previous = selectedView
        previous?.isSelected = false
        view.isSelected = true
        selectedView = view
        if (previous != null && fromIndex >= 0) onSelectItemView?.invoke(previous, fromIndex, false, fromUser)
        tabLayout.viewPagerDelegate?.applyLayout(fromIndex, index, false, fromUser)
    }
}
