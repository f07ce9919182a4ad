/*
 * Describes a voiceover model and prices text in coins: one coin per started block of 120
 * characters when advanced is 1, else 150.
 */
package com.ellerix.main.bean

import java.io.Serializable

data class VoiceoverModelListItem(
    val advanced: Int?,
    val id: Int?,
    val lang_id: Int?,
    val recommended: Int?,
    val sex: Int?,
    val show_name: String?,
    val type: Int?,
    val voice: String?,
    val category_name: String = "",
    val avatar:String?,
    val cate_id:Int? =null,
    val default: Int? = null
) : Serializable {

    var isVoiceLoading:Boolean =false

    var isSelect:Boolean =false
    var isPlay:Boolean =false
    var isPreviewSelect=false

    /**
     * Example: 300 characters with advanced 1 gives 2, plus 1 for the remainder, so 3; otherwise
     * exactly 2.
     */
    private fun countPoints(count:Int):Int{
        val s = advanced?.let { advance->if(advance == 1) 120 else 150 }?:150
        return count / s + if(count%s == 0) 0 else 1
    }

    fun countCoin(str:String):Int{
      return countPoints(str.length)
    }

    var lang_ids:String?=null
        private set
}
