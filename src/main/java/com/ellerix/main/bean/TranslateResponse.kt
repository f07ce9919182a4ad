/*
 * Maps a translation reply onto Kotlin properties: the from and to strings plus the trans_result
 * list of TransResult pairs, renamed to transResult.
 */
package com.ellerix.main.bean

import com.google.gson.annotations.SerializedName

data class TranslateResponse(@SerializedName("from")  val from: String,
                             @SerializedName("to") val to: String,
                             @SerializedName("trans_result") val transResult: List<TransResult>)
