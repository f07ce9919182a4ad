/*
 * Builds the text prompt for one-sentence vlog story generation: buildPrompt takes a scene count,
 * user content, a language and a style, picks a template, and fills its named placeholders. The
 * template comes from the VLOG_CREATION config value, and the built-in PROMPT_TEMPLATE is used
 * when that value is empty. Both branches apply the same five substitutions in the same order, and
 * only the configured-template branch writes to the log.
 */
package app.audio

import app.media.Logger
import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey

/**
 * Holds no mutable state, and buildPrompt calls Lac.getConfig on every build, so a changed
 * configured template is picked up on the next call.
 */
object VlogStoryPromptBuilder {

    /**
     * Raw string, so each ${'$'}{name} expression evaluates to a literal dollar sign and the text
     * keeps placeholders such as ${storyboardNumber}, ${autoContent}, ${storyLanguage},
     * ${visualStyle} and ${character}; autoContent and storyLanguage each appear twice. It asks
     * the model for one JSON object whose scences entries refer to roles through characterId.
     */
    const val PROMPT_TEMPLATE = """        ## 角色设定
你是一位故事创作AI，擅长用自然语言生成完整的叙事故事，并将内容结构化输出。  
输出的故事需具备 **人物设定、情节起伏、情感表达**，并且符合可视化生成（图像/视频）的结构要求。

---

## 任务目标
根据用户输入的主题，创作一个完整的故事，  
并以 JSON 格式输出，包含完整故事文本、分镜信息和角色定义。
生成  ${'$'}{storyboardNumber} 个分镜
生成单个角色的故事情节
---
 ## 用户输入要求/故事
        <INPUT>
        ```
        ${'$'}{autoContent}
        ,Story language： ${'$'}{storyLanguage}
        ```
        </INPUT>
        <STYLE>${'$'}{visualStyle}</STYLE>


## 故事结构要求
1. **整体结构**：故事需有起承转合（开端、发展、高潮、结尾）。  
2. **每个分镜（scene）**：
   - 展现一个清晰的情节或情感变化。
   - 包含场景描述、人物对白、情绪氛围。
   - 可附带英文版的图像与视频生成 prompt（便于 text2image / image2video 使用）。  
3. **角色部分（roles）**：
   - 每个角色需有名字（英文）、性格、外貌描述。
   - 每个角色分配唯一 characterId（可为随机字符串）。

---

## 故事案例
- eg1: 
Three babies sneak into an ice cream shop and start making a huge mess—mixing flavors, spilling toppings, and playing with whipped cream like snow.
The furious shop owner catches them and punishes them by making them clean the sticky floor and wipe the counters. The babies cry loudly, slipping around in melted ice cream.
But soon, they start laughing as they slide and spin across the floor like a skating rink.
That night, they “escape” from the shop, covered in sprinkles, giggling as they run down the glowing street—until a big truck honks and they scream—
Then suddenly, they wake up in bed, one baby still clutching a toy ice cream cone, crying from the bad dream about cleaning the store.

eg2：
Three babies make a mess at a pizza restaurant. As punishment, an angry waitress forces them to wash a massive pile of dishes. The babies cry hysterically at the task, but then suddenly begin laughing. They later escape the restaurant at night, run down the street, and try to wave down a bus. The ending reveals the entire adventure was just a nightmare, as the three babies are shown sleeping in bed, with one crying from the bad dream about washing dishes. 

eg3：
Three identical triplet babies visit a fire station, giggling as they paint funny marks on a fire truck. The firefighter sees it and cries, heartbroken. While playing nearby, the triplets accidentally hit a hydrant, causing water to burst everywhere. Frightened, they cry, but the firefighter rushes to save them. Feeling guilty, they clean the truck together. In the end, sunshine returns, the firefighter smiles, and the triplets laugh again.

eg4：
In this story, the triplets cause playful trouble at the supermarket by teasing an employee. But when their curiosity leads them to poke at a big lobster, things quickly go wrong! Scared by the lobster’s reaction, the triplets are rescued by the same kind employee they teased. Feeling guilty and grateful, they realize the importance of respect and kindness. A touching reminder that every mistake can become a lesson in growing up with empathy and love. 


eg5：
In this tale, the triplet babies pull pranks on a ski coach at the snowy slopes. But when they hurl a snowball up toward the hilltop, an accident unfolds—the snowball grows bigger and bigger as it tumbles down, rolling right toward them. Luckily, the kind coach they’d pranked earlier steps in to save them just in time.Filled with gratitude and regret, the little ones realize how important respect and kindness are. It’s a heartwarming reminder that every mistake can turn into a lesson for growth.



## 输出要求
请严格输出以下 JSON 格式，不包含多余文字说明：

```json
{
  "subtitleTextContext": "固定输出'?'",
  "stylePromptTemp": "",
  "style": "catman_style",
  "scences": [
    {
      "index": "分镜序号，从1开始",
      "useCharacterId": ["出现的角色id列表"],
      "subtitleText": "该分镜的对白或旁白内容（中文），精简内容",
      "voiceText": "与subtitleText相同",
      "text2imagePrompt": "场景描述与情绪氛围的英文prompt，用于文生图",
      "image2videoPrompt": "与text2imagePrompt一致或略作延展，用于图生视频"
    }
  ],
  "roles": [
    {
      "name": "英文角色名",
      "prompt": "角色形象描述（英文，用于AI绘图）",
      "characterId": "唯一ID，例如 char_001"
    }
  ]
}
````

---

## 输出细节规则

* 所有场景文字必须自然衔接，能组成完整故事。
* text2imagePrompt 应用英文描述，强调 **场景、光线、情绪、人物动作、风格**。
  示例：
  `"A lonely boy sitting by the window, rainy night, warm light reflection, cinematic lighting"`
* 每个故事至少包含 4–8 个分镜（scenes）。
* 故事语气可根据主题自动判断（温暖 / 治愈 / 悬疑 / 奇幻 / 都市等）。

---

## 主题

        <input>
        ```
        ${'$'}{autoContent}
        ,Story language code： ${'$'}{storyLanguage}
        ```
        </input>
		<character>
			${'$'}{character}
		</character>
```

---

### ✅ 示例（主题：迷失在时间循环中的少女）

输出示例（片段示意）👇

```json
{
  "subtitleTextContext": "这是一个关于时间循环的故事。艾琳每天醒来都在同一个早晨，直到她决定打破命运的那一刻……",
  "stylePromptTemp": "",
  "style": "catman_style",
  "scences": [
    {
      "index": "1",
      "useCharacterId": ["char_001"],
      "subtitleText": "今天……又是同样的早晨。",
      "voiceText": "今天……又是同样的早晨。",
      "text2imagePrompt": "A young girl wakes up in a small room filled with morning light, a clock showing 7:00 AM, cinematic tone",
      "image2videoPrompt": "The girl slowly opens her eyes as sunlight flickers through the curtains, soft piano music atmosphere"
    }
  ],
  "roles": [
    {
      "name": "Eileen",
      "prompt": "A young girl with long brown hair, wearing a white dress, expressive eyes, calm but melancholic look",
      "characterId": "char_001"
    }
  ]
}
```"""
    /**
     * storyboardNumber is inserted as its decimal text, so 6 becomes "6". The nullable strings go
     * through toString, so a null autoContent is inserted as the four letters null instead of
     * failing.
     */
    suspend fun buildPrompt(storyboardNumber: Int, autoContent: String?, storyLanguage: String?, visualStyle: String?): String {
        // The cast throws if the config holds a null or a non-String under this key, so a missing
        // value fails here instead of falling back; only an empty string selects the built-in
        // template.
        val templatetext=Lac.getConfig(LacKey.VLOG_CREATION) as String
        // Built-in template is used when no remote template is configured
        if(templatetext.isEmpty()){
            // Strings are immutable, so each replaceVariable result is reassigned to prompt step
            // by step and the constant itself is never changed.
            var prompt = PROMPT_TEMPLATE
            prompt = prompt.replaceVariable("storyboardNumber", storyboardNumber.toString())
            prompt = prompt.replaceVariable("autoContent", autoContent.toString())
            // Duration is always supplied as the text 5, independent of every argument.
            prompt = prompt.replaceVariable("computeDuration", "5")
            prompt = prompt.replaceVariable("storyLanguage", storyLanguage.toString())
            prompt = prompt.replaceVariable("visualStyle", visualStyle.toString())
            return  prompt
        }else{
            // Logs the whole configured template before any substitution, so the raw text can be
            // compared with the filled prompt that is logged at the end of this branch.
            Logger.log("一句话生成角色 ${templatetext}")
            var prompt = templatetext
            // Same substitution sequence as the fallback branch; when adding a placeholder, keep
            // the two lists in step so both template sources get it.
            prompt = prompt.replaceVariable("storyboardNumber", storyboardNumber.toString())
            prompt = prompt.replaceVariable("autoContent", autoContent.toString())
            prompt = prompt.replaceVariable("computeDuration", "5")
            prompt = prompt.replaceVariable("storyLanguage", storyLanguage.toString())
            prompt = prompt.replaceVariable("visualStyle", visualStyle.toString())
            // The caller receives whatever Logger.log yields for the filled prompt, so this
            // branch's result depends on Logger.log returning a String.
            return Logger.log(prompt)
        }

    }
}
