/*
 * Holds one entry; id, name and sort have no defaults, and only showName is mutable.
 */
package com.ellerix.main.bean

data class CatesModelListItem(

    val created_at: String? = null,

    val id: Int?,

    val lang_id: Int? = null,

    val name: String?,

    val show: Int? = null,

    val sort: Int?,

    val updated_at: String? = null,
    var showName: String? = null
)
