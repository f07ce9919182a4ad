package com.ellerix.main.bean

/**
 * AI成片 文字匹配图片 返回体
 */
data class TextResponse(
  val scenes: List<Scene>?,
  val success: Boolean?,
  val time: String?
)
