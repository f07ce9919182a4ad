/*
 * Optional debug adjustments: colour correction and sharpening, either of which may be null.
 */
package com.ellerix.main.model

data class DebugArgsX(
    val color_correct: ColorCorrect?,
    val sharpen: Sharpen?
)
