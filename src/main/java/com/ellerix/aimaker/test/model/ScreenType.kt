/*
 * Fixed aspect-ratio presets, each with an output size, a separate image size, a bitrate and a
 * display label. Companion helpers map a label or an image size back to a preset.
 */
package com.ellerix.aimaker.test.model

import kotlin.math.abs

/**
 * isVertical defaults to width < height, so only 3:4 and 9:16 count as vertical.
 */
enum class ScreenType(
    val showName: String,
    val width: Int,
    val height: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val bitrate: Int,
    val isVertical: Boolean = width < height
) {
    SCREEN_4_3(
        "4:3",
        1280,
        960,
        1920,
        1440,
        6000000
    ),

    SCREEN_16_9("16:9", 1920, 1080, 1920, 1080, 9 * 1000 * 1000),

    SCREEN_3_4(
        "3:4",
        960,
        1280,
        1440,
        1920,
        6000000
    ),

    SCREEN_1_1(
        "1:1",
        1080,
        1080,
        1080,
        1080,
        6000000
    ),

    SCREEN_9_16(
        "9:16",
        1080,
        1920,
        1080,
        1920,
        9 * 1000 * 1000
    );

    /**
     * Scales with height, so SCREEN_16_9 at the default factor gives 1080 / 18 = 60.
     */
    fun getFontSize(factor: Int = 18): Float {
        return height * 1f / factor
    }

    override fun toString() = showName

    fun getRatio(): Float = width * 1f / height

    fun getScreenShow() = "${width}x${height}"


    companion object {
        /** Picks the type whose image aspect ratio is closest to the given size. */
        fun getScreenShow(imageWidth: Int, imageHeight: Int): ScreenType {
            // The comparison uses image sizes, not output sizes; 1600x1200 gives 1.333, which is
            // closest to SCREEN_4_3.
            val ratio = imageWidth * 1f / imageHeight
            return values().minByOrNull { abs(it.imageWidth * 1f / it.imageHeight - ratio) }
                ?: SCREEN_3_4
        }

        fun getScreenType(name: String): ScreenType {
            // Any unmatched label falls back to SCREEN_16_9.
            return when (name) {
                "1:1" -> SCREEN_1_1
                "3:4" -> SCREEN_3_4
                "4:3" -> SCREEN_4_3
                "9:16" -> SCREEN_9_16
                "16:9" -> SCREEN_16_9
                else -> SCREEN_16_9
            }
        }
    }
}
