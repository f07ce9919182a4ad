/*
 * Consumption record whose equality and hash use only consumeId, so rows with the same consumeId
 * but different ids or states compare equal.
 */
package com.ellerix.main.db.simple

import androidx.annotation.Keep
import androidx.room.PrimaryKey

@Keep
data class ConsumeInfo(
    var consumeId:String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumeInfo) return false

        if (consumeId != other.consumeId) return false

        return true
    }

    override fun hashCode(): Int {
        return consumeId?.hashCode() ?: 0
    }

    /**
     * Left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String? = null
    var del:Int? = 0
    var state:Int? = 0 //状态 0: 失败 1 成功
    var type:Int? =  0 //消费类型 图生视频 0 启动扣费 1 12视频
    var videoId:String? = ""

    var coin:Int? = 0

    var userId:String? = ""
}
