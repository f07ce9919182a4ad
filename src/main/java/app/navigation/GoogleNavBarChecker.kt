/*
 * Reports whether the navigation bar is hidden on devices whose manufacturer string contains
 * "google", using the same global setting as the BlackShark checker.
 */
package app.navigation

import android.app.Activity
import android.provider.Settings
import navbar.DeviceInfo
import navbar.NavBarChecker
import navbar.NavBarCheckers

/**
 * Google Pixel 裝置導航欄偵測器
 *
 * ### 偵測方式
 * - 查詢 `Settings.Global.force_fsg_nav_bar`
 *
 * ### 適用裝置
 * - Google Pixel 系列
 */
internal class GoogleNavBarChecker : NavBarChecker {
	override fun matchesDevice() = DeviceInfo.manufacturer().contains("google")

	override fun isNavBarHidden(activity: Activity) =
		try {
			// Only 0 counts as hidden. If the setting is absent, getInt throws and the fallback
			// checker answers instead.
			Settings.Global.getInt(activity.contentResolver, "force_fsg_nav_bar") == 0
		} catch (e: Exception) {
			NavBarCheckers.fallback().isNavBarHidden(activity)
		}

	companion object
}
