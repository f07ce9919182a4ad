/*
 * Provides two Chinese prompt templates for an image model. The first turns the {text} request
 * into a close-up portrait prompt that copies a reference image's style. The second combines
 * {text} with a {style} value. Both getters return their template unfilled.
 */
package app.prompt2;

/**
 * 角色肖像Prompt模板
 * 包含参考图生成角色特写图和文生图生成角色特写图的Prompt
 */
public abstract class CharacterPortraitPrompts {

    /**
     * 参考图生成角色特写图的Prompt模板
     * 用于提取参考图的视觉风格并还原角色外观
     */
    public static final String STYLE_PROMPT_TEMPLATE =
            """
                    ## 你是一个参考图片生成角色的大师，擅长写图生图Prompt，并生成角色特写图的prompt
                    ## 参考模板
                    - eg: 提取参考图的视觉风格（光影、色彩、质感、氛围），并保持整体一致。精确还原角色外观特征（面部、发型、服饰、气质），生成角色特写图，聚焦面部与上半身。画面需清晰自然、细节丰富，情绪与姿态契合文本语义，构图突出主体，风格统一且富有艺术真实感。
                    ## 用户输入的要求：<INPUT>{text}</INPUT>""";

    /**
     * 角色肖像生成Prompt模板
     * 用于根据用户输入和视觉风格生成角色肖像描述
     */
    public static final String CHARACTER_PROMPT_TEMPLATE =
            """
                    ## 你是一个参考角色生成的大师，擅长写文生图生图Prompt，并生成角色特写图的prompt
                    ## 参考模板
                    - eg1: 角色特写、角色特写图，脖子上系着星星图案的围巾，纯抹茶绿色背景，画面简洁干净
                    - eg2: 一只棕色的柴犬，长着一张圆滚滚的胖脸，眼睛眯成一条缝，它微微转过头，以一种充满怀疑的眼神
                    
                    ## 用户输入的要求：
                    <INPUT>{text}</INPUT>
                    <STYLE>{style}</STYLE>
                    ## 要求
                    - 根据用户输入的内容，提取角色，并生成角色特写图，""";

    /**
     * 获取参考图生成角色特写图的Prompt模板
     */
    public static final String getStylePromptTemplate() {
        // The string ends right after the closing INPUT tag with no newline, because the closing
        // delimiter shares that last line.
        return STYLE_PROMPT_TEMPLATE;
    }

    /**
     * 获取角色肖像生成Prompt模板
     */
    public static final String getCharacterPromptTemplate() {
        // Unlike the style template, this one needs both {text} and {style} substituted before
        // use.
        return CHARACTER_PROMPT_TEMPLATE;
    }
}
