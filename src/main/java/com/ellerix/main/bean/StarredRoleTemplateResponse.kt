package com.ellerix.main.bean

/**
 * One page of StarredRoleTemplate items; from and to are nullable.
 */
data class StarredRoleTemplateResponse(
    val first_page_url: String,
    val path: String,
    val per_page: Int,
    val total: Int,
    val data: List<StarredRoleTemplate>,
    val last_page: Int,
    val last_page_url: String,
    val from: Int?,
    val to: Int?,
    val current_page: Int
)
