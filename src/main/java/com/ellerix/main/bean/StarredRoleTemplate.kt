/*
 * Pairs a member and template id with the full embedded RoleTemplate.
 */
package com.ellerix.main.bean

data class StarredRoleTemplate(
    val id: Int,
    val template_id: Int,
    val member_id: Int,
    val created_at: String,
    val templates: RoleTemplate
)
