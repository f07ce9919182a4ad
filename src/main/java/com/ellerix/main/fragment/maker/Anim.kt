/*
 * Describes one animation entry together with its mutable download flag and progress.
 */
package com.ellerix.main.fragment.maker

data class Anim(
    val id: String,
    val image: String,
    val font: String,
    var isDownloading: Boolean = false,
    var progress: Int = 0,
)
