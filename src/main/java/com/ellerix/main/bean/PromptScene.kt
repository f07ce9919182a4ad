/*
 * Pairs an optional prompt text with an optional numeric scene id.
 */
package com.ellerix.main.bean

data class PromptScene(
    val prompt : String?,
    val scene_id : Int?
) {
}
