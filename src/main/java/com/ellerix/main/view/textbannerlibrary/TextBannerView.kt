package com.ellerix.main.view.textbannerlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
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
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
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
