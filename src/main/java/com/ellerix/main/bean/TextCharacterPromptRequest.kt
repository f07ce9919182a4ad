package com.ellerix.main.bean

import com.ellerix.aimaker.model.NewCharacter

/** Asks for the picture prompts of a story's characters in a visual style. */
class TextCharacterPromptRequest {
    var characters: MutableList<NewCharacter>? = null
    var style: String? = null
}
