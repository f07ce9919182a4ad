/*
 * Runs a waiting screen that sends the parcelled CreateVideoBean down one of two generation paths
 * and then opens the next screen. In general mode it checks the content through the view model,
 * then asks for subtitles; appearance results reach the appearanceState observer. Otherwise it
 * detects the language, calls createAutoStyle and continues on the UI thread. A 40-second
 * CountDownTimer drives a simulated progress bar that startCreateRole restarts on every run. Empty
 * or failed results show an ExitDialog whose retry sets isRetry and calls startCreateRole again.
 */
package com.ellerix.main.activity.role

import com.ellerix.main.utils.setClick
import app.media.Logger
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.aimaker.RoleAutoStyleCreateVideoActivity
import com.ellerix.main.viewmodel.AiMakerViewModel
import app.maker.isConsistent
import app.maker.isGeneralMode
import maker.saveVideoBean
import app.media.EventReporter
import app.media.LanguageDetector
import app.res.StringRes
import app.dialog2.MessageConfirmDialog
import app.dialog2.ExitDialog
import app.dialog2.MessageDialog
import app.ui.binding.CircleProgressBinding
import com.ellerix.aimaker.test.model.StoryAppearanceBeanAndSubtitle
import kotlin.math.exp
import kotlin.math.ln

class CharacterAnalysisActivity : BaseActivity<CircleProgressBinding>() {
    val aiMakerViewModel: AiMakerViewModel by viewModels()
    var countDownTimer: CountDownTimer? = null
    /**
     * Falls back to an empty CreateVideoBean when no "data" extra exists. The same instance is
     * saved, cleared and given a language here, then passed on to the next activity.
     */
    private val createVideoBean: CreateVideoBean by lazy {
        intent.getParcelableExtra("data") ?: CreateVideoBean()
    }
    
    /**
     * Only forwarded to checkContent in the general-mode path.
     */
    private val isSpeakInput: Boolean by lazy {
        intent.getBooleanExtra("isSpeakInput", false)
    }

    override fun initViews() {
        setupAnalysis()
        observeResults()
        
        // The observers are registered first, so the first run starts with both LiveData observers
        // already attached.
        startCreateRole()

        // 设置返回按钮点击事件
        setupBackClick()
    }

    /**
     * Set by every ExitDialog retry and never reset. It is only read on success, to report Source
     * as "Retry" rather than "Create".
     */
    var isRetry = false

    /**
     * The progress bar starts empty; startProgressTimer moves it.
     */
    private fun setupAnalysis() {
        setProgress(0f)
    }

    override fun createBinding(): CircleProgressBinding {
        return CircleProgressBinding.inflate(layoutInflater)
    }

    private fun observeResults() {
        // A non-null moderation result shows its risk words, or a single space, and either dialog
        // action finishes the screen. A null result restarts the whole flow.
        aiMakerViewModel.moderationResult.observe(this) {
            if (it != null) {
                MessageDialog(
                    this,
                    it.reason?.riskWords ?: " ",
                    { finish() },
                    { finish() },

                    ).show()
            } else {
                startCreateRole()
            }

        }

        aiMakerViewModel.appearanceState.observe(this) { value ->
            val result = value as StoryAppearanceBeanAndSubtitle?
            hideLoading()
            // Runs before the null check and shows its own retry dialog when the required data is
            // empty. In that case the dialog for a null result below is never reached.
            if (!checkDataValid()) return@observe
            if (result == null) {

                EventReporter.reportWithValue(
                    "Video_Creation_Create_Analyze_Process",
                    "Status",
                    "Failed"
                )

                ExitDialog(this) {
                    isRetry = true
                    startCreateRole()
                }.show()
            } else {
                EventReporter.reportWithValue(
                    "Video_Creation_Create_Analyze_Process",
                    "Status",
                    "Success"
                )
                if (isRetry) {
                    EventReporter.reportWithValue(
                        "Video_Creation_Create_Analyze_Process",
                        "Source",
                        "Retry"
                    )
                } else {
                    EventReporter.reportWithValue(
                        "Video_Creation_Create_Analyze_Process",
                        "Source",
                        "Create"
                    )
                }

                EventReporter.reportWithValue(
                    "Video_Creation_Lanuage",
                    "Option",
                    createVideoBean.contentLang
                )
                EventReporter.reportWithValue(
                    "Video_Creation_Size",
                    "Option",
                    createVideoBean.screen.name
                )

                // Consistent beans go to ConsistencyRoleActivity and others to CreateRoleActivity.
                // Both receive the bean and the appearance result as "roleData".
                if (createVideoBean.isConsistent()) {
                    startActivity(
                        Intent(this, ConsistencyRoleActivity::class.java)
                            .putExtra("data", createVideoBean)
                            .putExtra("roleData", result)
                    )
                } else {
                    startActivity(
                        Intent(this, CreateRoleActivity::class.java)
                            .putExtra("data", createVideoBean)
                            .putExtra("roleData", result)
                    )
                }
                // Finishing here keeps this screen out of the back stack once the next one opens.
                finish()
            }
        }
    }

