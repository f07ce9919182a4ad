/*
 * Holds a language model's settings; the two getters pick the VIP or standard character cap from
 * the matching CharConfig.
 */
package com.ellerix.main.model

data class LanguageModel(
    var id: String,
    var name: String,
    val defAudio: String,
    val storyCreation: CharConfig,
    val articleRewriting: CharConfig,
    var videoCreateMax: Int
) {
    /**
     * isVip true gives charVipMax, false gives charMax; getStoryCreation does the same with
     * storyCreation.
     */
    fun getArticleRewriting(isVip: Boolean): Int {
        return if (isVip) {
            articleRewriting.charVipMax
        } else {
            articleRewriting.charMax
        }
    }

    fun getStoryCreation(isVip: Boolean): Int {
        return if (isVip) {
            storyCreation.charVipMax
        } else {
            storyCreation.charMax
        }
    }
}
