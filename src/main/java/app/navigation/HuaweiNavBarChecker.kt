/*
 * Handles manufacturers whose string contains "huawei" or "honor", reading navigationbar_is_min
 * from the global settings to decide whether the bar is hidden.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * 華為/榮耀裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.Global.navigationbar_is_min`
 *
 * ### 適用裝置
 * - 華為（Huawei）
 * - 榮耀（Honor）
 */
internal class HuaweiNavBarChecker : NavBarChecker {
	override fun matchesDevice() =
		DeviceInfo.manufacturer().contains("huawei") ||
			DeviceInfo.manufacturer().contains("honor")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// A value of 0 returns true and any other value returns false. Any exception, such as
			// a missing setting, falls through to NavBarCheckers.fallback().
			Settings.Global.getInt(activity.contentResolver, "navigationbar_is_min") == 0
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
