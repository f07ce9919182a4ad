/*
 * Character analysis result: a nullable character list, success flag and time string.
 */
package com.ellerix.main.bean

import com.ellerix.aimaker.model.NewCharacter

data class CharacterAnalysisResponse(
    val characters: List<NewCharacter>?,
    val success: Boolean?,
    val time: String?,
)
