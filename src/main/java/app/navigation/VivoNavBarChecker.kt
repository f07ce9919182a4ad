/*
 * Handles manufacturers whose string contains "vivo", reading navigation_gesture_on from the
 * secure settings and falling back when that read fails.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * Vivo 裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.Secure.navigation_gesture_on`
 *
 * ### 適用裝置
 * - Vivo
 */
internal class VivoNavBarChecker : NavBarChecker {
	override fun matchesDevice() = DeviceInfo.manufacturer().contains("vivo")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// A value of 0 returns true, and any nonzero value returns false.
			Settings.Secure.getInt(activity.contentResolver, "navigation_gesture_on") == 0
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
