package com.ellerix.main.bean

/** A writing/video style: display name, style id and its icon resource. */
data class StyleModel(
    var name: String,
    var id: String,
    var icon: Int,
)
