/*
 * Detects the language of text. Only when the code differs from activity.lastText does it record
 * the code, reset lastSubmitTime and hide loading.
 */
package com.ellerix.main.activity.role

import app.media.LanguageDetector

internal suspend fun syncLanguage(text: String, activity: VlogCreateActivity) {
   LanguageDetector.detectLanguage(text) { languageCode ->
      if (activity.lastText != languageCode) {
         activity.lastText = languageCode
         activity.lastSubmitTime = 0
         activity.createVideoBean.contentLang = languageCode
         activity.voiceViewModel.hideLoading()
      }
   }
}
