// Stand-in for DslTabLayout's view pager link (com.angcyo.tablayout, JitPack only), not served
// here: what DslTabLayout.setupViewPager takes, with the member names its implementer in the app
// (app.media.TabPagerSync) uses.
package com.angcyo.tablayout

interface ViewPagerDelegate {
    /** The pager's current page. */
    fun currentPosition(): Int

    /** The selected tab moved from [fromIndex] (-1: none) to [toIndex]: move the pager there. */
    fun applyLayout(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
