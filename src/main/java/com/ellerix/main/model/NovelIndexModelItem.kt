/*
 * Groups novels under one class name and id; the list itself may be null.
 */
package com.ellerix.main.model

data class NovelIndexModelItem(
    val class_name: String?,
    val id: Int?,
    val novel_list: List<Novel>?
)
