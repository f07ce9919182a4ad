/*
 * Data class wrapping one Int, so instances compare equal by that value.
 */
package com.ellerix.main.model

data class UpdateCoinMsgEvent(
    val i: Int
)
