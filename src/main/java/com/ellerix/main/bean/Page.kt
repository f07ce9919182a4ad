package com.ellerix.main.bean

import androidx.annotation.Keep
import n0.u6e5u6df_2

@Keep
data class Page<T>(
    @u6e5u6df_2(name = "data") val data: List<T>? = null,
    @u6e5u6df_2(name = "current_page") val currentPage:Int,
    @u6e5u6df_2(name = "last_page") val lastPage:Int = 1,
    @u6e5u6df_2(name = "total") val total:Int = 0,
    @u6e5u6df_2(name = "per_page") val perPage:Int = 0,
)
