/*
 * Stores one Chinese instruction that asks a model to turn a video prompt, a still-image prompt
 * and a scene outline into a single dynamic storyboard prompt, returned as JSON with a "prompt"
 * field. Its three placeholders, {videoPrompt}, {imagePrompt} and {subtitle}, stay unfilled in the
 * returned string.
 */
package app.prompt2;

/**
 * Declared abstract with only static members, so it is used through the class and not instantiated
 * directly.
 */
public abstract class VideoStoryboardPrompts {

    /**
     * 视频分镜Prompt生成模板
     * 用于根据分镜信息生成视频动态prompt
     */
    public static final String STORYBOARD_PROMPT_TEMPLATE =
            """
               你是一位资深视频导演与Prompt优化专家，擅长将静态画面转化为富有节奏感与动作表现的动态视频分镜。 \s
            请基于我提供的输入内容，生成一个**动态视频分镜prompt**。
            
            ### 输入内容：
            - 视频提示词：<input>{videoPrompt}</input> \s
            - 静态图片画面提示词：<input>{imagePrompt}</input> \s
            - 当前分镜故事情节大纲：<input>{subtitle}</input> \s
            
            ### 生成要求：
            
            #### 1. 风格一致 \s
            - 视频画面必须**完全沿用输入图片的艺术风格**（包括光影、色调、构图与氛围）。 \s
            - 不得改变角色的服饰、气质、神态或场景环境。 \s
            
            #### 2. 角色与动作 \s
            - 严禁添加图片中未出现的角色。 \s
            - 所有人物以“图片中的xx角色”代称，不出现具体姓名。 \s
            - 每位角色必须具备**明显的动作与表情变化**，禁止静止不动。 \s
            - 动作应自然连贯，如：走动、转身、抬头、伸手、呼吸、微笑、眨眼、目光交流、风吹衣摆等。 \s
            - 可结合情节增强肢体语言、情绪细节和互动感。 \s
            
            #### 3. 声音与环境 \s
            - 禁止出现背景音乐与对白。 \s
            - 允许加入**自然环境音效**（如风声、雨声、脚步声、树叶摇动、水流声、衣物摩擦声等），以烘托氛围。 \s
            - 音效应与画面动作逻辑匹配，细腻自然，不喧宾夺主。 \s
            
            #### 4. 分镜与镜头表现 \s
            - 输出的prompt需体现出**动态镜头语言与画面运动感**： \s
              例如：“镜头缓缓推进”“视角从左向右平移”“角色转身时光线变化”“远景切换为特写”等。 \s
            - 着重表现镜头运动、光影变化、空间节奏与角色行为的配合，营造**沉浸感与叙事流动性**。 \s
            - 不要描述对白、内心独白或旁白，仅以视觉与听觉语言叙事。 \s
            
            #### 5. 输出格式 \s
            请仅输出以下JSON格式内容，不添加任何额外说明或文字： \s
            ```json
            {
              "prompt": "输出中文提示词"
            }
            ````
            
            请确保生成的prompt具有电影化的动态表现力、连贯的动作节奏和强烈的视觉氛围感。""";

    /**
     * 获取视频分镜Prompt模板
     */
    public static final String getStoryboardPromptTemplate() {
        // The twelve-space lines set the indentation that gets stripped, so the first line keeps
        // three extra leading spaces. The \s escapes keep trailing spaces that would otherwise be
        // removed. There is no final newline, because the closing delimiter ends the last content
        // line.
        return STORYBOARD_PROMPT_TEMPLATE;
    }
}
