package app.media

import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions

abstract class LanguageDetector {
    companion object {
        /**
         * result is called asynchronously from a listener and always gets a code: both "und" and
         * failure give "en".
         */
        fun detectLanguage(text: String, result: (String) -> Unit) {
            val options = LanguageIdentificationOptions.Builder()
                .setConfidenceThreshold(0.5f)
                .build()
            
            val languageIdentifier = LanguageIdentification.getClient(options)
            
            languageIdentifier.identifyLanguage(text)
                .addOnSuccessListener { languageCode ->
                    Logger.log("Detected language: $languageCode", "语种识别")
                    // Converts identifier codes to the app's own codes, e.g. "id" becomes "in".
                    val mappedCode = when (languageCode) {
                        "ar-Latn" -> "ar"
                        "id" -> "in"
                        "und" -> "en"
                        else -> languageCode
                    }
                    result(mappedCode)
                }
                .addOnFailureListener { e ->
                    Logger.log("Language identification failed: $e", "语种识别")
                    result("en")
                }
        }
    }
}
