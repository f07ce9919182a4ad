/*
 * Keeps a ViewPager2 and a DslTabLayout in step both ways. Pager scroll, state and selection
 * callbacks are forwarded to the tab layout, and as the layout's ViewPagerDelegate, tab choices
 * move the pager.
 */
package app.media

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

class TabPagerSync(
    val viewPager: ViewPager2,
    private val dslTabLayout: DslTabLayout
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
        dslTabLayout.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        dslTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        dslTabLayout.onPageSelected(position)
    }

    // 相邻页平滑滚动，跨页直接跳转
    override fun applyLayout(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        // For example, moving from 2 to 3 animates, while moving from 0 to 3 jumps without
        // animation; reselect and fromUser are ignored.
        viewPager.setCurrentItem(toIndex, abs(toIndex - fromIndex) <= 1)
    }

    override fun currentPosition(): Int {
        return viewPager.currentItem
    }

}
