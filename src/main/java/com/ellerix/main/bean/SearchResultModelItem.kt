/*
 * Holds one search result's id, label, novel name and overview, all nullable.
 */
package com.ellerix.main.bean

data class SearchResultModelItem(
    val id: Int?,
    val label: String?,
    val novel_name: String?,
    val overview: String?
)
