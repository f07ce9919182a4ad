/*
 * Compares the display's full size with the area given to the app, and matchesDevice always
 * returns true, so this check applies on any device.
 */
package app.navigation

import android.app.Activity
import android.util.DisplayMetrics
import navbar.NavBarChecker

/**
 * 使用顯示度量的通用偵測器
 *
 * ### 偵測方式
 * - 比較真實螢幕尺寸與可用區域尺寸
 * - 差異大於 0 表示導航欄顯示中
 *
 * ### 適用裝置
 * - 所有裝置
 */
internal class DisplayMetricsNavBarChecker : NavBarChecker {
	override fun matchesDevice() = true

	override fun isNavBarHidden(activity: Activity): Boolean {
		val currentDisplay = activity.windowManager.defaultDisplay
		val realMetrics = DisplayMetrics()
		// getRealMetrics fills in the whole screen, while getMetrics below leaves out areas the
		// system reserves.
		currentDisplay.getRealMetrics(realMetrics)
		val realHeight = realMetrics.heightPixels
		val realWidth = realMetrics.widthPixels

		val displayMetrics = DisplayMetrics()
		currentDisplay.getMetrics(displayMetrics)
		val displayHeight = displayMetrics.heightPixels
		val displayWidth = displayMetrics.widthPixels

		// A positive gap on either axis returns true. For example, a real size of 1080x2400
		// against 1080x2280 leaves a height gap of 120, so the result is true. Equal sizes return
		// false.
		return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
	}
}
