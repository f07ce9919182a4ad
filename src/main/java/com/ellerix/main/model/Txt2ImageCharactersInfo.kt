/*
 * Describes one character by category, description and name, each of which may be null.
 */
package com.ellerix.main.model

data class Txt2ImageCharactersInfo(
    val category: String?,
    val description: String?,
    val name: String?
)
