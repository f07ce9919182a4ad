/*
 * Tracks one generated image: its id, file path, time text and load state, plus display flags for
 * video and role effects. The state setters and predicates hold most of the logic, and
 * setLoadStatus(Int) turns numeric status codes into MakerImageState values. equals and hashCode
 * compare the same six fields, so equal beans also hash alike.
 */
package com.ellerix.aimaker.test.model

import java.io.Serializable

data class MakerImageBean(
    val id: Int,
    var imagePath: String,
    var timeStr: String,
    var state: MakerImageState = MakerImageState.NONE
) : Serializable {
    /**
     * subtitle, imagePrompt and isHasVideo are left out of equals and hashCode, so two beans
     * differing only there compare equal.
     */
    var subtitle = ""
    var imagePrompt:String? = ""

    var isLoadVideo = false
    var isHasVideo = false
    var isLoadRoleEffect = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MakerImageBean

        if (id != other.id) return false
        if (imagePath != other.imagePath) return false
        if (timeStr != other.timeStr) return false
        if (state != other.state) return false
        if (isLoadRoleEffect != other.isLoadRoleEffect) return false
        if (isLoadVideo !=other.isLoadVideo) return false

        return true
    }


    fun isFail(): Boolean {
        return state == MakerImageState.FAIL
    }

    fun isLoading(): Boolean {
        return state == MakerImageState.LOADING
    }

    fun isNSFW(): Boolean {
        return state == MakerImageState.NSFW || state == MakerImageState.RELOAD_NSFW
    }

    fun isSuccess(): Boolean {
        return state == MakerImageState.SUCCESS
    }
    /**
     * Counts SUCCESS, FAIL, RELOAD_FAIL and RELOAD_NSFW as finished; NSFW, LOADING and NONE are
     * not.
     */
    fun isSuccessOrFail(): Boolean {
        return state == MakerImageState.SUCCESS ||  state == MakerImageState.FAIL
                || state == MakerImageState.RELOAD_FAIL
                || state == MakerImageState.RELOAD_NSFW
    }

    fun setFail() {
        state = MakerImageState.FAIL
    }

    fun setLoadSuccess() {
        state = MakerImageState.SUCCESS
    }


    fun setLoadStatus(status: MakerImageState) {
        state = status
    }

    fun setLoadStatus(status: Int) {
        // Codes 4 and 5 map to RELOAD_FAIL and RELOAD_NSFW; 2 and any unlisted code, such as 0,
        // fall through to FAIL.
        when (status) {
            //1-success
            //2-fail
            //3-nsfw
            1 -> setLoadSuccess()
            5 ->  setStatus(MakerImageState.RELOAD_NSFW)
            4 ->  setStatus(MakerImageState.RELOAD_FAIL)
            3 ->  setStatus(MakerImageState.NSFW)
            else -> setFail()
        }
    }

    fun setLoading() {
        state = MakerImageState.LOADING
    }

    fun setNSFW() {
        state = MakerImageState.NSFW
    }

    fun setStatus(status: MakerImageState) {
        state = status
    }
    /**
     * Hashes the same fields that equals compares, so equal beans land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return listOf(id, imagePath, timeStr, state, isLoadRoleEffect, isLoadVideo).hashCode()
    }
    override fun toString(): String {
        return "MakerImageBean(id=$id, imagePath=$imagePath, timeStr=$timeStr, state=$state)"
    }
}
