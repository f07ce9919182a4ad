/*
 * Bundles the request fields, and images defaults to a new empty mutable list for each instance.
 */
package com.ellerix.main.bean

data class MobileOptimizeImgRequest(
    val params: MobileOptimizeImgRequestParams,
    val type: Int,
    val image_scale: String,
    val images: MutableList<String> = mutableListOf(),
    val timestamp: String,
    val sign: String,
    val style: String
)
