/*
 * Groups optional integral info and sign-in info, and either may be null.
 */
package com.ellerix.main.bean

data class MineTaskInfo(
    val integral_info: IntegralInfo?,
    val sign_in_info: SignInInfo?
)
