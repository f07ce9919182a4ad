/*
 * Animates a ProgressBar and an optional label toward a target at a constant speed. currentValue
 * holds the last shown value, so a new target starts from where the bar is. animateTo cancels any
 * running animation before starting the next; cancel stops it in place; reset zeroes the bar,
 * label and state; start redraws the stored value.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.math.abs

class ProgressAnimator(
	private val progressBar: ProgressBar,
	private val label: TextView?,
	private val durationMs: Long // 每 1% 进度的动画时长
) {
	private var animator: ValueAnimator? = null
	private var currentValue = progressBar.progress

	fun animateTo(value: Int) {
		// A non-positive max is treated as 100 both for clamping and for speed.
		val maxValue = if (progressBar.max > 0) progressBar.max else 100
		val actualValue = value.coerceIn(0, maxValue)
		// Reading the animator's value first lets a retarget continue from the value on screen.
		val current = animator?.animatedValue as? Int ?: currentValue
		animator?.takeIf { it.isRunning }?.cancel()
		if (current == actualValue) return

		// durationMs is per 1% of max: with durationMs 20 and max 200, each unit takes 10 ms, so
		// going from 50 to 150 lasts 1000 ms.
		val progressMs = durationMs * 100 / maxValue
		val animTime = abs(actualValue - current) * progressMs

		animator = ValueAnimator.ofInt(current, actualValue).apply {
			duration = animTime
			interpolator = LinearInterpolator()
			addUpdateListener {
				currentValue = it.animatedValue as Int
				progressBar.progress = currentValue
				label?.text = "${currentValue}%"
			}
			addListener(object : AnimatorListenerAdapter() {
				// A cancelled run still receives onAnimationEnd; this flag keeps it from setting
				// currentValue to a target it never reached.
				private var canceled = false

				override fun onAnimationCancel(animation: Animator) {
					canceled = true
				}

				override fun onAnimationEnd(animation: Animator) {
					if (!canceled) currentValue = actualValue
				}
			})
		}.also {
			it.start()
		}
	}

	fun cancel() {
		animator?.cancel()
	}

	fun reset() {
		animator?.cancel()
		animator = null
		currentValue = 0
		progressBar.progress = 0
		label?.text = "0%"
	}

	/**
	 * Shows the current value on the bar and label (0% after reset).
	 */
	fun start() {
		progressBar.progress = currentValue
		label?.text = "${currentValue}%"
	}
}
