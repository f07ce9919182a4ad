/*
 * Nullable character category, description and name; @Keep stops shrinkers from removing or
 * renaming it.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep

@Keep
data class CharactersInfo(
    val category: String?,
    val description: String?,
    val name: String?,
)
