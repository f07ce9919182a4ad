/*
 * Shows a bottom-sheet slider whose progress from 0 to 100 maps linearly onto a font size from 30
 * to 100, starting from the size passed in. While the user drags, changes of at least one unit are
 * debounced by 100 ms and sent to the confirm callback as live previews. Releasing the slider
 * sends the released value at once. Apply sends the current size as final, while closing any other
 * way hands the opening size to the dismiss callback.
 */
package app.voice

import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import app.dialog2.BaseBottomSheetDialog
import app.media.EventReporter
import app.media.logd
import app.res.StringRes
import app.ui.binding.SliderDialogBinding
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.utils.formatValue
import com.ellerix.main.utils.setClick
import kotlin.math.abs

class FontSizeDialog(
    var fontSize: Float = 0f,
    private val temp: Float = fontSize
) : BaseBottomSheetDialog<AiMakerActivity, SliderDialogBinding>() {

    /**
     * The Boolean is true for slider previews and false for the final call made by Apply.
     */
    private var confirmCallback: (Float, Boolean) -> Unit = { _, _ -> }

    private var dismissCallback: (Float) -> Unit = { }
    private val minSize = 30
    private val maxSize = 100
    /**
     * A range of 70 gives size = 30 + 70 * progress / 100, so progress 50 gives 65.
     */
    private val range = maxSize - minSize
    private val handler = Handler(Looper.getMainLooper())
    override fun getViewBinding(): SliderDialogBinding {
        return SliderDialogBinding.inflate(layoutInflater)
    }

    private var isCancelled = true

    fun setOnConfirm(exec: (Float, ifValueChange: Boolean) -> Unit): FontSizeDialog {
        this.confirmCallback = exec
        return this
    }

    fun setOnDismiss(exec: (Float) -> Unit): FontSizeDialog {
        this.dismissCallback = exec
        return this
    }

    override fun dismiss() {
        // Pending previews are dropped first, so none can fire after the sheet closes or after the
        // dismiss callback has restored temp.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
        if (isCancelled) {
            dismissCallback(temp)
        }
    }

    override fun initView() {
        vb.tvTitle.text = getString(StringRes.fontSizeTitle)
        vb.tvMin.text = minSize.toString()
        vb.tvMid.text = (minSize + range / 2).toString()
        vb.tvMax.text = maxSize.toString()
        // Inverse of the mapping: a fontSize of 65 gives (65 - 30) / 70 * 100 = 50.
        vb.seekBar.progress = ((fontSize - minSize) / (range) * 100).toInt()
        vb.tvValue.text = fontSize.toString()
        "输入 fontSize = $fontSize".logd()
        vb.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 计算当前进度对应的字体大小

                val newSize = minSize + range * (progress / 100f)
                // The check is against the last delivered size, not the last progress. From 65,
                // progress 51 gives 65.7 and is skipped, while 52 gives 66.4 and is scheduled.
                if (abs((newSize - fontSize)) >= 1) {
                    // Each qualifying change replaces the previous scheduled one, so only a pause
                    // of 100 ms delivers a preview.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        "postDelayed".logd()
                        fontSize = newSize
                        notifyConfirm(newSize)
                    }, 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                vb.tvValue.text = (minSize + range * (progress / 100f)).formatValue()
                // Posted without delay or the one-unit threshold, so the released position is
                // delivered even when its last step was under one unit.
                handler.post {
                    val newSize = minSize + range * (progress / 100f)
                    notifyConfirm(newSize)
                    fontSize = newSize
                }
            }

        })
    }

    private fun notifyConfirm(newSize: Float) {
        confirmCallback(newSize, true)
    }

    override fun setting() {
        setDraggable(false)
        setDimAmount(0)
    }

    override fun initClick() {
        vb.ivClose.setClick {
            EventReporter.reportWithValue("Video_Creation_Voice_Adjust", "Option", "Cancel")
            this.dismiss()
        }
        vb.tvApply.setClick {
            // Cleared before dismiss runs, so dismiss skips sending temp back.
            isCancelled = false
            EventReporter.reportWithValue("Video_Creation_Voice_Adjust", "Option", "OK")
            confirmCallback(fontSize, false)

            this.dismiss()
        }
    }

    override fun initData() {

    }
}
