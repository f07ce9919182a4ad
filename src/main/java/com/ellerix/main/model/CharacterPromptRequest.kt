/*
 * Bundles NewCharacter entries with a style and timeout; client_type and version stay fixed.
 */
package com.ellerix.main.model

import com.ellerix.aimaker.model.NewCharacter

class CharacterPromptRequest {
    val client_type: String = "pc"
    val version: String = "9.9.9"
    var style: String = "modern_style"
    var characters = mutableListOf<NewCharacter>()
    var timeout: Int = 180
}
