/*
 * Describes a style entry that Moshi reads from the name and image_url keys, and turns its name
 * into a localized label through a fixed lookup table.
 */
package com.ellerix.main.bean

import android.content.Context
import androidx.annotation.Keep
import app.res.StringRes
import com.squareup.moshi.Json

@Keep
data class ModelStyleBean(
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String
) {

    fun getVideoStyleName(context: Context): String {
        // Lowercases both the key and the name before comparing, so "Anime" finds the anime entry
        // and yields its string resource text. A name with no entry is returned unchanged.
        return VIDEO_STYLE_NAME_MAP.entries.firstOrNull { it.key.lowercase() == name.lowercase() }?.value
            ?.let { context.getString(it) } ?: name

    }

    companion object {
        const val STYLE_AUTO = "auto"
        const val STYLE_ANIME = "anime"
        const val STYLE_3D_ANIMATION = "3d_animation"
        const val STYLE_COMIC = "comic"
        const val STYLE_CLAY = "clay"
        const val STYLE_CYBERPUNK = "cyberpunk"
        private val VIDEO_STYLE_NAME_MAP = mapOf(
            STYLE_AUTO to StringRes.videoStyleAuto,
            STYLE_ANIME to StringRes.videoStyleAnime,
            STYLE_3D_ANIMATION to StringRes.videoStyle3dAnimation,
            STYLE_COMIC to StringRes.videoStyleComic,
            STYLE_CLAY to StringRes.videoStyleClay,
            STYLE_CYBERPUNK to StringRes.videoStyleCyberpunk,
        )
    }
}
