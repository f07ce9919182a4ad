package app.media

import app.audio.UserInfoStore
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object LanguageSettings {
    fun setLanguage(language: String) {
        val configuration = LocaleListCompat.forLanguageTags(language)
        AppCompatDelegate.setApplicationLocales(configuration)
    }

    fun currentLanguage(): String {
        val lastLanguage = UserInfoStore.getLanguage()
        val configuration = AppConfig.languageCodes[lastLanguage]
        // A stored language missing from the map falls back to "en".
        return configuration ?: "en"
    }

    // Returns the language map key whose value matches the current language's base code
    fun findLanguageKey(): String {
        // config is a map value such as "zh-TW", not the stored key.
        val config = currentLanguage()
        // Substring checks are case-sensitive and run in order, so earlier branches win. "tw" and
        // "hk" must stay ahead of "zh".
        return when {
            // Each !! throws if no map entry has that value. The map needs an entry for every
            // target code, including "en" for the else branch.
            config.contains("en")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "en" }!!.key
            config.contains("fr")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "fr" }!!.key
            config.contains("es")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "es" }!!.key
            config.contains("de")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "de" }!!.key
            config.contains("ja")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "ja" }!!.key
            config.contains("ko")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "ko" }!!.key
            config.contains("tw")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "zh-TW" }!!.key
            config.contains("hk")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "zh-TW" }!!.key // 台湾和香港使用相同的key
            config.contains("zh")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "zh" }!!.key
            config.contains("pt")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "pt" }!!.key
            config.contains("in")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "in" }!!.key
            config.contains("hi")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "hi" }!!.key
            config.contains("ms")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "ms" }!!.key
            config.contains("ar")    -> AppConfig.languageCodes.entries.firstOrNull { it.value == "ar" }!!.key
            else -> AppConfig.languageCodes.entries.firstOrNull { it.value == "en" }!!.key
        }
    }


}
