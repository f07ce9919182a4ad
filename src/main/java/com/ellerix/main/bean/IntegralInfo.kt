/*
 * Holds the integral, share and invite counts and completion values, all as nullable Int, so any
 * of them may be absent.
 */
package com.ellerix.main.bean

data class IntegralInfo(
    val share_earn_integral: Int?,
    val share_earn_num: Int?,
    val total_integral: Int?,
    val is_share_completed: Int?,
    val invite_num: Int?,
    val share_num: Int?,
    val is_completed: Int?,
    val is_invite_completed: Int?,
    val can_earn_points_by_sharing: Int?
)
