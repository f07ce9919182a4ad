/*
 * One language entry; the id and sort order may be null, and the timestamps stay raw strings.
 */
package com.ellerix.main.bean

data class NovelLangModelItem(
    val created_at: String?,
    val id: Int?,
    val lang_name: String?,
    val sort: Int?,
    val updated_at: String?
)
