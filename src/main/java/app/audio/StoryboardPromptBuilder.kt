/*
 * Assembles the text prompts sent to a language model for one-line story generation. Each builder
 * reads a template from Lac config under its own key and falls back to a built-in raw-string
 * template when the config is null or empty. It then chains replaceVariable calls that fill
 * ${name} placeholders with the caller's arguments. The outline builder asks for full storyboards
 * with per-scene prompts, while the character builder asks for a short outline plus role
 * descriptions. The object holds no mutable state, and the two builders do not depend on each
 * other.
 */
package app.audio

import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey

/**
 * Builds the storyboard LLM prompt from the template with variable substitution.
 */
object StoryboardPromptBuilder {

    /**
     * Raw-string template for the full storyboard request. It asks for a story expanded or
     * condensed to ${storyboardNumber} scenes, a style code from the listed set, and a JSON object
     * with the joined subtitle text, an English style prompt, a scene list with text-to-image and
     * image-to-video prompts, and roles. Each ${'$'} yields a literal dollar sign, so the stored
     * text keeps placeholders such as ${autoContent} instead of Kotlin interpolating them. As a
     * const val it gets no trimIndent, so every line keeps its leading spaces. Its JSON section
     * fixes the style field to catman_style.
     */
    const val storyOutlineTemplate = """            ## 请根据以下输入项，生成符合需求的详细故事分镜方案。

     ##【具体要求】

     ### 用户输入要求/故事
     <INPUT>
     ```
     ${'$'}{autoContent}
     ,Story language： ${'$'}{storyLanguage}
     ```
     </INPUT>
     <STYLE>${'$'}{visualStyle}</STYLE>
     ### 【故事语言】
     - 若用户在输入中**明确指定语言**，请使用该语言；否则沿用用户输入语种

     ### 视频总时长（配音时长）
     - 请确保配音时长${'$'}{computeDuration}秒，每个分镜3-5秒。  
     - 需要将<INPUT>中的内容扩展或者提炼到 ${'$'}{storyboardNumber}  个分镜，保证故事连贯
     - 确保每个分镜都有内容，不能为空

     ### 【故事内容】
     - 故事情节需具有深刻内涵和多层次意义，引发读者思考与共鸣。
     - 故事风格应富有哲理或情感张力，能够留下持久回味。
     - 避免直接陈述“这个故事讲了……”或类似的说教式总结，保持故事自然表达。

     ### 【分镜内容要求】
     - 配音文本：语气需与故事主题相符（如专业、严肃等）,语速偏快。
     - 字幕展示：每个分镜同步展示与配音文本完全一致的字幕。
     - 提供文生图提示词，用于静态画面生成。
     - 提供图生视频提示词，用于动态动画生成。

     ### 【文生图Prompt】 
     - 需要标准规范的文生图prompt, 如果图片中涉及多个角色，需要注意多个角色的区分，尽可能的避免prompt 污染
     - 所有相同的角色描述尽可能一致，保持每张图片的人物一致性
     - 禁止prompt 中出现人名，以及人称，所有人名相关的替换成角色描述


     ### 【视觉风格】
     - <IF="STYLE内容不为auto">使用${'$'}{visualStyle}风格</IF><ELSE IF="用户INPUT内容存在风格">使用用户INPUT内容指定的风格</IF><ELSE>根据故事内容选择合适视觉风格，如现代简约、黑白、漫画、悬疑等</ELSE> 
     - 如果没有很合适的风格就输出auto，不能硬性要求。 
     - 严格匹配现有风格code，尽量少输出'auto'：
          | 故事特征       | 首选风格code       | 次选风格code      |
          |---------------|--------------------|------------------|
          | 儿童/童话/治愈 | ghibli_style       | children_illustrations |
          | 日式角色/动漫  | japanese_comics    | cartoon_style    |
          | 悬疑/黑暗/紧张 | mystery_thriller   | baroque_style    |
          | 3D动画/家庭    | pixar_style        | hollywood_style  |
          | 像素/游戏风    | 3d_voxel_art_style | clay_style       |
          | 艺术感/抽象    | stained_glass_art  | black_white_pen_style |
          | 校园/青春      | school_uniform     | modern_style     |
     - 现有风格code: modern_style、japanese_comics、baroque_style (油画风格)、ghibli_style、mystery_thriller、pixar_style、hollywood_style、children_illustrations、catman_style、family_guy、3d_voxel_art_style（我的世界风格）、black_white_pen_style（火柴人风格）、clay_style、layered_paper_style、cartoon_style、stained_glass_art、school_uniform、auto（自动）

     ### 【风格描述（stylePromptTemp）】
     - 该段描述整体视觉风格，只能出现风格描述，不能出现角色描述、背景描述
     - 需要以xxx style 关键词开头体现该风格
     - 只能体现风格描述，不能出现角色描述、背景描述
     - 使用单词, 不能使用长句子
     - stylePromptTemp内容使用英文

     ### 【文生图提示词（text2imagePrompt）】
     - stylePromptTemp中体现整体的视频风格，需要以xxx style 关键词开头体现该风格
     - 所有分镜中的prompt 都要体现stylePromptTemp中的风格
     - text2imagePrompt内容使用英文
     - 不要在提示词中出现带‘_’的风格code!!!
     - 注意：像素风格为我的世界风格，所有的像素风格关键词替换成：**我的世界风格**
     - 提示词中不能出现**像素**等影响风格的词

     ### 【图生视频提示词（image2videoPrompt）】
     #### 请根据这张图片生成一段详细、具象、充满画面感的描述，描述中应包括以下要素：
     > 场景的整体构图和环境背景
     > 出现的人物/动物/物体及其动态姿态
     > 色调、光影、氛围、天气等视觉风格
     > 若有可能，推测这个画面发生的情境或动作意图
     - 描述使用中性客观语气，句子连贯完整，便于后续生成视频使用。
     - image2videoPrompt内容使用英文
     
    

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
             "index":"分镜索引","useCharacterId":["出现的角色id列表"],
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
     * Raw-string template for the character pass, with the same literal ${...} placeholders. It
     * asks only for a brief plot outline, a matched style code and a roles array, and has no scene
     * list or image and video prompt sections. Each role carries numeric age, gender and category
     * codes from the template's encoding list, with the stated defaults used when nothing fits.
     */
    const val characterPromptTemplate = """     ## 请根据以下输入项，生成符合需求的详细故事分镜方案。

