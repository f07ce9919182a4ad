/*
 * Countdown button for sending verification codes. The constructor reads backgrounds, duration and
 * idle text from attributes and then builds a CountDownTimer. This order matters because the
 * timer's length and the initial background come from those attributes. startCountdown starts the
 * timer; each tick disables clicks and shows the remaining seconds, and onFinish restores the idle
 * text, background and clickability.
 */
package com.ellerix.main.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import app.res.StyleableIds
import androidx.appcompat.widget.AppCompatTextView

class VerifyCodeButton @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    mContext, attrs, defStyleAttr
) {

    private var normalText: String? = null
    private var normalBackgroundRes = 0
    private var countdownBackgroundRes = 0
    private var countdownTimer: CodeCountDownTimer? = null
    /**
     * Default of 60 seconds when the attribute is absent.
     */
    private var countdownSeconds = 60

    init {
        readAttributes(attrs)
        setupTimer()
    }

    private fun setupTimer() {
        setBackgroundResource(normalBackgroundRes)
        countdownTimer = CodeCountDownTimer(
            countdownSeconds * 1000.toLong(),
            1000
        )
    }

    fun readAttributes(attrs: AttributeSet?) {
        val typedArray = mContext.obtainStyledAttributes(attrs, StyleableIds.verifyCodeButton)
        normalBackgroundRes =
            typedArray.getResourceId(StyleableIds.normalBackgroundAttr, normalBackgroundRes)
        countdownBackgroundRes =
            typedArray.getResourceId(StyleableIds.countdownBackgroundAttr, countdownBackgroundRes)
        countdownSeconds = typedArray.getInt(StyleableIds.countdownSecondsAttr, countdownSeconds)
        normalText = typedArray.getString(StyleableIds.textAttr)
        typedArray.recycle()
    }

    /**
     * 倒计时
     */
    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(
            millisInFuture,
            countDownInterval
        ) {
        override fun onFinish() {
            isClickable = true
            // If no text attribute was given, the button becomes empty after the countdown ends.
            text = normalText ?: ""
            this@VerifyCodeButton.setBackgroundResource(normalBackgroundRes)
        }

        override fun onTick(millisUntilFinished: Long) {
            isClickable = false
            // Integer division floors the remaining time, so 59999 ms shows "59s".
            text = (millisUntilFinished / 1000).toString() + "s"
            this@VerifyCodeButton.setBackgroundResource(countdownBackgroundRes)
        }
    }

    fun startCountdown() {
        // The timer is always created in init, so it is non-null here.
        countdownTimer!!.start()
    }
}
