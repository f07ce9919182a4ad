package com.ellerix.main.fragment.maker

import com.alibaba.fastjson.JSON
import java.util.Locale
import logging.Logger

val langMap: Map<String, String> = mapOf(
    "en" to "eN",
    "ar" to "aR",
    "bn" to "bN",
    "zh-CN" to "cN",
    "zh-TW" to "tW",
    "zh" to "cN",
    "fr" to "fR",
    "de" to "dE",
    "hi" to "hI",
    "id" to "iD",
    "ja" to "jP",
    "ko" to "kO",
    "ms" to "mS",
    "pt" to "pT",
    "es" to "eS",
    "vi" to "vI"
)

fun getLocalizedText(json: String): String? {
    try {
        val locale = Locale.getDefault()
        // Without a country this gives "fr-", which never matches.
        val langTag =  "${locale.language.lowercase()}-${locale.country.uppercase()}"
        val langCode = locale.language.lowercase()
        Logger.log("langTag = $langTag ,langCode = $langCode")
        val key = when {
            // Region tag wins over bare language: zh_TW picks "tW", while zh_HK falls back to "zh"
            // and picks "cN".
            langMap.containsKey(langTag) -> langMap[langTag]
            langMap.containsKey(langCode) -> langMap[langCode]
            else -> "EN"
        }
        Logger.log("key = $key")
        Logger.log("json = $json")
        // An absent key yields null, not another language's text.
        val value = JSON.parseObject(json)[key] ?: return null
        return value.toString()
    }catch (e:Exception){
        // Unparsable JSON yields no localized text
    }
    return null
}
