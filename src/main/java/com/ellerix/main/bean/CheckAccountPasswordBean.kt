/*
 * Holds one non-null string, data, and no other fields.
 */
package com.ellerix.main.bean

data class CheckAccountPasswordBean(
    val data: String
)
