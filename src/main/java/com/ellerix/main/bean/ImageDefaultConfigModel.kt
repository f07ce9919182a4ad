/*
 * Holds four read-only string settings for an image: name, negative prompt, modifiers and id.
 */
package com.ellerix.main.bean

data class ImageDefaultConfigModel(
    val name : String,
    val negativePrompt :String,
    val modifiers :String,
    val id :String,
) {
    /**
     * Replaces the generated data-class text so that each value is wrapped in single quotes.
     */
    override fun toString(): String {
        return "ImageDefaultConfigModel(name='$name', negativePrompt='$negativePrompt', modifiers='$modifiers', id='$id')"
    }
}
