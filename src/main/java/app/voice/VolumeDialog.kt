/*
 * Shows a bottom-sheet slider that edits a volume from 0 to 1 as progress from 0 to 100. Every
 * slider change updates the label at once and, after a 100 ms debounce, sends the new volume to
 * the confirm callback as a preview. Apply sends the volume and marks it applied. Any other
 * dismissal sends the current volume with false.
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
import com.ellerix.main.utils.formatValue
import com.ellerix.main.utils.setClick

class VolumeDialog(
    // NaN only when the system makes the sheet anew (a rotation), with no caller to apply to
    var volume: Float = Float.NaN
) : BaseBottomSheetDialog<Any, SliderDialogBinding>() {

    /**
     * Called with true for previews and for Apply, and with false when the sheet closes without
     * Apply.
     */
    private var confirmCallback: (Float, Boolean) -> Unit = { _, _ -> }
    override fun getViewBinding(): SliderDialogBinding {
        return SliderDialogBinding.inflate(layoutInflater)
    }

    fun setOnConfirm(exec: (Float, ifValueChange: Boolean) -> Unit): VolumeDialog {
        this.confirmCallback = exec
        return this
    }

    private var applied = false

    override fun dismiss() {
        super.dismiss()
        // Without Apply, the callback still receives whatever volume the last delivered preview
        // set, flagged false.
        if (!applied) {
            confirmCallback(volume, false)
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        // A NaN volume has nothing to edit, so the sheet closes before any view is set up.
        if (volume.isNaN()) {
            dismiss()
            return
        }
        "输入 $volume".logd()
        vb.tvTitle.text = getString(StringRes.volumeTitle)
        vb.tvMin.text = 0.toString()
        vb.tvMid.text = "50"
        vb.tvMax.text = "100"

        // A volume of 0.35 gives progress 35, and progress 72 later gives back 0.72.
        vb.seekBar.progress = (volume * 100).toInt()
        vb.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                vb.tvValue.text = "${(progress / 100.0).formatValue()}".logd()
                handler.removeCallbacksAndMessages(null)
                // Unlike the font-size sheet, there is no minimum step, so every change restarts
                // the 100 ms wait.
                handler.postDelayed({
                    "postDelayed".logd()
                    volume = progress / 100f
                    confirmCallback(volume, true)
                }, 100)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                vb.tvValue.text = "${(progress / 100.0).formatValue()}"
                // Posted without delay so the released position is delivered at once.
                handler.post {
                    volume = progress / 100f
                    confirmCallback(volume, true)
                }
            }
        })
    }

    override fun setting() {
        setDraggable(false)
    }

    override fun initClick() {
        vb.ivClose.setClick {
            EventReporter.reportWithValue("Video_Creation_Voice_Adjust", "Option", "Cancel")
            this.dismiss()
        }
        vb.tvApply.setClick {
            // Set before dismiss so dismiss makes no second callback with false.
            applied = true
            EventReporter.reportWithValue("Video_Creation_Voice_Adjust", "Option", "OK")
            confirmCallback(volume, true)
            this.dismiss()
        }
    }

    override fun initData() {

    }
}
