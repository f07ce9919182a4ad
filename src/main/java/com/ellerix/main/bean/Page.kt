/*
 * Maps one page of paged JSON by its Moshi names; current_page has no default, while a missing
 * last_page means a single page.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Page<T>(
    @Json(name = "data") val data: List<T>? = null,
    @Json(name = "current_page") val currentPage:Int,
    @Json(name = "last_page") val lastPage:Int = 1,
    @Json(name = "total") val total:Int = 0,
    @Json(name = "per_page") val perPage:Int = 0,
)
