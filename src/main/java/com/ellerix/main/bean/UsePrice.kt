/*
 * Holds two non-null Int prices, createVideoChar and advancedVideoChar, side by side.
 */
package com.ellerix.main.bean

data class UsePrice(
  val createVideoChar: Int,
  val advancedVideoChar: Int
)
