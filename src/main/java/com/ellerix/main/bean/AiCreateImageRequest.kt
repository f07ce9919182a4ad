/*
 * Builds the body of an AI image-generation request, holding fixed client fields, adjustable
 * style, size and seed, character and scene prompt lists, and safety-checker options.
 */
package com.ellerix.main.bean

import com.ellerix.aimaker.model.CharacterStableDiffusionPrompt
import com.ellerix.aimaker.model.NewCharacter
import com.ellerix.aimaker.model.TextEnvironmentPromptResponseScene

class AiCreateImageRequest {
    /**
     * client_type and version are vals, so they are the same on every request.
     */
    val client_type: String = "pc"
    val version: String = "9.9.9"
    var style = "modern_style"//String: 默认值为modern_style
    var height = 1080                   //Integer 图片高度，默认为1080
    var width = 1080                    //Integer 图片宽度，默认为1080
    var seed = -1                       //Integer 图片生成随机因子，默认为-1
    /**
     * Unlike characters_stable_diffusion_prompt, these lists can be set to null.
     */
    var characters: List<NewCharacter>? = mutableListOf()
    var characters_stable_diffusion_prompt: List<CharacterStableDiffusionPrompt> = mutableListOf()
    var scenes: List<TextEnvironmentPromptResponseScene>? = mutableListOf()
    var requires_safety_checker: Boolean? = true
    var return_image_url: Boolean? = true
    var safety_checker_level: Double = -0.035
}
