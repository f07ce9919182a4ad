/*
 * Turns the seek bar position into a subtitle text size and applies it on the host activity. The
 * size is 10 + 20 × progress / 100, so progress 50 gives 20. Changes while dragging are debounced
 * through a main-thread handler. When dragging stops, the final position is applied right away.
 */
package com.ellerix.main.fragment.maker

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModel
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.adapter.SubtitleFontSize
import com.ellerix.main.fragment.BaseMVVMFragment
import kotlin.math.abs
import app.ui.binding.SeekBarBinding

class SubtitleFragment : BaseMVVMFragment<Any>() {

    private lateinit var mActivity: AiMakerActivity
    private lateinit var mBinding: SeekBarBinding
    private lateinit var vb: SeekBarBinding
    private val mVoiceList = mutableListOf<SubtitleFontSize>()
    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun setRootLayout(): View {
        mBinding = SeekBarBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stored in progress units, not as a text size. It is updated only when a size is actually
     * applied.
     */
    private var lastSize = 16f

    private val minSize = 10
    private val maxSize = 30

    private fun initList() {
        vb.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val size = progress.toFloat()
                // Compares against the last applied progress, so changes smaller than one unit are
                // dropped.
                if (abs(size - lastSize) >= 1f) {
                    // Cancels any pending apply, so only the latest change within 100 ms reaches
                    // the activity.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        mActivity.setSubtitleSize(minSize + (maxSize - minSize) * size / 100f)
                        lastSize = size
                    }, 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Posted to the main looper. It uses the progress at release time, or the last
                // applied value if seekBar is null.
                handler.post {
                    val size = seekBar?.progress?.toFloat() ?: lastSize
                    mActivity.setSubtitleSize(minSize + (maxSize - minSize) * size / 100f)
                    lastSize = size
                }
            }

        })
    }

    private fun initClick() {

    }

    private fun initData() {
    }

    override fun initView() {
        // The cast throws if the fragment is hosted by any other activity type.
        mActivity = requireActivity() as AiMakerActivity
        setIsImmersive(false)

        initClick()
        initList()
        initData()
    }


}
