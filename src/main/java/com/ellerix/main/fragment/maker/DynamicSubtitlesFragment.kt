/*
 * Lets the user pick one of four subtitle styles (none, general, split, dynamic) for a shared
 * CreateVideoBean, with live previews. create() must attach the bean first, and setRootLayout must
 * inflate the binding before initView runs. Each click writes subtitleType on the bean, then
 * selectSubtitleStyle repaints which option is highlighted; onResume repaints again. Two
 * self-reposting runnables on a main-looper Handler cycle the preview texts every 300 ms and 1 s
 * until onDestroy removes them. The dynamic and split choices require isAvdVoiceEnabled();
 * otherwise a confirm dialog leads to the host's voice tab.
 */
package com.ellerix.main.fragment.maker

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import app.media.EventReporter
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.SubtitleType
import com.ellerix.dnamicssubtitle.utils.PreviewSubtitleUtils
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.setClick
import androidx.fragment.app.FragmentActivity
import databinding.FragmentDynamicSubtitleFragmentBinding
import app.voice.AiMakerConfirmDialog
import app.media.Logger
import com.ellerix.main.R
import app.maker.isAvdVoiceEnabled

/**
 * 动态字幕
 */

class DynamicSubtitlesFragment : BaseMVVMFragment<Any>() {

    companion object {
        const val TAG: String = "DynamicSubtitlesFragment"
        /**
         * Assigns the lateinit bean right after construction. Reading it before that throws
         * UninitializedPropertyAccessException: onResume swallows this through runCatching, but
         * the click handlers do not.
         */
        fun create(createVideoBean: CreateVideoBean): DynamicSubtitlesFragment {
            var fragment = DynamicSubtitlesFragment()
            fragment.createVideoBean = createVideoBean
            return fragment
        }

    }

    lateinit var createVideoBean: CreateVideoBean
    private lateinit var mBinding: FragmentDynamicSubtitleFragmentBinding
    /**
     * Holds the same binding object as mBinding; both are set together in setRootLayout.
     */
    private lateinit var vb: FragmentDynamicSubtitleFragmentBinding

    private val textNormal: String by lazy { getString(R.string.subtitle_text) }
    /**
     * Lazily splits the string resource with an empty delimiter and passes the pieces to
     * extractWordTimings. It is computed on the first 300 ms tick, and the task then indexes the
     * resulting list cyclically.
     */
    private val textDynamic: List<String> by lazy {
        val voiceDataChar = textNormal.split("")
        PreviewSubtitleUtils.extractWordTimings(voiceDataChar)
    }
    /**
     * Built from the same split, but through processVoiceDataCharToStrings with a factor of 1.0f.
     * The one-second task cycles through this list.
     */
    private val textSplit: List<String> by lazy {
        val voiceDataChar = textNormal.split("")
        PreviewSubtitleUtils.processVoiceDataCharToStrings(voiceDataChar, 1.0f)
    }
    /**
     * Bound to the main looper, so both preview runnables update views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper()) // 在主线程绑定Handler
    private var timer1Runnable: Runnable? = null
    private var timer2Runnable: Runnable? = null

    // 判断字符串是否由单词组成（包含英文字母、数字和空格）
    private fun isTextComposedOfWords(text: String): Boolean {
        // 正则匹配：仅包含字母、数字、空白和常见标点
        val wordRegex = Regex("^[a-zA-Z0-9\\s.,!?;:'\"()-]+$")
        // 同时检查是否包含空格（避免无空格的超长字符串被误判）
        return wordRegex.matches(text) && text.contains(" ")
    }

    /**
     * Asks the host AiMakerActivity to switch to its voice tab; nothing happens when refActivity()
     * returns null.
     */
    private fun openAudioSelect(){
        (refActivity() as AiMakerActivity?)?.selectVoiceTab()
    }

    // 初始化第一个任务（每300毫秒更新动态逻辑）
    private fun startTextView1Task() {
        // A counter captured by the runnable below; each start call gets its own counter beginning
        // at 0.
        var currentIndex = 0
        timer1Runnable = object : Runnable {
            override fun run() {
                // Reschedules before the hidden check, so the loop keeps ticking while the
                // fragment is hidden and only skips the text update. Only removeCallbacks in
                // onDestroy ends it.
                handler.postDelayed(this, 300) // 每次循环延迟300毫秒
                if (isHidden) return // 检查Fragment是否被隐藏
                vb.tvDynamic.text = textDynamic[currentIndex]
                // The modulo wraps the index back to the start; for example, with 5 entries, index
                // 4 becomes 0.
                currentIndex = (currentIndex + 1) % textDynamic.size
            }
        }
        // The first run happens immediately, and later runs are spaced 300 ms apart by the repost.
        handler.post(timer1Runnable!!) // 启动任务
    }

