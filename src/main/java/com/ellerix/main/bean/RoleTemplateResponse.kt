package com.ellerix.main.bean

/**
 * Same paging fields as StarredRoleTemplateResponse, but data holds RoleTemplate items.
 */
data class RoleTemplateResponse (
    val first_page_url: String,
    val path: String,
    val per_page: Int,
    val total: Int,
    val data: List<RoleTemplate>,
    val last_page: Int,
    val last_page_url: String,
    val from: Int?,
    val to: Int?,
    val current_page: Int
)
