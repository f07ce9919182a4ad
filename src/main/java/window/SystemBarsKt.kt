/*
 * Sets up an activity's status and navigation bars from a configuration block, then keeps them in
 * step with window insets. The block fills a SystemBarsConfig, whose values first set edge-to-edge
 * drawing, the status bar color and light icon appearance. A listener on the decor view then picks
 * the navigation bar color by bar size on each insets pass, and zeroes the bar's bottom inset when
 * the bar turns transparent. Optional status and navigation bar views get top or bottom padding
 * from the insets. Each listener is followed by requestApplyInsetsOnAttach, so a first insets pass
 * happens even before the view is attached.
 */
@file:JvmName("SystemBarsKt")

package window

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.navigationBars
import androidx.core.view.WindowInsetsCompat.Type.statusBars

/**
 * 配置窗口系统栏（状态栏 / 导航栏）。
 *
 * @param config 系统栏配置块，用于自定义 [SystemBarsConfig] 各项开关。
 */
fun Activity.configSystemBar(config: SystemBarsConfig.() -> Unit) {
    val conf = SystemBarsConfig().apply(config)
    // Destructuring is positional by componentN order, so reordering SystemBarsConfig's properties
    // silently changes which value lands in which variable.
    val (
        decorFitsSystemWindows,
        statusBarColor,
        navigationBarColor,
        isLightNavigationBar,
        isLightStatusBar,
        isNavigationBarTransparentWhenSmall,
        isNavigationBarTransparentWhenLarge,
        statusBarView,
        navigationBarView,
    ) = conf
    this.run {
        // When false, the window draws behind the system bars, and the insets listeners below
        // supply the spacing.
        WindowCompat.setDecorFitsSystemWindows(this.window, decorFitsSystemWindows)
        this.window.statusBarColor = statusBarColor
        val controller = WindowCompat.getInsetsController(this.window, this.window.decorView)
        // Light appearance gives dark bar icons, for use over light bar backgrounds.
        controller?.isAppearanceLightNavigationBars = isLightNavigationBar
        controller?.isAppearanceLightStatusBars = isLightStatusBar
    }
    // detect nav bar color mode
    val decorPadding = paddingOf(window.decorView)
    val decorMargin = marginOf(window.decorView)
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
        // The decor view passes the trimmed insets on to its children (the root that fits system
        // windows, then the content), so the content gets them once.
        applyNavigationBarInsets(this, isNavigationBarTransparentWhenLarge, navigationBarColor, isNavigationBarTransparentWhenSmall, insets, decorPadding, decorMargin)
    }
    window.decorView.requestApplyInsetsOnAttach()
    // A view holds only one insets listener, so when one view serves both bars a single block sets
    // top and bottom together; two separate blocks would leave only the second.
    if (statusBarView != null && statusBarView == navigationBarView) {
        statusBarView.applyInsetsBlock { insets, padding, margin ->
            applyStatusAndNavigationPadding(statusBarView, insets, padding, margin)
        }
    } else {
        statusBarView?.applyInsetsBlock { insets, padding, margin ->
            applyTopPadding(statusBarView, insets, padding, margin)
        }
        navigationBarView?.applyInsetsBlock { insets, padding, margin ->
            applyBottomPadding(navigationBarView, insets, padding, margin)
        }
    }
}

/**
 * Picks the navigation bar color by whether the bar counts as small, and zeroes its bottom inset
 * when the bar is made transparent. Returns the insets for the decor view to pass on.
 */
fun applyNavigationBarInsets(
    activity: Activity,
    isNavigationBarTransparentWhenLarge: Boolean,
    navigationBarColor: Int,
    isNavigationBarTransparentWhenSmall: Boolean,
    insets: WindowInsetsCompat,
    @Suppress("UNUSED_PARAMETER") padding: Padding,
    @Suppress("UNUSED_PARAMETER") margin: Margin
): WindowInsetsCompat {
    val navBarInset = insets.getInsets(navigationBars())
    // Size is judged on the incoming bottom inset, before any zeroing below.
    val isSmallNavigationBar = hasSmallNavigationBar(activity, navBarInset)
    // 导航栏透明时，去掉导航栏底部 inset 后再分发
    if (!isSmallNavigationBar) {
        // Large bar: transparent means drawing behind it with no bottom inset; otherwise the
        // configured color is set and insets pass through unchanged.
        return if (isNavigationBarTransparentWhenLarge) {
            activity.window.navigationBarColor = Color.TRANSPARENT
            // The builder starts from the incoming insets, so other types such as statusBars keep
            // their values; only navigationBars is replaced.
            WindowInsetsCompat.Builder(insets).setInsets(
                navigationBars(),
                Insets.of(navBarInset.left, navBarInset.top, navBarInset.right, 0)
            ).build()
        } else {
            activity.window.navigationBarColor = navigationBarColor
            insets
        }
    } else {
        // Small bar follows the same two outcomes, chosen by its own flag.
        return if (isNavigationBarTransparentWhenSmall) {
            activity.window.navigationBarColor = Color.TRANSPARENT
            WindowInsetsCompat.Builder(insets).setInsets(
                navigationBars(),
                Insets.of(navBarInset.left, navBarInset.top, navBarInset.right, 0)
            ).build()
        } else {
            activity.window.navigationBarColor = navigationBarColor
            insets
        }
    }
}

