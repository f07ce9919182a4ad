/*
 * Handles manufacturers whose string contains "oneplus" by reading an integer from the system
 * settings table instead of the global one.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * OnePlus 裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.System.op_navigation_bar_type`
 *
 * ### 適用裝置
 * - OnePlus 系列
 */
internal class OnePlusNavBarChecker : NavBarChecker {
	override fun matchesDevice() = DeviceInfo.manufacturer().contains("oneplus")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// The logic is inverted compared with the other checkers: every value except 3 counts
			// as hidden. For example, 0 yields true and 3 yields false.
			Settings.System.getInt(activity.contentResolver, "op_navigation_bar_type") != 3
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
