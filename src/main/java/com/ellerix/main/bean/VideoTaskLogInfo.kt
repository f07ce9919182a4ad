/*
 * Holds one video task log record; as a data class, records with equal fields are equal and print
 * their values.
 */
package com.ellerix.main.bean

/**
 * Only user_id and videoStyle may be null.
 */
data class VideoTaskLogInfo(
    val user_id:String?,
    val job_id:String,
    val status:String,
    val content:String,
    val subtitles:String,
    val prompts:String,
    val duration:String,
    val bgm_path:String,
    val subtitle_font_size:String,
    val audio_state:Int,
    val voices_id:String,
    val voiceover_parma:String,
    val bgm_state:String,
    val screen:String,
    val videoStyle:String?,
    val audio_speed:String,
    val content_lang:String

)
