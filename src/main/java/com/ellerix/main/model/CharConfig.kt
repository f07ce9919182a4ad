/*
 * Character limits; LanguageModel returns charVipMax for VIP callers, else charMax.
 */
package com.ellerix.main.model

data class CharConfig(
    val charMax: Int,
    val charVipMax: Int,
    val resultCharMax: Int
)
