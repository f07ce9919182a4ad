/*
 * Shows a non-cancelable dialog whose progress bar follows a 7-second CountDownTimer that ticks
 * every 200 ms, so the progress comes from elapsed time rather than from real work. showProgress
 * shows the dialog, sets its texts and starts the timer, and calcProgress turns elapsed time into
 * a percentage. Dismissing stops the timer and sets the bar to 100.
 */
package app.dialog2

import android.content.Context
import android.os.CountDownTimer
import app.ui.binding.ProgressDialogBinding
import com.ellerix.main.utils.setClick
import kotlin.math.pow
import resources.ResourceIds

class ProgressDialog(context: Context, private val listener:()->Unit) : BaseViewBindingDialog<ProgressDialogBinding>(context) {
    private var countDownTimer: CountDownTimer? = null
    override fun createBinding(): ProgressDialogBinding {
        return ProgressDialogBinding.inflate(layoutInflater)
    }



    // Eases quickly toward 95% during the first 95% of the time, then climbs to 100%
    private fun calcProgress(elapsed: Long, total: Long): Float {
        val ratio = elapsed.toFloat() / total
        return if (ratio <= 0.95f) {
            // At 3500 ms the ratio is 0.5, giving 95·(1 − 2^−5.26), about 92.5. At ratio 0.95 the
            // result is about 94.9, so the curve nearly reaches 95 there.
            val eased = 1 - 2.0.pow(-10 * ratio / 0.95)
            95f * eased.toFloat()
        } else {
            val normalized = (ratio - 0.95f) / 0.05f
            val eased = normalized.pow(0.5f)
            (95 + 5f * eased).coerceAtMost(100f)
        }
    }

    override fun dismiss() {
        super.dismiss()
        countDownTimer?.run {
            cancel()
            // After cancel, onFinish sets 100. Then onTick(0) gives elapsed 7000 and ratio 1,
            // which also gives 95 + 5·1 = 100.
            onFinish()
            onTick(0L)
        }
    }

    override fun initViews() {
        window?.let { window ->
            window.attributes.width = dimensionPixelOffset(ResourceIds.dialogWidthB)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setClick {
            listener()
            dismiss()
        }
        setProgress(0f)
    }

    fun showProgress(title:String,desc:String){
        super.show()
        binding.tvTitle.text=title
        binding.tvDesc.text=desc
        startProgressTimer()
    }

    fun setProgress(progress: Float) {
        binding.progressBar.setProgress(progress)
    }

    private fun startProgressTimer() {
        val totalTime = 7000L
        val interval = 200L
        countDownTimer = object : CountDownTimer(totalTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                val elapsed = totalTime - millisUntilFinished
                val progress = calcProgress(elapsed, totalTime)
                setProgress(progress)
            }

            override fun onFinish() {
                setProgress(100f)
            }
        }.also { it.start() }
    }
}
