/*
 * Holds consec_days, a list of Info and the Int flag is_today_singin, all nullable.
 */
package com.ellerix.main.bean

data class SignInInfo(
    val consec_days: Int?,
    val info: List<Info>?,
    val is_today_singin: Int?
)
