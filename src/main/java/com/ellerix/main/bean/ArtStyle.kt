package com.ellerix.main.bean

import com.ellerix.aimaker.test.model.VideoStyleBase

/**
 * Each of the 18 parameters is named exactly like the key that selects it in the companion
 * methods. Most defaults end in a comma so the fragment can be followed by more prompt text.
 */
data class ArtStyle(
    val modern_style: String = "modern style ,cinematic photography, soft natural lighting, high detail, emotional atmosphere,",
    val japanese_comics: String = "日漫风格，新海诚画风",
    val baroque_style: String = "古典油画，温暖的色调，油画般的质感与细腻的光影效果，温柔。32k超清,",
    val ghibli_style: String = "宫崎骏动漫，日本漫画，日漫，超级青春日常，线条圆润，动画电影,",
    val mystery_thriller: String = "神秘恐怖风格、冷色调、高对比度阴影、昏暗的灯光、雾蒙蒙的气氛、部分障碍、不对称的构图、模糊的人物、梦幻般的扭曲、不可能的几何形状、漂浮的物体、不自然的比例,",
    val pixar_style: String = "Pixar 3D animation style, high-quality 3D rendering, vibrant colors, smooth surfaces, cartoon-like characters, expressive features, soft ambient lighting, detailed textures, family-friendly aesthetic,",
    val hollywood_style: String = "好莱坞电影风格、戏剧性的灯光、超现实主义的细节、浅景深、高动态范围、史诗般的构图、广角镜头、胶片颗粒、色彩分级、大气氛围,",
    val children_illustrations: String = "soft watercolor illustration style, children's storybook art, gentle pastel colors, dreamy atmospheric lighting, delicate brush strokes,",
    val catman_style: String = "modern style ,cinematic photography,",
    val family_guy: String = "皮特·格里芬美式卡通画风，双下巴,",
    val voxel_art_style: String = "方形立体，我的世界风格，",
    val black_white_pen_style: String = "黑白简约风格火柴人插画,",
    val clay_style: String = "clay animation style, handcrafted texture, warm lighting, soft edges, matte finish, cozy atmosphere,",
    val layered_paper_style: String = "平面纸雕作品，加层次灯光，繁琐美，穆夏风格，超清32K，",
    val cartoon_style: String = "3D animated, high detail, cartoon style, warm lighting, soft textures, cinematic composition, dreamlike atmosphere, similar to modern Pixar or Disney animation,",
    val stained_glass_art: String = "Romanesque stained glass style, bold colors, luminous light through colored glass, mosaic-like composition with lead outlines, stylized figures with elongated bodies and simplified faces, medieval aesthetic,",
    val school_uniform: String = "Japanese campus style,school uniform style,",
    val watercolour: String = "soft watercolor illustration, gentle pastel colors, delicate brush strokes, dreamy atmospheric lighting,"
) {
    companion object {
        /**
         * All lookups read this instance built from the defaults, so an ArtStyle created with
         * other values never changes what getStylePrompt returns.
         */
        val DEFAULT = ArtStyle()

        /**
         * Returns true only for the 18 listed keys. Matching is exact and case-sensitive, so
         * "Pixar_Style" gives false, and so does null.
         */
        fun checkStyle(style: String?): Boolean {
            return when (style) {
                "ghibli_style", "voxel_art_style", "stained_glass_art", "cartoon_style",
                "hollywood_style", "baroque_style", "catman_style", "clay_style",
                "watercolour", "family_guy", "mystery_thriller", "layered_paper_style",
                "japanese_comics", "school_uniform", "black_white_pen_style",
                "modern_style", "pixar_style", "children_illustrations" -> true

                else -> false
            }
        }

        fun getStylePrompt(style: String?): String {
            return when (style) {
                "ghibli_style" -> DEFAULT.ghibli_style
                "voxel_art_style" -> DEFAULT.voxel_art_style
                "stained_glass_art" -> DEFAULT.stained_glass_art
                "cartoon_style" -> DEFAULT.cartoon_style
                "hollywood_style" -> DEFAULT.hollywood_style
                "baroque_style" -> DEFAULT.baroque_style
                "catman_style" -> DEFAULT.catman_style
                "clay_style" -> DEFAULT.clay_style
                "watercolour" -> DEFAULT.watercolour
                "family_guy" -> DEFAULT.family_guy
                "mystery_thriller" -> DEFAULT.mystery_thriller
                "layered_paper_style" -> DEFAULT.layered_paper_style
                "japanese_comics" -> DEFAULT.japanese_comics
                "school_uniform" -> DEFAULT.school_uniform
                "black_white_pen_style" -> DEFAULT.black_white_pen_style
                "modern_style" -> DEFAULT.modern_style
                "pixar_style" -> DEFAULT.pixar_style
                "children_illustrations" -> DEFAULT.children_illustrations
                else -> DEFAULT.modern_style
            }
        }

        /**
         * A null style object and a null style property both reach the String overload as null, so
         * both give the modern_style fragment.
         */
        fun getStylePrompt(style: VideoStyleBase?): String {
            return getStylePrompt(style?.style)
        }
    }
}