    private fun startCreateRole() {
        Logger.log("跳转点3 startCreateRole ${createVideoBean.videoStyle?.style}")
        createVideoBean.saveVideoBean()
        // Without this cancel, a retry would leave two timers writing to the same progress bar.
        countDownTimer?.cancel()  // 先取消可能存在的旧Timer
        startProgressTimer()
        if (createVideoBean.isGeneralMode()) {  //直接生成分镜
            EventReporter.reportWithValue(
                "Video_Creation_Text_Exceeded",
                "Source",
                "Create_Script"
            )
            Logger.log("跳转点3 startCreateRole ")
            createVideoBean.isSample = false
            showLoading()
            // Both callback arguments are ignored. The audioFiles and prompts caches are cleared
            // so dealCreateSubtitles starts from the current content only.
            aiMakerViewModel.checkContent(
                createVideoBean.content,
                isSpeakInput ,
            ) { _, _ ->
                hideLoading()
                //这里需要清除掉audioFiles 的缓存  和prompts的缓存
                createVideoBean.audioFiles.clear()
                createVideoBean.prompts.clear()
                aiMakerViewModel.dealCreateSubtitles(createVideoBean.content, createVideoBean)
            }

        } else {
            EventReporter.reportWithValue(
                "Video_Creation_Text_Exceeded",
                "Source",
                "Create_Prompt"
            )
            // A non-empty detection result replaces contentLang; an empty one keeps the existing
            // value.
            LanguageDetector.detectLanguage(createVideoBean.content) {
                if (it.isNotEmpty()) {
                    createVideoBean.contentLang =
                        it
                }
                aiMakerViewModel.createAutoStyle(createVideoBean) {
                    // Work is posted to the UI thread before any dialog is shown or any activity
                    // is started.
                    runOnUiThread {
                        if (!checkDataValid()) {
                            return@runOnUiThread
                        }

                        hideLoading()
                        if (createVideoBean.isConsistent()) {
                            startActivity(
                                Intent(this, ConsistencyRoleActivity::class.java).putExtra(
                                    "data",
                                    createVideoBean
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    RoleAutoStyleCreateVideoActivity::class.java
                                ).putExtra("data", createVideoBean)
                            )
                        }
                        this@CharacterAnalysisActivity.finish()
                    }
                }
            }
        }
    }

    /**
     * Returns false when the output the current mode needs is empty: subtitles in general mode,
     * autoCreateRole otherwise. It also shows a retry ExitDialog as a side effect, so callers must
     * stop right after a false result.
     */
    fun checkDataValid(): Boolean {
        if (createVideoBean.isGeneralMode()
            && createVideoBean.subtitles.isNullOrEmpty()
        ) {
            Logger.log("isGeneral " +" ${createVideoBean.subtitles.size}")
            ExitDialog(this) {
                isRetry = true
                startCreateRole()

            }.show()
            return false
        }

        if (!createVideoBean.isGeneralMode()
            && createVideoBean.autoCreateRole.isNullOrEmpty()
        ) {
            Logger.log("autoCreateRole " +" ${createVideoBean.autoCreateRole?.size}")
            ExitDialog(this) {
                isRetry = true
                startCreateRole()

            }.show()
            return false
        }

        return true
    }

    /**
     * Reached from both the ivBack button and the system back press. Only confirming the dialog
     * finishes the activity.
     */
    fun showExitDialog() {
        MessageConfirmDialog(
            this,
            getString(StringRes.exitTitle),
            getString(StringRes.exitMessage)
        ) {
            finish()
        }.show()
    }

    private fun setupBackClick() {
        binding.ivBack.setClick {
            showExitDialog()
        }
    }

    /**
     * super is not called, so a back press only opens the confirmation dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    fun setProgress(progress: Float) {
        // The value is truncated, so 86.9 becomes 86.
        binding.progressBar.progress = progress.toInt()
    }

    // 平滑进度计算函数
    fun calculateProgress(elapsed: Long, total: Long): Float {
        // Only ratios from the timer, between 0 and 1, are expected; anything that computes above
        // 99 is capped by coerceAtMost.
        val ratio = elapsed.toFloat() / total

        // 使用分段平滑函数实现先快后慢
        // 前30%时间快速增长到50%，后70%时间增长到99%
        return when {
            ratio <= 0.3f -> {
                // 快速阶段：0-30%时间 -> 0-50%进度
                val normalizedRatio = ratio / 0.3f  // 归一化到0-1
                // At the phase boundary, ratio 0.3 gives normalizedRatio 1 and 50 × (1 − e^-3) ≈
                // 47.5. The next phase begins at exactly 50, so the bar steps up slightly there.
                50f * (1 - exp(-3 * normalizedRatio))  // 指数函数实现快速增长
            }

            else -> {
                // 减速阶段：30%-100%时间 -> 50%-99%进度
                val normalizedRatio = (ratio - 0.3f) / 0.7f  // 归一化到0-1
                // 使用对数函数实现减速增长
                49f * ln(1 + 9 * normalizedRatio) / ln(10f) + 50f
            }
        }.coerceAtMost(99f)  // 确保不超过99%
    }

    fun startProgressTimer() {
        // Runs 40000 ms in total and ticks every 100 ms. Each tick converts the time left into
        // elapsed time for calculateProgress.
        countDownTimer = object : CountDownTimer(40000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val elapsed = 40000 - millisUntilFinished
                // For example, millisUntilFinished 14000 gives elapsed 26000 and ratio 0.65. That
                // gives normalizedRatio 0.5 and 49 × ln(5.5)/ln(10) + 50 ≈ 86.3, so the bar shows
                // 86.
                val progress = calculateProgress(elapsed, 40000)
                setProgress(progress)
            }

            override fun onFinish() {
                // 仿真完成时保持在99%
                setProgress(99f)
            }
        }.start()
    }

    override fun onDestroy() {
        // After cancel, onFinish and onTick are called directly. onTick(0) means elapsed 40000 and
        // ratio 1, so both calls set the bar to 99 before super.onDestroy runs.
        countDownTimer?.apply {
            cancel()
            onFinish()
            onTick(0)
        }

        super.onDestroy()
    }
}
