/*
 * Describes an ad slot's daily limit and reward counters, and turns them into the WatchAdType that
 * decides whether another ad can be watched.
 */
package com.ellerix.main.bean

import com.ellerix.main.view.dialog.WatchAdType

data class AdvertisingSpaceInfo(
    val identifier: String?,
    val day_max_num: Int?,
    val reward_integral: Int?,
    val rewarded_num: Int?
) {
    fun getWatchAdType(): WatchAdType {
        if (identifier == "-1") {
            return WatchAdType.WATCH_AD_SUCCESS
        }
        // Below the limit, for example 2 of 5, gives WATCH_AD; reaching it or any null count gives
        // WATCH_AD_MAX.
        if (day_max_num != null) {
            if (rewarded_num != null) {
                if (rewarded_num < day_max_num) {
                    return WatchAdType.WATCH_AD
                }
                return WatchAdType.WATCH_AD_MAX
            }
        }
        return WatchAdType.WATCH_AD_MAX
    }
}
