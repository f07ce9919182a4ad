/*
 * Holds per-action prices plus a flag enabling suggested dynamics.
 */
package com.ellerix.main.bean

data class ActionPriceConfig(
    val image2videoPrice: Int,
    val text2ImagePrice: Int,
    val suggestDynamics: Boolean,
    val suggestDynamicsImagePrice: Int
)