/**
 * Padding is replaced, not added to: with a 72px status inset and 132px navigation inset the view
 * gets top 72 and bottom 132 whatever its own padding was; left and right stay as they are.
 */
fun applyStatusAndNavigationPadding(
    v: View,
    insets: WindowInsetsCompat,
    @Suppress("UNUSED_PARAMETER") padding: Padding,
    @Suppress("UNUSED_PARAMETER") margin: Margin
) {
    val stInsets = insets.getInsets(statusBars())
    val nvInsets = insets.getInsets(navigationBars())
    v.setPadding(
        v.paddingLeft,
        stInsets.top,
        v.paddingRight,
        nvInsets.bottom
    )
}

/**
 * Only the top padding follows the status bar inset; the other three sides are kept.
 */
fun applyTopPadding(
    v: View,
    insets: WindowInsetsCompat,
    @Suppress("UNUSED_PARAMETER") padding: Padding,
    @Suppress("UNUSED_PARAMETER") margin: Margin
) {
    val stInsets = insets.getInsets(statusBars())
    v.setPadding(
        v.paddingLeft,
        stInsets.top,
        v.paddingRight,
        v.paddingBottom
    )
}

/**
 * Only the bottom padding follows the navigation bar inset; the other three sides are kept.
 */
fun applyBottomPadding(
    v: View,
    insets: WindowInsetsCompat,
    @Suppress("UNUSED_PARAMETER") padding: Padding,
    @Suppress("UNUSED_PARAMETER") margin: Margin
) {
    val nvInsets = insets.getInsets(navigationBars())
    v.setPadding(
        v.paddingLeft,
        v.paddingTop,
        v.paddingRight,
        nvInsets.bottom
    )
}

/** 给 View 添加适用于 WindowInsets 的拓展方法*/
fun View.applyInsetsBlock(
    block: (insets: WindowInsetsCompat, padding: Padding, margin: Margin) -> Unit
) {
    // Padding and margin are read once, when the listener is installed, and the same values are
    // handed to every later call.
    val padding = paddingOf(this)
    val margin = marginOf(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        block(insets, padding, margin)
        // Returning the insets unchanged means nothing is consumed here.
        insets
    }
    requestApplyInsetsOnAttach()
}

/**
 * Requests a pass right away when attached; otherwise waits for the first attach.
 */
fun View.requestApplyInsetsOnAttach() {
    if (this.isAttachedToWindow) {
        this.requestApplyInsets()
    } else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so only the first attach triggers a request.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}

/**
 * 获取视图内边距的不可变表示。
 */
fun paddingOf(v: View) = Padding(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom)

/**
 * 获取视图外边距的不可变表示。
 */
fun marginOf(v: View): Margin {
    // Null or non-margin layout params give all-zero margins.
    val layoutParam = v.layoutParams as? ViewGroup.MarginLayoutParams
    return Margin(
        layoutParam?.leftMargin ?: 0,
        layoutParam?.topMargin ?: 0,
        layoutParam?.rightMargin ?: 0,
        layoutParam?.bottomMargin ?: 0
    )
}

/** 导航栏底部 inset 不超过 20dp（且至多 44px）时视为小导航栏 */
fun hasSmallNavigationBar(activity: Activity, navBarInset: Insets): Boolean {
    // Threshold is 20dp in pixels, capped at 44px: density 3.0 gives 60, capped to 44; density 2.0
    // gives 40, kept.
    val barThreshold = (20 * activity.resources.displayMetrics.density).toInt()
    val barMaxDP = barThreshold.coerceAtMost(44)
    // A zero bottom inset, as when no navigation bar is present, counts as small.
    return navBarInset.bottom <= barMaxDP
}
