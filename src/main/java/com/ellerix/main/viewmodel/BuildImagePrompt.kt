/*
 * Builds an English image prompt for one scene by asking a chat model to merge the scene's story
 * text, characters, scene details and chosen video style into one Midjourney prompt. The values
 * fill a Chinese instruction template, which is sent with a second message asking for JSON output.
 */
package com.ellerix.main.viewmodel

import api.aimaker.ChatGateway
import prompts.formatForPrompt
import prompts.formatSceneForPrompt
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.model.TextEnvironmentPromptResponseScene
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.bean.GPT4oRequest
import com.ellerix.main.bean.StyleRule
import com.ellerix.main.bean.getStylePrompt

suspend fun buildImagePrompt(prompt: TextEnvironmentPromptResponseScene?, createVideoBean: CreateVideoBean): String {
    // A null prompt puts the word null into the story, character and scene lines, and a missing
    // style name falls back to 写实风格.
    val body = """
                        你是一个 Midjourney 文生图模型 prompt 高级优化师，我现在有一组图片细节描述，以及我提供的风格描述，
                        请帮我输出完整的prompt，需要控制整个prompt长度,保留核心关键描述，强调环境,避免出现与我预设风格冲突的描述; 请帮我输出完整的英文prompt,只要返回结果，不需要返回其他格式

                        ## 故事原文：${prompt?.environment_prompt}
                        ## 场景描述：
                        ### 图片风格：${createVideoBean.videoStyle?.name ?: "写实风格"},${getStylePrompt(createVideoBean.videoStyle)}
                        ### 角色信息：${prompt?.characters?.formatForPrompt()}
                        ### 场景信息：${prompt?.formatSceneForPrompt()}
                        ### 角色位置
                        - prompt 中需要体现角色的位置，朝向等信息
                        ${StyleRule.DEFAULT.getRuleStylePrompt(createVideoBean.videoStyle)}
                    """.trimIndent()
    val jsonArray = JSON.parseObject(
        ChatGateway.requestChatCompletion(
            GPT4oRequest()
                .addUserMessage(content = body)
                .addUserMessage("输出json格式:\n{\"prompt\":\"prompt 内容\"}")
                .build()
        )
    ).getJSONObject("data").getJSONArray("messages")

    // Returns the first entry of data.messages as raw text, with no read of its prompt key; an
    // empty array gives the string "null".
    return jsonArray.getOrNull(0).toString()

}