     ##【具体要求】

     ### 用户输入要求/故事
     <INPUT>
     ```
     ${'$'}{autoContent}
     ,Story language： ${'$'}{storyLanguage}
     ```
     </INPUT>
     <STYLE>${'$'}{visualStyle}</STYLE>
     ### 【故事语言】
     - 若用户在输入中**明确指定语言**，请使用该语言；否则沿用用户输入语种

     ### 视频总时长（配音时长）
     - 请确保配音时长${'$'}{computeDuration}秒，每个分镜3-5秒。  
     - 需要将<INPUT>中的内容扩展或者提炼到 ${'$'}{storyboardNumber}  个分镜，保证故事连贯
     - 确保每个分镜都有内容，不能为空

     ### 【故事内容】
     - 故事情节需具有深刻内涵和多层次意义，引发读者思考与共鸣。
     - 故事风格应富有哲理或情感张力，能够留下持久回味。
     - 避免直接陈述“这个故事讲了……”或类似的说教式总结，保持故事自然表达。
     - 主要是生成一个故事大纲


     ### 【视觉风格】
     - <IF="STYLE内容不为auto">使用${'$'}{visualStyle}风格</IF><ELSE IF="用户INPUT内容存在风格">使用用户INPUT内容指定的风格</IF><ELSE>根据故事内容选择合适视觉风格，如现代简约、黑白、漫画、悬疑等</ELSE> 
     - 如果没有很合适的风格就输出auto，不能硬性要求。 
     - 严格匹配现有风格code，尽量少输出'auto'：
          | 故事特征       | 首选风格code       | 次选风格code      |
          |---------------|--------------------|------------------|
          | 儿童/童话/治愈 | ghibli_style       | children_illustrations |
          | 日式角色/动漫  | japanese_comics    | cartoon_style    |
          | 悬疑/黑暗/紧张 | mystery_thriller   | baroque_style    |
          | 3D动画/家庭    | pixar_style        | hollywood_style  |
          | 像素/游戏风    | 3d_voxel_art_style | clay_style       |
          | 艺术感/抽象    | stained_glass_art  | black_white_pen_style |
          | 校园/青春      | school_uniform     | modern_style     |
     - 现有风格code: modern_style、japanese_comics、baroque_style (油画风格)、ghibli_style、mystery_thriller、pixar_style、hollywood_style、children_illustrations、catman_style、family_guy、3d_voxel_art_style（我的世界风格）、black_white_pen_style（火柴人风格）、clay_style、layered_paper_style、cartoon_style、stained_glass_art、school_uniform、auto（自动）


