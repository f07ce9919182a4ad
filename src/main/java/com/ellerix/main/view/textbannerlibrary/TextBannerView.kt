package com.ellerix.main.view.textbannerlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * One line of text at a time; while auto play runs, the next line slides in from below every
 * three seconds, and after the last one the first comes back.
 */
class TextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val flipper = ViewFlipper(context).apply {
        flipInterval = 3000
        inAnimation = slideVertically(1f, 0f)
        outAnimation = slideVertically(0f, -1f)
    }

    private fun slideVertically(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply {
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        }

    init {
        addView(flipper, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Replaces the lines shown. */
    fun setDatas(datas: List<String>) {
        flipper.removeAllViews()
        for (text in datas) {
            flipper.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER_VERTICAL
                setSingleLine()
            })
        }
    }

    /** Starts flipping when there is more than one line. */
    fun startAutoPlay() {
        if (flipper.childCount > 1) flipper.startFlipping()
    }

    fun stopAutoPlay() {
        flipper.stopFlipping()
    }
}
