/*
 * Holds a nullable tourist id paired with a nullable integral_token string.
 */
package com.ellerix.main.bean

data class TouristsInfo(
  val tourists_id: Int?,
  val integral_token: String?
)
