/*
 * Holds one merge job as mutable properties, set either after the empty constructor or all at once
 * by the six-argument one. As a plain class rather than a data class, it compares by identity.
 */
package com.ellerix.main.bean

class MergeJobInfo {
    var id = 0
    var video_id = 0
    var face_url: String? = null
    var status = 0
    var created_at: Long? = null
    var result_url: String? = null

    constructor()
    constructor(
        id: Int,
        video_id: Int,
        face_url: String?,
        status: Int,
        created_at: Long?,
        result_url: String?
    ) {
        this.id = id
        this.video_id = video_id
        this.face_url = face_url
        this.status = status
        this.created_at = created_at
        this.result_url = result_url
    }


    /**
     * A null face_url or result_url prints as null inside the single quotes.
     */
    override fun toString(): String {
        return "MergeJobInfo{" +
                "id=" + id +
                ", video_id=" + video_id +
                ", face_url='" + face_url + '\'' +
                ", status=" + status +
                ", created_at=" + created_at +
                ", result_url='" + result_url + '\'' +
                '}'
    }
}