    // 初始化第二个任务（每1秒更新拆分逻辑）
    private fun startTextView2Task() {
        var currentIndex = 0
        timer2Runnable = object : Runnable {
            override fun run() {
                // Same reposting pattern as the 300 ms task, but with a one-second period.
                handler.postDelayed(this, 1000) // 每次循环延迟1秒
                if (isHidden) return // 检查Fragment是否被隐藏
                vb.tvSplit.text = textSplit[currentIndex]
                Logger.debug("textSplit = ${textSplit[currentIndex]}")
                currentIndex = (currentIndex + 1) % textSplit.size
            }
        }
        handler.post(timer2Runnable!!) // 启动任务
    }

    private fun startTextViewTasks() {
        // The general option's preview is static, so it is set once and has no timer.
        vb.tvNormal.text = textNormal
        // 启动两个任务
        startTextView1Task()
        startTextView2Task()
    }

    override fun setRootLayout(): View {
        mBinding = FragmentDynamicSubtitleFragmentBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }


    override fun initView() {
        setIsImmersive(false)
        vb.tvDynamic.setClick {
            // Dynamic subtitles are offered only when the voice option is enabled; otherwise the
            // dialog's callback opens the voice tab and the selection is left unchanged.
            if (!createVideoBean.isAvdVoiceEnabled()) {
                AiMakerConfirmDialog.newInstance {
                    openAudioSelect()
                }.show(refActivity<FragmentActivity>()!!)
                return@setClick
            }
            // Sets the type before repainting, because selectSubtitleStyle reads it to choose the
            // highlight. The host's subtitle text is then cleared.
            createVideoBean.subtitleType = SubtitleType.Dynamics
            selectSubtitleStyle()
            (refActivity() as AiMakerActivity?)?.setSubtitleText("")
            EventReporter.reportSubtitle(createVideoBean.contentLang, "Dynamics")
        }
        vb.tvSplit.setClick {
            if (!createVideoBean.isAvdVoiceEnabled()) {
                AiMakerConfirmDialog.newInstance {
                    openAudioSelect()
                }.show(refActivity<FragmentActivity>()!!)
                return@setClick
            }
            // Unlike the dynamic and none options, choosing split leaves the host's subtitle text
            // unchanged.
            createVideoBean.subtitleType = SubtitleType.Split
            Logger.debug("subtitleType = ${createVideoBean.subtitleType}")
            selectSubtitleStyle()
            EventReporter.reportSubtitle(createVideoBean.contentLang, "Split")
        }
        vb.tvNormal.setClick {
            // The general style has no voice gate.
            createVideoBean.subtitleType = SubtitleType.General
            selectSubtitleStyle()
            EventReporter.reportSubtitle(createVideoBean.contentLang, "General")
        }
        vb.vvDisable.setClick {
            // Disabling subtitles clears the host's subtitle text as well.
            createVideoBean.subtitleType = SubtitleType.NONE
            selectSubtitleStyle()
            (refActivity() as AiMakerActivity?)?.setSubtitleText("")
            EventReporter.reportSubtitle(createVideoBean.contentLang, "NONE")
        }
        // Starts both preview loops once the click handlers are wired.
        startTextViewTasks()
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fragment销毁时取消任务
        timer1Runnable?.let { handler.removeCallbacks(it) }
        timer2Runnable?.let { handler.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        // Wraps the repaint so that an unassigned bean or an unready binding does not crash on
        // resume.
        runCatching {
            Logger.debug("DynamicSubtitlesFragment onResume")
            selectSubtitleStyle()
        }
    }

    /**
     * Highlights exactly one of the four option views with the selected drawable; passing 0 clears
     * the background of the others.
     */
    fun selectSubtitleStyle() {
        when (createVideoBean.subtitleType) {
            SubtitleType.NONE -> {
                vb.vvDisable.setBackgroundResource(R.drawable.subtitle_selected)
                vb.tvSplit.setBackgroundResource(0)
                vb.tvDynamic.setBackgroundResource(0)
                vb.tvNormal.setBackgroundResource(0)
            }

            SubtitleType.Split -> {
                vb.vvDisable.setBackgroundResource(0)
                vb.tvSplit.setBackgroundResource(R.drawable.subtitle_selected)
                vb.tvDynamic.setBackgroundResource(0)
                vb.tvNormal.setBackgroundResource(0)
            }

            SubtitleType.General -> {
                vb.vvDisable.setBackgroundResource(0)
                vb.tvSplit.setBackgroundResource(0)
                vb.tvDynamic.setBackgroundResource(0)
                vb.tvNormal.setBackgroundResource(R.drawable.subtitle_selected)
            }

            SubtitleType.Dynamics -> {
                vb.vvDisable.setBackgroundResource(0)
                vb.tvSplit.setBackgroundResource(0)
                vb.tvDynamic.setBackgroundResource(R.drawable.subtitle_selected)
                vb.tvNormal.setBackgroundResource(0)
            }

            else -> {
                // Any other subtitleType value is displayed like NONE, with the disable option
                // highlighted.
                vb.vvDisable.setBackgroundResource(R.drawable.subtitle_selected)
                vb.tvSplit.setBackgroundResource(0)
                vb.tvDynamic.setBackgroundResource(0)
                vb.tvNormal.setBackgroundResource(0)
            }
        }
    }
}
