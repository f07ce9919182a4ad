/*
 * Immutable holder of risk-check results; every field is a nullable string.
 */
package com.ellerix.main.bean

data class Reason(
        val detectedLanguage:String?,
        val riskLevel:String?,
        val riskTips:String?,
        val riskWords:String?,
        val translatedContent:String?
)
