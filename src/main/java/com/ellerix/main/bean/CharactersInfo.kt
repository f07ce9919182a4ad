package com.ellerix.main.bean

import annotations.BeanMarker

/**
 * All three fields are nullable, so a missing name or category stays null.
 */
@BeanMarker
data class CharactersInfo(
    val category: String?,
    val description: String?,
    val name: String?,
)