    ### roles 
    - prompt 需要体现角色的穿着、形象，立绘风格
    - prompt 输出中文
    ### roles中的一些字段
     - Never output explanations, notes, or extra text.
     - Output must be a valid **JSON object only**.
     - All field values must be of type **number**, not string.
     - Use the following encoding strictly:
         • age: 1=child 2=audit 3=senior, 4=other
         • gender: 1=male, 2=female , 3=other
         • category: 1=human, 2=animal ,3=other
     - 如果实在没有匹配的，就使用默认值（Male, Child, Human）

     ### 输出json
     - **一定不要输出 markdown 格式**
             - 输出
     ```
     {
       "subtitleTextContext": "剧情大纲，非常精简的内容",
       "stylePromptTemp": "",
       "style":"匹配的视觉风格code",
 "roles":[
{
	"name":"英文角色名",
	"prompt":"角色形象prompt",
             "characterId":"随机id,每个角色唯一",
             "age": number,
             "gender": number,
             "category": number
}
 ]
     }
     ```"""

    /**
     * Build prompt from template by replacing ${variable} with values.
     * If template from Lac is empty/null, uses [storyOutlineTemplate].
     *
     * @param storyboardNumber Number of storyboards
     * @param autoContent User content
     * @param storyLanguage Target story language
     * @param character Value for the character placeholder
     * @param visualStyle Visual style code
     * @return Final prompt string to send to LLM
     */
    suspend fun buildStoryOutlinePrompt(
        storyboardNumber: Int,
        autoContent: String?,
        storyLanguage: String?,
        character: String?,
        visualStyle: String?,
    ): String {
        // takeIf turns an empty config string into null, so the elvis falls back to the built-in
        // template. A non-empty but blank value, such as spaces only, is still used as the
        // template.
        val template = Lac.getConfig(LacKey.ONE_LINE_STORY_GEN)
            ?.takeIf { it.isNotEmpty() }
            ?: storyOutlineTemplate

        // Each replaceVariable call receives the string returned by the previous one. Text brought
        // in by an earlier value, such as user content in autoContent, is therefore still present
        // when the later placeholders are handled. Nullable arguments go through Kotlin's toString
        // on a nullable receiver, so a null storyLanguage puts the word null into the prompt
        // rather than failing. computeDuration is not a parameter here and is always given as 5.
        return template
            .replaceVariable("storyboardNumber", storyboardNumber.toString())
            .replaceVariable("autoContent", autoContent.toString())
            .replaceVariable("storyLanguage", storyLanguage.toString())
            .replaceVariable("character", character.toString())
            .replaceVariable("computeDuration", 5.toString())
            .replaceVariable("visualStyle", visualStyle.toString())
    }

    /**
     * Build prompt from template by replacing ${variable} with values.
     * If template from Lac is empty/null, uses [characterPromptTemplate].
     * The voice duration is fixed at 5 seconds.
     *
     * @param storyboardNumber Number of storyboards
     * @param autoContent User content
     * @param storyLanguage Target story language
     * @param visualStyle Visual style code
     * @return Final prompt string to send to LLM
     */
    suspend fun buildCharacterPrompt(
        storyboardNumber: Int,
        autoContent: String?,
        storyLanguage: String?,
        visualStyle: String?,
    ): String {
        // Same fallback rule as the outline builder, but read from the ONE_LINE_CHARACTER_GEN key,
        // so the two prompts are configured separately.
        val template = Lac.getConfig(LacKey.ONE_LINE_CHARACTER_GEN)
            ?.takeIf { it.isNotEmpty() }
            ?: characterPromptTemplate

        // Fixed voice duration in seconds, passed to the model as the total target. It does not
        // scale with storyboardNumber.
        val computeDuration = 5

        // Fills five placeholders and has no character value. Example: buildCharacterPrompt(6, "A
        // lost fox", null, "auto") turns ${storyboardNumber} into 6, ${computeDuration} into 5,
        // ${storyLanguage} into null and ${visualStyle} into auto. The template's conditional
        // style rule then tells the model to take a style from the input or choose one itself.
        return template
            .replaceVariable("storyboardNumber", storyboardNumber.toString())
            .replaceVariable("autoContent", autoContent.toString())
            .replaceVariable("computeDuration", computeDuration.toString())
            .replaceVariable("storyLanguage", storyLanguage.toString())
            .replaceVariable("visualStyle", visualStyle.toString())
    }
}
