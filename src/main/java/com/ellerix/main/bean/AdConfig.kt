/*
 * Bundles the rewarded-ad display flag with two integer ad counts.
 */
package com.ellerix.main.bean

data class AdConfig(val rewardedShow: Boolean, val rewardedAD: Int, val installAdCount: Int)
