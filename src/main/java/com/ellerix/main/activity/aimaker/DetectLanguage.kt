package com.ellerix.main.activity.aimaker

import app.media.LanguageDetector

/**
 * 检测语言
 */
internal fun AiCreateInputActivity.detectLanguage(lang: String) {
    LanguageDetector.detectLanguage(lang) { detect ->

        //如果扩展语言和检测的语言相同，直接返回
        // An unchanged language leaves the detected language, click time, content language and
        // loading state untouched.
        if (detectedLang == detect) {
            return@detectLanguage
        }

        detectedLang = detect
        lastClickTime = 0

        //记录扩展语言
        getVideoBean().contentLang = detect

        voiceViewModel.hideLoading()
    }
}
