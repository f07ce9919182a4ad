/*
 * Bundles a voice's changeable name, two integer image values, id and request.
 */
package com.ellerix.main.bean

data class DubbersInfoModel(
    var name: String,
    val image: Int,
    val imageMask: Int,
    val dubbersId: String,
    val txt2AudioRequest: Txt2AudioRequest,
)
