package com.ellerix.main.bean

/**
 * The reply to a coin operation: the balance after it and the log ids of the amounts it booked
 * (a refund names them). Nullable like the other integral replies.
 */
data class IntegralOperateBean(
    val total_integral: Int?,
    val integral_log_ids: List<Int>? = null,
) {
    /** The log ids joined by ",", "" when there are none. */
    fun integralLogIds(): String = integral_log_ids?.joinToString(",") ?: ""
}
