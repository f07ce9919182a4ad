// Stand-in for DslTabLayout's configuration (com.angcyo.tablayout, JitPack only), not served here:
// the selection listener of its DslTabLayout.
package com.angcyo.tablayout

import android.view.View

class DslTabLayoutConfig internal constructor() {

    /**
     * Called with (tab view, index, select, fromUser) for the tab being selected (select = true;
     * answering true vetoes the selection) and then for the tab losing it (select = false).
     */
    var onSelectItemView: ((itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean)? = null

    fun setOnTabSelectListener(listener: (itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean) {
        onSelectItemView = listener
    }

    /** The stand-in draws no selection indicator, so there is nothing to animate: no effect. */
    fun setAnimated(animated: Boolean) {
    }
}
