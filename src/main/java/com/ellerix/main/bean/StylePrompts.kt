package com.ellerix.main.bean

import com.ellerix.aimaker.test.model.VideoStyleBase
import com.ellerix.main.config.AiConfig

/** The picture-prompt words of a video style: its image config's modifiers, "" when it has none. */
fun getStylePrompt(style: String?): String = AiConfig.getImageDefaultConfig(style ?: "")?.modifiers ?: ""

fun getStylePrompt(style: VideoStyleBase?): String = getStylePrompt(style?.style)

/** The video styles the remote config offers; empty when it offers none. */
val styleList: List<VideoStyleModel>
    get() = AiConfig.getVideoStyles()?.filterIsInstance<VideoStyleModel>() ?: emptyList()
