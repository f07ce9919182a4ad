/*
 * Describes one text style entry read with Gson, where the JSON key "_id" fills id; only showName
 * is mutable, defaulting to empty.
 */
package com.ellerix.aimaker.test.model

import com.google.gson.annotations.SerializedName

data class TextStyleItemInfo(
  @SerializedName("_id") val id: Int,
  val guid: String,
  val name: String,
  val categoryId: Int,
  val thumbnailurl: String,
  val downloadurl: String,
  val Downloadsize: Int,
  val UsageType: String,
  var showName: String? = ""
)
