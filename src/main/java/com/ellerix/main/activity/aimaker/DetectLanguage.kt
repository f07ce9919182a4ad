package com.ellerix.main.activity.aimaker

import app.media.LanguageDetector

/**
 * 检测语言
 */
internal fun AiCreateInputActivity.detectLanguage(lang: String) {
    LanguageDetector.detectLanguage(lang) { detect ->

        //如果扩展语言和检测的语言相同，直接返回
        val  extraText=detectedLang
        // An unchanged language leaves the extra text, click time, content language and loading
        // state untouched.
        if (extraText == detect) {
            return@detectLanguage
        }

        detectedLang = detect
        lastClickTime = 0

        //记录扩展语言
        getVideoBean().contentLang = detect

        voiceViewModel.hideLoading()
    }
}
