/*
 * Lazily parses a JSON setting into one cached bean and serves ad, sign-in, price and per-language
 * character settings from it, using fixed defaults for any missing field. Each getter calls
 * ensureLoaded before reading cachedConfig. ensureLoaded returns early once cachedConfig is
 * non-null, and a parse exception stores an empty bean, so later calls then get the defaults
 * instead of parsing again.
 */
package app.audio

import app.media.Logger
import com.alibaba.fastjson.JSON
import com.ellerix.main.App
import com.ellerix.main.bean.ActionPriceConfig
import com.ellerix.main.bean.AdConfig
import com.ellerix.main.bean.AiMakerConfigBean
import com.ellerix.main.bean.SignInConfig
import com.ellerix.main.bean.StoryCharConfig
import com.ellerix.main.bean.UsePrice
import com.ellerix.main.bean.VideoCharConfig

object AiMakerConfigCache {

    /**
     * Null until ensureLoaded stores a bean.
     */
    var cachedConfig: AiMakerConfigBean? = null

    //广告配置
    fun getAdConfig(): AdConfig {
        ensureLoaded()
        return cachedConfig?.adConfig ?: AdConfig(
            false, 2, 2
        )
    }

    //img2video价格
    fun getImage2videoPrice(): Int {
        ensureLoaded()
        return cachedConfig?.actionPriceConfig?.image2videoPrice ?: 15
    }

    //签到配置
    fun getSignInConfig(): SignInConfig {
        ensureLoaded()
        return cachedConfig?.signIn ?: SignInConfig(
            false, false
        )
    }

    // 故事配置
    fun getStoryCharConfig(lang: String): StoryCharConfig {
        // Runs before ensureLoaded, so on the first call this can log null.
        Logger.log("aiMakerConfigBean = $cachedConfig")
        Logger.log("lang = $lang")
        ensureLoaded()
        // A language missing from the map falls back to this default.
        return cachedConfig?.storyConfig?.get(lang) ?: StoryCharConfig(500, 2500)
    }

    //txt2图片
    fun getText2ImagePrice(): Int {
        ensureLoaded()
        return cachedConfig?.actionPriceConfig?.text2ImagePrice ?: 5
    }

    //创建角色视频价格
    fun getCreateVideoCharPrice(): Int {
        ensureLoaded()
        return cachedConfig?.videoCharPriceConfig?.createVideoChar ?: 60
    }

    //视频配置
    fun getVideoCharConfig(lang: String): VideoCharConfig {
        ensureLoaded()
        return cachedConfig?.videoCharConfig?.get(lang) ?: VideoCharConfig(3000, 4000)
    }

    /**
     * Parses the "char_config" setting on first use; falls back to an empty bean when parsing fails.
     */
    fun ensureLoaded() {
        if (cachedConfig != null) {
            return
        }
        val config = try {
            val char_config = App.instance.settings().getString("char_config")
            Logger.log("aiMakerConfigBean = $char_config")
            JSON.parseObject(char_config, AiMakerConfigBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AiMakerConfigBean()
        }
        // If parseObject returns null without throwing, cachedConfig stays null and the next
        // getter call parses again.
        cachedConfig = config
        Logger.log("aiMakerConfigBean = $cachedConfig")
    }
}
