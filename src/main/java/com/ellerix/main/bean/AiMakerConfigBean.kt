/*
 * Holds app configuration whose defaults are assigned in init. These cover per-language story and
 * video character limits, the video price, and ad, sign-in and action-price settings. Every
 * property is var, so loaded values can replace them.
 */
package com.ellerix.main.bean

class AiMakerConfigBean {
    var storyConfig: Map<String, StoryCharConfig>
    var videoCharConfig: Map<String, VideoCharConfig>
    var videoCharPriceConfig: UsePrice
    var adConfig: AdConfig
    var signIn: SignInConfig
    var actionPriceConfig: ActionPriceConfig

    init {
        storyConfig = mutableMapOf(
            "en" to StoryCharConfig(500, 2500),
            "ja" to StoryCharConfig(400, 2000),
            "ko" to StoryCharConfig(400, 2000),
            "zh" to StoryCharConfig(300, 1000)
        )

        // Only "en" has an entry, so lookups for other languages return null.
        videoCharConfig = mutableMapOf(
            "en" to VideoCharConfig(3000, 4000),
        )

        videoCharPriceConfig = UsePrice(60, 10)
        adConfig = AdConfig(false, 2, 2)
        signIn = SignInConfig(false, false)
        // Means image-to-video costs 20, text-to-image costs 5, suggested dynamics are on, and
        // their image costs 15.
        actionPriceConfig = ActionPriceConfig(20, 5, true, 15)
    }
}
