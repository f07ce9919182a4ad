/*
 * Plays the file at bgmPath in a bottom sheet so the user can set its volume with a seek bar and
 * pass the value to a caller. Dragging changes the player's volume live. Releasing the thumb
 * stores the value in the volume field and in UserInfoStore, and the apply button hands that
 * stored value to the callback set through applyBtn.
 */
package app.voice

import android.widget.SeekBar
import app.audio.UserInfoStore
import app.dialog2.BaseBottomSheetDialog
import app.media.EventReporter
import app.media.logd
import app.media.VideoPlayerHolder
import app.ui.binding.BgmVolumeDialogBinding
import com.ellerix.main.utils.formatOneDecimal
import com.ellerix.main.utils.setClick

class BgmVolumeDialog(
    private var volume: Float = 1f,
    // null only when the system makes the sheet anew (a rotation), with no caller to apply to
    private val bgmPath: String? = null
) : BaseBottomSheetDialog<Any, BgmVolumeDialogBinding>() {

    private val player = VideoPlayerHolder()
    /**
     * Starts as a no-op, so applying without a prior applyBtn call only dismisses the sheet.
     */
    private var onApply: (volume: Float) -> Unit = { _ -> }

    fun applyBtn(exec: (Float) -> Unit) {
        onApply = exec
    }

    override fun dismiss() {
        player.player?.release()
        super.dismiss()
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
            // Passes the value stored on the last thumb release rather than the live position, or
            // the initial volume if the bar was never released.
            onApply.invoke(volume)
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        if (bgmPath == null) {
            dismiss()
            return
        }
        vb.seekVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is in hundredths of volume, so progress 75 plays at 0.75 while
                // dragging.
                vb.tvVolume.text = formatOneDecimal(progress / 100.0).toString().logd()
                player.setVolume(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                volume = progress / 100f
                vb.tvVolume.text = formatOneDecimal(volume.toDouble()).toString()
                UserInfoStore.saveVoiceValue(volume)
                player.setVolume(volume)
            }

        })
        "bgmVolume = $volume".logd()
        // Set after the listener is attached, so the label and player follow the initial value;
        // 0.6 gives progress 60.
        vb.seekVolume.setProgress((volume * 100).toInt())
        player.openVideo(bgmPath)
        // Repeats the volume after openVideo, because the listener call triggered by setProgress
        // ran before the file was opened.
        player.setVolume(volume)
    }

    override fun onDestroy() {
        player.player?.release()
        super.onDestroy()
    }

    override fun setting() {
        setDraggable(false)
    }

    override fun getViewBinding() = BgmVolumeDialogBinding.inflate(layoutInflater)
}
