/*
 * Pairs two non-null flags, end and create, with no defaults.
 */
package com.ellerix.main.bean

data class CreateStateModel(
    val end: Boolean,
    val create: Boolean
)
