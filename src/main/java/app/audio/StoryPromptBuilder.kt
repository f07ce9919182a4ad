/*
 * Builds the prompt text and chat message lists for writing a story, adding punctuation, and
 * splitting text into roles. Templates come from App's config first and fall back to bundled asset
 * files passed through Logger.normalize. The caller's values then replace the angle-bracket
 * placeholders.
 */
package app.audio

import com.alibaba.fastjson.JSON
import com.ellerix.main.App
import com.ellerix.main.bean.Message

import app.media.Logger
import app.media2.AssetReader

object StoryPromptBuilder {
    fun createStoryPrompt(description: String, character: String, storyLang: String, storyStyle: String, length: Int): String {
        return buildString {
            try {
                var template = App.instance.config().getString("CreateStoryPrompt")
                if (template.isEmpty()) {
                    val content = AssetReader.readAsset("config/CreateStoryPrompt.txt")
                    template = Logger.normalize(content)
                }
                // The replacements run in sequence, so a placeholder that appears inside an
                // earlier value, such as "<storyLang>" within the description, is also
                // substituted.
                template = template.replace("<description>", description)
                template = template.replace("<character>", character)
                template = template.replace("<storyLang>", storyLang)
                template = template.replace("<storyStyle>", storyStyle)
                template = template.replace("<maxLength>", length.toString())
                append(template)
            } catch (e: Exception) {
                // Because append is the last step, any failure returns an empty string rather than
                // a partial prompt.
                e.printStackTrace()
            }
        }
    }

    // 构建内容处理消息
    fun buildContentMessages(content: String): List<Message> {
        val message = listOf(Message(
                "user",
                """## 内容处理
- 下面是一段没有标点符号的故事内容，请帮我在合适的位置添加合适的标点符号，让故事内容更易读
<INPUT>
    <content>
</INPUT>
## 输出格式
<OUTPUT>结果</OUTPUT>""".replace("<content>", content)
            ))
        return message
    }

    // 构建角色和分段消息
    fun buildRoleAndSplitMessages(content: String): List<Message> {
        var json = App.instance.config().getString("RoleAndSplitSubtitle")
        if (json.length == 0) {
            // This local shadows the parameter only inside the if block, so the replacement below
            // still inserts the caller's text.
            val content = AssetReader.readAsset("config/RoleAndSplitSubtitlePrompt.json")
            json = Logger.normalize(content)
        }
        // There is no try here, so parse errors reach the caller.
        val list = JSON.parseArray(json, Message::class.java)
        list.forEach {
            it.content = it.content?.replace("<content>", content)
        }
        return list
    }
}
