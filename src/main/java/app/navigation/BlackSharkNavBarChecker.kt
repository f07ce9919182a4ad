/*
 * Reports whether the navigation bar is hidden on devices whose manufacturer string contains
 * "blackshark", by reading a global setting.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * 黑鯊裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.Global.force_fsg_nav_bar`
 *
 * ### 適用裝置
 * - 黑鯊系列遊戲手機
 */
internal class BlackSharkNavBarChecker : NavBarChecker {
	override fun matchesDevice() = DeviceInfo.manufacturer().contains("blackshark")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// Only a value of exactly 0 counts as hidden. A missing setting throws, which routes
			// the call to the fallback checker.
			Settings.Global.getInt(activity.contentResolver, "force_fsg_nav_bar") == 0
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
