package com.ellerix.main.bean

import androidx.annotation.Keep

/**
 * AI成片 文字匹配图片 请求体
 */
@Keep
data class TextRequest(
  val client_type: String = "android",
  val sentences: List<Sentence> = ArrayList(),
  val version: String? = "1.5.0"
)
