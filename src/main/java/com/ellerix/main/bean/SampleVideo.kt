/*
 * Holds one sample video's settings as a serializable value whose equality checks the eleven
 * fields from audioSpeed to videoTimeFormat, and whose hash uses only img and video.
 */
package com.ellerix.main.bean

import java.io.Serializable

data class SampleVideo(
    val audioSpeed: Double?,
    val audioStyle: String?,
    val bgm: String?,
    val fontSize: Int?,
    val img: String?,
    val language: String?,
    var name: String?,
    val video: String?,
    val videoScreen: String?,
    val videoStyle: String?,
    val videoTimeFormat: String?,
    val gif: String?,
    val isAvdVideo : Boolean?,
    var prompt: String?,
    val voice: VoiceoverModelListItem?,
    val isNew : Boolean? = false,
) : Serializable {
    /**
     * The fields gif, isAvdVideo, prompt, voice and isNew are never compared, so copies that
     * differ only in them count as equal. Because name is a var, changing it changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SampleVideo

        if (audioSpeed != other.audioSpeed) return false
        if (audioStyle != other.audioStyle) return false
        if (bgm != other.bgm) return false
        if (fontSize != other.fontSize) return false
        if (img != other.img) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (video != other.video) return false
        if (videoScreen != other.videoScreen) return false
        if (videoStyle != other.videoStyle) return false
        if (videoTimeFormat != other.videoTimeFormat) return false
        return true
    }

    /**
     * The hash uses only img and video, which equals also compares, so equal objects always get
     * equal hashes. For example, when both are null the hash is 31.
     */
    override fun hashCode(): Int {
        var result = 31 + (img?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }
}
