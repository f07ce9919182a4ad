package com.ellerix.main.bean

/**
 * One page of RoleTemplate1 items; from and to are nullable.
 */
data class RoleTemplate1Response(
    val first_page_url: String,
    val path: String,
    val per_page: Int,
    val total: Int,
    val data: List<RoleTemplate1>,
    val last_page: Int,
    val last_page_url: String,
    val from: Int?,
    val to: Int?,
    val current_page: Int
)
