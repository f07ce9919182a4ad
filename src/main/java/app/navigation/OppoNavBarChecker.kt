/*
 * Handles manufacturers whose string contains "oppo" or "realme", reading
 * hide_navigationbar_enable from the secure settings table.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * Oppo/Realme 裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.Secure.hide_navigationbar_enable`
 *
 * ### 適用裝置
 * - Oppo
 * - Realme
 */
internal class OppoNavBarChecker : NavBarChecker {
	override fun matchesDevice() =
		DeviceInfo.manufacturer().contains("oppo") ||
			DeviceInfo.manufacturer().contains("realme")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// Returns true only when the secure setting equals 0. A missing key throws, and the
			// fallback checker answers instead.
			Settings.Secure.getInt(activity.contentResolver, "hide_navigationbar_enable") == 0
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
