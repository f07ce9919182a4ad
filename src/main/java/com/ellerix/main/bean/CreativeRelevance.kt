/*
 * Wraps a single string read from the JSON key "max".
 */
package com.ellerix.main.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CreativeRelevance(
    @Json(
        name = "max",
    )
     val max: String,
)
