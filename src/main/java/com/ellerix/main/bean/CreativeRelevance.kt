package com.ellerix.main.bean

import androidx.annotation.Keep
import n0.JsonField

/**
 * max is kept as a String, so numeric use needs parsing first.
 */
@Keep
data class CreativeRelevance(
    @JsonField(
        name = "max",
    )
     val max: String,
)
