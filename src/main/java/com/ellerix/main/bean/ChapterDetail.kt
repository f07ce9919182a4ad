package com.ellerix.main.bean

/**
 * 章节详情
 */
data class ChapterDetail(
    val chapter_name : String?,
    val id : Int?,
    val message : String?
)
