/*
 * Nullable chapter name and id, Serializable so it can pass through Java serialization.
 */
package com.ellerix.main.bean

import java.io.Serializable

data class Chapter(
    val chapter_name: String?,
    val id: Int?
) : Serializable
