/*
 * Describes one novel entry; every field is nullable, so callers must handle absent values.
 */
package com.ellerix.main.model

data class Novel(
    val id: Int?,
    val img: String?,
    val novel_name: String?,
    val sort: Int?
)
