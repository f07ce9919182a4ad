/*
 * Builds the text of two prompts that ask a model for a funny animal children's story returned as
 * JSON. One prompt yields a story outline and a list of roles. The other yields per-scene
 * storyboard entries and also takes a character block as input. Each builder first reads a
 * template from Lac remote config and, when that value is null or empty, uses the matching
 * constant here. The chosen template then goes through a chain of replaceVariable calls, one for
 * each named placeholder. The two builders share no mutable state, so they can be called in any
 * order.
 */
package app.audio

import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey

/**
 * Singleton holding only constants and stateless suspend builders.
 */
object StoryPromptTemplates {
    /**
     * Inside this raw string, ${'$'}{autoContent} yields a literal dollar sign followed by
     * {autoContent}, so the constant keeps ${autoContent} and ${storyLanguage} as placeholders
     * instead of Kotlin interpolating them. It has no storyboardNumber placeholder, and its JSON
     * sample lists roles but no scenes.
     */
    const val STORY_PROMPT = """      ## 你是一个儿童故事写作大师

     ## 内容要求
     - 超级通俗 

     ## 故事角色
     - 主角必须是动物（猫、牛、老虎、狮子、狼、狐狸等小动物）。可加入其他配角动物，但人类不出现
     - 配角必须是动物（牛、老虎、狮子、狼、狐狸等小动物）。可加入其他配角动物，但人类不出现
     - 以上例子内容仅供参考
     - 一个主角一个配角
     - 图片风格是写实风格, 所有的橘猫形象都是【胖橘猫】

     ## 用户输入
     <input>
     ```
     ${'$'}{autoContent}
     ,Story language code：  ${'$'}{storyLanguage} 
     ```
     </input>

             ## 故事范围
     - 需要有恶趣味、恶搞、幽默、夸张
     - 随机生成故事，且故事需要有一个核心内容，需要清晰的表达故事内容

     ## 故事大纲
     - 判断<input>是否存在故事情节
     <IF="判断<input>是否存在故事情节">
     根据故事情节生成故事
     </IF>
     <ELSE>
     **
     开始：主角配角一起，不要太多角色;
     过程：情节转折，需要有逻辑
     结局：根据故事情节随机一个：美好、伤心、绝望、恐怖、悬疑、愉快
     **
     </ELSE>
     - 生成的故事语言必须为： ** ${'$'}{storyLanguage}  **

     ## 故事内容
     ### 其他要求
     - 一个主角一个配角
     - 内容简约通俗，尽量不要出现对话
     - 每个分镜需要有完整的画面感
     - 不局限与上面提到的动物，也可以出现其他动物
     - 每个分镜呈现一个画面，不要出现过多的画面
     - 生成的故事语言必须为： ** ${'$'}{storyLanguage}  **

    ### roles 
    - prompt 需要体现角色的穿着、形象，立绘风格
    - prompt 输出中文

     ### 输出json
     - style 值为catman_style
     - **一定不要输出 markdown 格式**
     - 配音文本与分镜文本一致（subtitleText内容与voiceText一致）
             - 输出
     ```
     {
       "subtitleTextContext": "剧情大纲，非常精简的内容",
       "stylePromptTemp": "",
       "style":"catman_style",
 "roles":[
{
	"name":"英文角色名",
	"prompt":"角色形象prompt",
             "characterId":"随机id,每个角色唯一"
}
 ]
     }
     ```"""

