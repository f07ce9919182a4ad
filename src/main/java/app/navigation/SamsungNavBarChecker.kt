/*
 * Handles manufacturers whose string contains "samsung", reading
 * navigation_bar_gesture_while_hidden from the global settings to decide the result.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * 三星裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.Global.navigation_bar_gesture_while_hidden`
 *
 * ### 適用裝置
 * - Samsung（三星）
 */
internal class SamsungNavBarChecker : NavBarChecker {
	override fun matchesDevice() = DeviceInfo.manufacturer().contains("samsung")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// Only 0 yields true. If the key is absent, getInt throws, so the answer comes from
			// NavBarCheckers.fallback().
			Settings.Global.getInt(activity.contentResolver, "navigation_bar_gesture_while_hidden") == 0
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
