/*
 * Room entity for one text-to-video job: only taskId is passed to the constructor, id is generated
 * on insert, and the other fields start at createState NONE, del 0, platform PIX and empty text
 * until set.
 */
package com.ellerix.main.db.simple

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 文生视频
 */
@Keep
@Entity
data class Text2VideoInfo(
    var taskId: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0 //id

    var jobId: String? = null

    var del: Int? = 0

    var createState: Text2VideoCreate = Text2VideoCreate.NONE

    var userId: String? = ""

    var platform: VideoPlatform = VideoPlatform.PIX //平台 pix 或 min_max

    var prompt: String = "" //提示词

    var fastFrame = "" //图片链接

    var lastFrame = "" //视频链接

    enum class Text2VideoCreate {
        NONE, CREATING, SUCCESS, FAIL
    }


    enum class VideoPlatform {
        PIX, MIN_MAX
    }
}
