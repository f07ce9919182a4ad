/*
 * Plain holder for three optional integers: day, integral and is_sign.
 */
package com.ellerix.main.bean

data class Info (
    val day: Int?,
    val integral: Int?,
    val is_sign: Int?
)
