/*
 * Records the outcome of one photo-to-video or text-to-video job, with its consume id, user, coin
 * cost and time. The companion factories set state to 0 and the time to now. They differ only in
 * type: 2 for photo-to-video, 1 for text-to-video.
 */
package com.ellerix.main.db.simple

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * videoId二选一
 *
 */
@Entity
data class PTVideoInfo(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        /**
         * photo2Video或者text2video 的videoId
         */
        val videoId: Int,
        /**
         * 0 成功 1:失败
         */
        val state: Int,
        /**
         * 消耗id
         */
        val consumeId: String,
        /**
         * 失败时间
         */
        val createTime: Long,
        val userId: String,
        /**
         * 类型
         */
        val type: Int,
        val coin: Int,
){
        companion object {
                /**
                 * Leaves id at 0 so Room assigns it on insert; createTime is
                 * System.currentTimeMillis at the moment of the call.
                 */
                fun newPhoto2VideoInfo(videoId: Int, consumeId: String,userId:String,coin:Int): PTVideoInfo {
                        return PTVideoInfo(videoId = videoId, state = 0, consumeId = consumeId, createTime = System.currentTimeMillis(), userId = userId,type = 2,coin=coin)
                }

                fun newText2VideoInfo(videoId: Int, consumeId: String,userId:String,coin:Int): PTVideoInfo {
                        return PTVideoInfo(videoId = videoId, state = 0, consumeId = consumeId, createTime = System.currentTimeMillis(), userId = userId,type = 1, coin = coin)
                }
        }
}
