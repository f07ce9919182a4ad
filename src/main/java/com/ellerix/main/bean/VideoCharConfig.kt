/*
 * Carries two non-null Int values, warnCount and maxCount, with no ordering enforced.
 */
package com.ellerix.main.bean

data class VideoCharConfig(
  val warnCount: Int,
  val maxCount: Int
)
