/*
 * Carries one request's fields. Each factory fills one subset and nulls the rest: either a prompt
 * with character details, or subtitles with their scene-prompt JSON and character details.
 */
package com.ellerix.main.bean

data class MobileOptimizeImgRequestParams(
    val prompt:String?,
    val characterCount:Int?,
    val characterStr:String?,
//    说明:
//characterCount 数量
//characterStr  人物描述
//subtitle 字幕
//scenesPromptJson 字幕对应的提示词
    val subtitle:String?,
    val scenesPromptJson:String?
)
{
    companion object
    {
        fun create(prompt:String?, characterCount:Int, characterStr:String): MobileOptimizeImgRequestParams {
            // Prompt variant: subtitle and scenesPromptJson always stay null.
            return MobileOptimizeImgRequestParams(prompt,characterCount,characterStr, subtitle = null, scenesPromptJson = null)
        }

        fun create(characterCount:Int, characterStr:String, subtitle:String,scenesPromptJson:String):MobileOptimizeImgRequestParams
        {
            // Subtitle variant: prompt always stays null.
            return MobileOptimizeImgRequestParams(characterCount = characterCount, characterStr = characterStr, subtitle = subtitle, scenesPromptJson = scenesPromptJson, prompt = null)
        }
    }
}
