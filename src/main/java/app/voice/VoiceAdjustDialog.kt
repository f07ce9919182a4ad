/*
 * Shows a bottom sheet with speed and volume seek bars, preset from the values given to
 * newInstance, and hands both values to the callback set through applyBtn on apply. While a bar
 * moves, only its preview label changes. Releasing the thumb commits the value to the speed or
 * volume field and marks that value as changed. On apply, the callback runs, the sheet is
 * dismissed, and a report is sent for each changed value.
 */
package app.voice

import android.widget.SeekBar
import app.audio.UserInfoStore
import app.dialog2.BaseBottomSheetDialog
import app.media.EventReporter
import app.media.logd
import app.ui.binding.SettingsPanelBinding
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.utils.formatOneDecimal
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick

class VoiceAdjustDialog : BaseBottomSheetDialog<AiMakerActivity, SettingsPanelBinding>() {

    companion object {
        /**
         * The fields are set before the view exists, and initView reads them to place the thumbs;
         * speed 1.5 and volume 0.8 give progress 75 and 80.
         */
        fun newInstance(speed: Float, volume: Float) =
            VoiceAdjustDialog().apply {
                this.speed = speed
                this.volume = volume
            }
    }

    var speed = 0f
    var volume = 1f
    /**
     * Set only in onStopTrackingTouch, so the initial setProgress calls never mark a value as
     * changed; apply reads both flags to decide which reports to send.
     */
    var speedChanged = false
    var volumeChanged = false
    private var onApply: (speed: Float, volume: Float) -> Unit = { _, _ -> }

    fun applyBtn(exec: (Float, Float) -> Unit) {
        onApply = exec
    }

    override fun initClick() {
        vb.ivClose.setClick {
            EventReporter.reportWithValue(
                "Video_Creation_Voice_Adjust",
                "Option",
                "Cancel"
            )
            dismiss()
        }
        vb.tvApply.setClick {
            EventReporter.reportWithValue(
                "Video_Creation_Voice_Adjust",
                "Option",
                "OK"
            )
            // Receives the committed fields, so a bar that was never released passes the value
            // given to newInstance.
            onApply.invoke(speed, volume)
            dismiss()
            if (speedChanged) {
                EventReporter.reportWithValue(
                    "Video_Creation_TTS",
                    "Option",
                    "Speed"
                )

            }
            if (volumeChanged) {
                EventReporter.reportWithValue(
                    "Video_Creation_TTS",
                    "Option",
                    "Volume"
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        setupSpeedSeekBar()
        setupVolumeSeekBar()
    }

    override fun setting() {
        setDraggable(false)
    }

    override fun getViewBinding() = SettingsPanelBinding.inflate(layoutInflater)

    private fun setupSpeedSeekBar() {
        vb.seekSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                runOnMainThread {
                    // The bar has two linear halves that meet at 1x at progress 50: progress 25
                    // shows 0.75x and progress 75 shows 1.5x.
                    if (progress <= 50) {
                        vb.tvSpeedPreview.text = "${formatOneDecimal(progress / 100.0 + 0.5)}x".logd()
                    } else {
                        vb.tvSpeedPreview.text = "${formatOneDecimal(progress / 50.0)}x".logd()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                speed = if (progress <= 50) {
                    progress / 100.0 + 0.5
                } else {
                    progress / 50.0
                }.toFloat()

                vb.tvSpeed.text = "${formatOneDecimal(speed.toDouble())}x"
                UserInfoStore.saveVoiceValue(speed)
                speedChanged = true
            }

        })

        // 计算并设置进度
        if (speed >= 1.0f) {
            // Inverts the label mapping: speed 1.5 gives 75, speed 0.75 gives 25, and speed 1.0
            // gives 50 from either branch.
            val progress = (50 * speed).toInt()
            vb.seekSpeed.setProgress(progress)
        } else {
            val progress = (100 * (speed - 0.5)).toInt()
            vb.seekSpeed.setProgress(progress)
        }
    }


    private fun setupVolumeSeekBar() {
        vb.seekVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                runOnMainThread {
                    val progress = seekBar?.progress ?: 0
                    // The label shows the raw progress, such as 80, while the committed volume is
                    // progress divided by 100, giving 0.8.
                    vb.tvVolume.text = (progress).toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                volume = progress.toFloat() / 100
                volumeChanged = true
            }

        })
        vb.seekVolume.setProgress((volume * 100).toInt())
    }
}
