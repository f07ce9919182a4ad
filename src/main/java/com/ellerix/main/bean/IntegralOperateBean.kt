package com.ellerix.main.bean

/**
 * The reply to a coin operation: the balance after it. Nullable like the other integral replies.
 */
data class IntegralOperateBean(
    val total_integral: Int?,
)
