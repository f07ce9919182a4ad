/*
 * Lists the remote configuration keys that Lac.getConfig accepts. Each constant carries the string
 * that is sent as the keys parameter and then used to read the value back from the response.
 */
package com.ellerix.main.config

import androidx.annotation.Keep

@Keep
enum class LacKey(val configKey: String) {
    CHARACTER_TAG("novi_ai:prompt:app_character_get_tag"),
    CHARACTER_WITH_REFERENCE("novi_ai:prompt:app_character_get_with_reference"),
    CHARACTER_NO_REFERENCE("novi_ai:prompt:app_character_get_no_reference"),
    VLOG_CREATION("novi_ai:prompt:app_vlog_creation"),
    CATMAN_CHARACTER_GEN("novi_ai:prompt:app_catman_character_gen"),
    CATMAN_STORY_GEN("novi_ai:prompt:app_catman_story_gen"),
    ONE_LINE_CHARACTER_GEN("novi_ai:prompt:app_one_line_character_gen"),
    ONE_LINE_STORY_GEN("novi_ai:prompt:app_one_line_story_gen"),
    VLOG_IMAGE2VIDEO_PROMPT_GEN("novi_ai:prompt:app_vlog_image2video_prompt_gen"),

    AB_TEST_SKU_25_11_10("novi_ai:prompt:app_2025_11_10_ABTest_Sku_list"),
    HOME_SAMPLE_VIDEO("novi_ai:prompt:app_home_sample_video"),
    HOME_SAMPLE_VIDEO_CATEGORY("novi_ai:prompt:app_home_sample_video_cate"),
}
