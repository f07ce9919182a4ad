/*
 * Collects the settings of one image request with defaults already filled in, so a caller sets
 * only what differs, such as prompts, tasks or characters.
 */
package com.ellerix.main.model

import com.ellerix.aimaker.test.model.CharactersInfo

class Txt2ImageRequest { // AI 画图请求

    var characters_info : MutableList<CharactersInfo>? = mutableListOf<CharactersInfo>()

    var client_type: String? = "android"

    var height: Int? = 1024

    var version: String? = "1.5.0"

    var requires_safety_checker: Boolean? = true

    var return_image_url: Boolean? = true

    var safety_checker_level: Double = -0.035

    var style: String? = ""

    var tasks: MutableList<Txt2ImageTask>? = mutableListOf<Txt2ImageTask>()

    var width: Int? = 1024

    /**
     * Declared as val, so unlike the other flags it can never be switched off.
     */
    val must_return_image:Boolean = true

    var isRole:Boolean =false

    var prompt: String = ""

    var style_prompt: String = ""

    var body_prompt: String = ""
}
