/*
 * Wraps one non-null Int, is_device_integral, in a data class.
 */
package com.ellerix.main.bean

data class IsDeviceIntegralBean(
    val is_device_integral: Int
)