    /**
     * Uses the same placeholder scheme as STORY_PROMPT, plus ${storyboardNumber} for the scene
     * count and ${character} inside the <character> block. Its JSON sample adds a scences array
     * whose useCharacterId lists refer to characterId values in roles, and each role also carries
     * categoryName.
     */
    const val STORYBOARD_PROMPT = """        ## 你是一个儿童故事写作大师

        ## 内容要求
        - 超级通俗 
        - 生成  ${'$'}{storyboardNumber} 个分镜，只要故事内容 

        ## 故事角色
        - 主角必须是动物（猫、牛、老虎、狮子、狼、狐狸等小动物）。可加入其他配角动物，但人类不出现
        - 配角必须是动物（牛、老虎、狮子、狼、狐狸等小动物）。可加入其他配角动物，但人类不出现
        - 以上例子内容仅供参考
        - 一个主角一个配角

        ## 用户输入
        <input>
        ```
        ${'$'}{autoContent}
        ,Story language code： ${'$'}{storyLanguage}
        ```
        </input>
		<character>
			${'$'}{character}
		</character>

        ## 故事范围
        - 需要有恶趣味、恶搞、幽默、夸张
        - 随机生成故事，且故事需要有一个核心内容，需要清晰的表达故事内容

        ## 故事大纲
        - 判断<input>是否存在故事情节
        <IF="判断<input>内容是否有故事思路大纲">
        根据故事情节生成故事
        </IF>
        <ELSE>
        **
        开始：主角配角一起，不要太多角色;
        过程：情节转折，需要有逻辑
        结局：根据故事情节随机一个：美好、伤心、绝望、恐怖、悬疑、愉快
        **
        </ELSE>
        - 生成的故事语言必须为： ** ${'$'}{storyLanguage}  **

        ## 故事内容
        ### 其他要求
        - 内容简约通俗，尽量不要出现对话
        - 每个分镜需要有完整的画面感
        - 不局限与上面提到的动物，也可以出现其他动物
        - 每个分镜呈现一个画面，不要出现过多的画面
        - 故事整体是荒唐的,每个分镜的故事内容都需要连贯
        - 生成的故事语言必须为： ** ${'$'}{storyLanguage}  **

        ### 【文生图Prompt】 
        - 输出分镜文生图prompt， 整体基调趣味且带一点恶搞。根据场景添加表情：贱兮兮，委屈，伤心，开心等表情
        - 需要标准规范的文生图prompt, 如果图片中涉及多个角色，需要注意多个角色的区分，尽可能的避免prompt 污染
        - 所有相同的角色描述尽可能一致，保持每张图片的人物一致性
        - 禁止prompt 中出现人名，以及人称，所有人名相关的替换成角色描述
        - 根据<character>中的形象，替换prompt中的角色描述
        - 需要注意角色穿着描述，比如 一只 拟人xxx 穿着 xx 衣服 在xxx地方
        - 需要出现动作描述，比如吃东西、拿着什么、看着什么
        - 图片风格是写实风格, 所有的橘猫形象都是【胖橘猫】
        - 主要是体现分镜中有哪些东西，而不是盲目复述分镜内容

        ### 【图生视频Prompt】 
        - 提供图生视频（image-to-video）提示词，用于视频分镜。
        - 跟据图片去生成接下来发生的事情
        - 比如吃东西：肯定是先拿起吃的，再放进嘴里
        - 需要丰富这个分镜的内容

		### 【旁白文本 subtitleText】
		- 用简短的话去描述内容，用简短的话去描述旁白文本内容，不要说一下无意义的内容
		- 这个字段不要出现拟人xxx
        - 绝对不要出现类似于序号的内容比如：【第一幕】【分镜1】类似的内容
        
        ### 输出json
        - style 值为catman_style
        - **一定不要输出 markdown 格式**
        - 配音文本与分镜文本一致（subtitleText内容与voiceText一致）
                - 输出
        ```
        {
          "subtitleTextContext": "完整的故事内容（所有分镜拼接）",
          "stylePromptTemp": "",
          "style":"catman_style",
            "scences":[{
                "index":"分镜索引",
"useCharacterId":["出现的角色id列表"],
                "subtitleText":"分镜"，
                "voiceText": "配音文本与分镜文本一致",
                "text2imagePrompt": "分镜文生图prompt，text2imagePrompt输出英文",
                "image2videoPrompt": "分镜图生视频prompt，text2imagePrompt输出英语"
            }],
			
		  "roles":[
			{
				"name":"英文角色名",
				"prompt":"角色形象prompt",
                "characterId":"随机id,每个角色唯一",
                "categoryName":"物种名称"
			}
		  ]
        }
        ```"""

    /**
     * 从远程配置（LacKey.CATMAN_CHARACTER_GEN）获取提示词，若为空则使用本地默认
     */
    suspend fun buildStoryPrompt(storyboardNumber: Int, autoContent: String?, storyLanguage: String?): String {
        // The cast to String? accepts null, so a missing config value leads to the local template.
        // isNullOrEmpty sends an empty string the same way.
        val remoteTemplate = Lac.getConfig(LacKey.CATMAN_CHARACTER_GEN) as String?
        return if (!remoteTemplate.isNullOrEmpty()) {
            // A remote template gets the same three substitutions as the local one. Calling
            // toString on a null autoContent or storyLanguage gives the text "null", and that word
            // lands in the prompt.
            remoteTemplate
                .replaceVariable("storyboardNumber", storyboardNumber.toString())
                .replaceVariable("autoContent", autoContent.toString())
                .replaceVariable("storyLanguage", storyLanguage.toString())
        } else {
            // storyboardNumber is substituted here even though STORY_PROMPT has no such
            // placeholder. This keeps both branches alike, while a remote template can still make
            // use of it.
            STORY_PROMPT
                .replaceVariable("storyboardNumber", storyboardNumber.toString())
                .replaceVariable("autoContent", autoContent.toString())
                .replaceVariable("storyLanguage", storyLanguage.toString())
        }
    }

    /**
     * 从远程配置（LacKey.CATMAN_STORY_GEN）获取提示词，若为空则使用本地默认
     */
    suspend fun buildStoryboardPrompt(storyboardNumber: Int, autoContent: String?, storyLanguage: String?, character: String?): String {
        // Reads a different config key from buildStoryPrompt, so each prompt falls back to its own
        // constant independently of the other.
        val remoteTemplate = Lac.getConfig(LacKey.CATMAN_STORY_GEN) as String?
        return if (!remoteTemplate.isNullOrEmpty()) {
            // Four substitutions happen here. For example, storyboardNumber 6 becomes the text
            // "6", and a null character becomes "null" inside the <character> block.
            remoteTemplate
                .replaceVariable("storyboardNumber", storyboardNumber.toString())
                .replaceVariable("autoContent", autoContent.toString())
                .replaceVariable("storyLanguage", storyLanguage.toString())
                .replaceVariable("character", character.toString())
        } else {
            // STORYBOARD_PROMPT contains all four placeholders, so every call in this chain has a
            // target in the default text.
            STORYBOARD_PROMPT
                .replaceVariable("storyboardNumber", storyboardNumber.toString())
                .replaceVariable("autoContent", autoContent.toString())
                .replaceVariable("storyLanguage", storyLanguage.toString())
                .replaceVariable("character", character.toString())
        }
    }
}
