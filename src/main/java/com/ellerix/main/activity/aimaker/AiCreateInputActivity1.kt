package com.ellerix.main.activity.aimaker

import app.media.LanguageDetector

/**
 * 检测语言
 */
internal fun AiCreateInputActivity.detectLanguage(lang: String) {
    LanguageDetector.detect(lang) { detect ->

        //如果扩展语言和检测的语言相同，直接返回
        val  extraText=getExtraText()
        // An unchanged language leaves the extra text, click time, content language and loading
        // state untouched.
        if (extraText == detect) {
            return@detect
        }

        setExtraText(detect)
        setLastClickTime(0)

        //记录扩展语言
        getVideoBean().setContentLang(detect)

        voiceViewModelOf().setLoading(false)
    }
}
