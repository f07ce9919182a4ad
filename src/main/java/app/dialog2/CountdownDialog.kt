/*
 * Shows a circular progress indicator that fills over a fixed 40 second countdown, with the cancel
 * button as the only way out. initViews makes the dialog uncancelable, wires cancel to run
 * listener then dismiss, and starts the timer. Each 100 ms tick maps elapsed time through
 * progressFor to the progress view. dismiss stops the timer and pins the progress at 99.
 */
package app.dialog2

import android.content.Context
import android.os.CountDownTimer
import app.ui.binding.ProgressDialogBinding
import com.ellerix.main.utils.setClick
import kotlin.math.exp
import kotlin.math.ln
import resources.ResourceIds

class CountdownDialog(
    context: Context,
    val listener: () -> Unit
) : BaseViewBindingDialog<ProgressDialogBinding>(context) {
    override fun createBinding(): ProgressDialogBinding =
        ProgressDialogBinding.inflate(layoutInflater)
    var timer: CountDownTimer? = null
    override fun initViews() {
        window?.apply {
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidthFull)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setClick {
            listener()
            dismiss()
        }
        startTimer()
    }

    /**
     * 根据已用时间计算环形进度条的进度
     * @return 0-99 之间的进度
     */
    private fun progressFor(elapsed: Long, total: Long): Float {
        // x is the elapsed fraction, from 0 to 1. For x = 0.15, t = 0.5 and the result is 38.8.
        // For x = 0.65, t = 0.5 and the result is 86.3. For x = 1 it is exactly 99.
        val x = elapsed / total.toFloat()

        return if (x <= 0.3f) {
            // 阶段 1：快速增长 → 50%
            val t = x / 0.3f
            (1 - exp((-3f * t).toDouble())).toFloat() * 50f
        } else {
            // 阶段 2：log 缓慢增长 → 99%
            val t = (x - 0.3f) / 0.7f
            val logValue = ln(1 + 9 * t)
            val pct = 50f + logValue * 49f / ln(10f)
            pct.coerceAtMost(99f)
        }
    }

    private fun startTimer() {
        // 每 0.1 秒刷新一次进度，持续 40 秒
        timer = object : CountDownTimer(40_000L, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                val total = 40_000L
                val elapsed = total - millisUntilFinished

                val newProgress = progressFor(elapsed, total)
                setProgress(newProgress)

            }

            override fun onFinish() {
                setProgress(99f)
            }
        }.start()

    }

    fun setProgress(progress: Float) {
        binding.circleProgress.setProgress(progress)
    }

    override fun dismiss() {
        super.dismiss()
        // After cancel, both onFinish and onTick(0) set 99, since onTick(0) means elapsed equals
        // total.
        timer?.apply {
            cancel()
            onFinish()
            onTick(0)
        }
    }
}
