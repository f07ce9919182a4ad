/*
 * One page of role templates with its paging metadata; only next_page_url and prev_page_url may be
 * null, every other field must be present.
 */
package com.ellerix.main.bean

data class CharacterRecordDataResp(
    val current_page: Int,
    val data: List<RoleTemplate>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String?,
    val path: String,
    val per_page: Int,
    val prev_page_url: String?,
    val to: Int,
    val total: Int
)
