/*
 * Holds style-specific rule texts for prompts and looks them up by a style key. One DEFAULT
 * instance in the companion holds the filled-in texts. Both lookups map a key to the matching
 * DEFAULT property and fall back to an empty string: the companion one takes a raw key, and the
 * member one takes a VideoStyleBase. Keys must equal the property names exactly, so adding a style
 * needs a new property, a DEFAULT value and a branch in each lookup.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep
import com.ellerix.aimaker.test.model.VideoStyleBase

@Keep
data class StyleRule(
    val modern_style: String = "", //现代风格
    val catman_style: String = "", //人猫
    val pixar_style: String = "",
    val voxel_art_style: String = "",
    val black_white_pen_style: String = "",
    val clay_style: String = "", //粘土风格
    val layered_paper_style: String = "",
    val cartoon_style: String = "",
    val stained_glass_art: String = "",
    val school_uniform: String = "",
    val mystery_thriller: String = "",
    val hollywood_style: String = ""
) {

    companion object{
        /**
         * Each text here is a multi-line rule block with "##" headed sections and \r\n or \n
         * breaks. The lookups return these strings unchanged, so any edit here changes exactly
         * what callers receive. A property left out of a StyleRule(...) call defaults to an empty
         * string, which a caller cannot tell apart from the result for an unknown key.
         */
        val DEFAULT = StyleRule(
            modern_style="## 强制转换规则（必须执行）：\r\n1. 将所有奇幻/童话元素强制转换为现实元素：\r\n   - \"magical paintbrush\" → \"art supplies/painting equipment\"\r\n   - \"bring requests to life\" → \"creating artwork/painting\"\r\n   - \"character\" → \"person/woman/man\"\r\n   - 虚构名字（如Mira）→ \"young woman/artist/person\"\n2. 避免卡通化触发词汇：- 删除所有魔法相关描述 - 避免戏剧性情节描述 - 使用真实生活场景词汇\n3. 强调写实风格词汇：\r\n   - 优先使用：documentary, authentic, natural, candid, realistic\r\n   - 添加摄影技术词汇：RAW photo, professional camera\r\n   - 强调真实环境和人物\n## 输出要求：\r\n- 即使原始数据包含奇幻元素，也必须转换为现实版本 - 重点描述环境和氛围，弱化故事情节 - 确保生成真实照片风格而非卡通/动画风格",
            catman_style="## 文生图要求\r\n - prompt 输出语言必须为简体中文!\r\n - 写实风格\r\n - 禁止出现人名，以及人称，所有人名相关的替换成角色描述\r\n - 整体基调趣味且带一点恶搞。根据场景添加表情：贱兮兮，委屈等\r\n - 主角是一只拟人的胖橘猫，需要体现穿着，动作\r\n - 例子：生成一只拟人化胖橘猫，戴着鲜花做的花环，穿皮卡丘短裤，站在草原上欢呼雀跃，好像在唱歌跳舞",
            pixar_style="## 强制转换规则（必须执行）：1. 将所有角色转换为Pixar 3D 风格", voxel_art_style="## 整体风格：我的世界风格风格- 出现的所有内容都应该为3D像素风格", black_white_pen_style = "## prompt用一句超短的话输出; ## prompt用一句概括\r\n## 不要所有风格描述词，例如：black and white minimalist illustration, pure white background, high contrast, clean lines\r\n## prompt用一句超短的话输出; ## 所有角色都使用火柴人人物形象;不是钢笔画，不是钢笔画！  ## 尽可能地不要出现场景信息，比如：在一个公园、街道等\r\n## 例子：\r\n- 原文：During sleep, your body repairs damaged cells, boosts immune system, and regulates crucial hormones that control hunger and growth.\r\n- 输出Prompt：stick figure sleeping while subtle repair symbols (bandages, plus signs) appear around their body", clay_style = "## prompt 格式要求: 使用单词, 不能使用长句子\r\n## 强制转换规则（必须执行）：; ## 内容要求: 控制长度，合并保留核心描述，剔除重复prompt词; ## 场景中所有的元素都应该为 clay_style\r\n## 场景中人物、动物都要黏土化，生成黏土风格化的prompt; ## 在动物prompt 前面添加 clay style xxx", layered_paper_style = "## 强制转换规则（必须执行）：1. 将所有内容转换为纸片风格，参考内容：平面纸雕作品，加层次灯光，繁琐美，穆夏风格，超清32K，", cartoon_style = "## 强制转换规则（必须执行）：1. 将所有内容转换为卡通梦幻风格", stained_glass_art = "## 强制转换规则（必须执行）：\r\ndominating the composition. The light is transmitted through the glass, creating a luminous effect.\r\nCharacter characteristics: Figures are depicted with stylized, somewhat elongated proportions and simplified facial features, typical of medieval art.\r\nOther features: The artwork is composed of separate pieces of colored glass held together by lead cames, creating a mosaic-like effect. The use of outlines and bold colors is characteristic of this \r\nSupplementary explanation: The style is consistent with the Romanesque period of stained glass art, which is characterized by its bold colors and simplified forms.", school_uniform = "## 强制转换规则（必须执行）：\r\n1、如果存在人物角色，需要添加下面的风格描述：Japanese campus style, anime,The best quality, exquisite face, cute, sw3atr， Collared shirt, pleated mini skirt, oversized clothing, JK uniform with campus style,",
            mystery_thriller = " ## prompt 格式要求: 使用单词, 不能使用长句子 \r\n ## 内容要求: 控制长度，合并保留核心描述，剔除重复prompt词 \r\n ## 效果：突出悬疑、恐怖效果、描绘一个超现实和奇异的场景、灰度调色板增强戏剧性和阴郁的色调\r\n ## \r\n ## 参考我的prompt:\r\n ```\r\n风格为悬疑惊悚，使用低饱和度冷色调与高对比阴影，主光源为微弱的月光或灯光，画面带有浓雾或模糊感，构图偏向局部遮挡与非对称构图，营造压迫感与未知感，细节中包含模糊人影、血迹、破损物体、扭曲结构等元素，整体氛围令人不安\r\n```",
            hollywood_style = "## prompt 格式要求: 使用单词, 不能使用长句子\r\n## 内容要求: 控制长度，合并保留核心描述，剔除重复prompt词\r\n## 风格要求：场景中的所有物品、人物都应该为好莱坞风格\r\n- 这类风格通常强调：电影感、戏剧性光影、高清精致画面、广角镜头感、构图讲究、氛围渲染到位。"
            )

        /**
         * Maps a style key to its DEFAULT rule text by exact, case-sensitive string match, with no
         * trimming. For example "clay_style" returns DEFAULT.clay_style, while "Clay_Style", "
         * clay_style" or null all reach the else branch and return "".
         */
        fun getRuleStylePrompt(style: String?): String{
            // Every branch returns straight out of the function, and the keys are distinct, so the
            // order of branches does not affect the result.
            return when (style) {
                "black_white_pen_style" -> {
                    return  DEFAULT.black_white_pen_style
                }
                "catman_style" -> {
                    return  DEFAULT.catman_style
                }
                "cartoon_style" -> {
                    return  DEFAULT.cartoon_style
                }
                "clay_style" -> {
                    return  DEFAULT.clay_style
                }
                "hollywood_style" -> {
                    return  DEFAULT.hollywood_style
                }
                "layered_paper_style" -> {
                    return  DEFAULT.layered_paper_style
                }
                "modern_style" -> {
                    return  DEFAULT.modern_style
                }
                "mystery_thriller" -> {
                    return  DEFAULT.mystery_thriller
                }
                "pixar_style" -> {
                    return  DEFAULT.pixar_style
                }
                "school_uniform" -> {
                    return  DEFAULT.school_uniform
                }
                "stained_glass_art" -> {
                    return  DEFAULT.stained_glass_art
                }
                "voxel_art_style" ->{
                    return  DEFAULT.voxel_art_style
                }
                else -> {
                    // An empty result means no rule applies; an unknown key raises no error.
                    return  ""
                }
            }
        }
    }


    /**
     * Uses the same key-to-text mapping as the companion lookup, but the key comes from the style
     * field of a VideoStyleBase. It always reads from DEFAULT and never from this instance's own
     * properties, so any receiver gives the same answer. It still needs an instance to be called
     * on, for example StyleRule.DEFAULT.
     */
    fun getRuleStylePrompt(style: VideoStyleBase?): String{
        // The ?. call makes a null VideoStyleBase behave like a null style, so both fall through
        // to the empty-string branch.
        return when (style?.style) {
            "black_white_pen_style" -> {
               return  DEFAULT.black_white_pen_style
            }
            "catman_style" -> {
                return  DEFAULT.catman_style
            }
            "cartoon_style" -> {
                return  DEFAULT.cartoon_style
            }
            "clay_style" -> {
                return  DEFAULT.clay_style
            }
            "hollywood_style" -> {
                return  DEFAULT.hollywood_style
            }
            "layered_paper_style" -> {
                return  DEFAULT.layered_paper_style
            }
            "modern_style" -> {
                return  DEFAULT.modern_style
            }
            "mystery_thriller" -> {
                return  DEFAULT.mystery_thriller
            }
            "pixar_style" -> {
                return  DEFAULT.pixar_style
            }
            "school_uniform" -> {
                return  DEFAULT.school_uniform
            }
            "stained_glass_art" -> {
                return  DEFAULT.stained_glass_art
            }
            "voxel_art_style" ->{
                return  DEFAULT.voxel_art_style
            }
             else -> {
                 // Unknown or null styles give "", the same result as the companion lookup, so the
                 // two lookups agree on every key they share.
                 return  ""
            }
        }
    }

}
