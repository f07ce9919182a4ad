/*
 * Runs the video generation screen and shows its progress, from the CreateVideoBean passed in the
 * intent to a finished screen in AiMakerActivity. startCreating asks VideoCreationViewModel2 to
 * prepare a review. When reviewDone turns true, image and audio generation start. When createDone
 * fires, checkFileState checks that every subtitle has both files on disk, and then either
 * onSuccess runs or the retry/exit dialog appears. createVideoBean must be set in initData before
 * any other method reads it, and the screen updates the shared App createState at start, at
 * success and on exit.
 */
package com.ellerix.main.activity

import app.imageloader.toJsonString
import com.ellerix.main.utils.tryRun
import com.ellerix.main.utils.setClick
import app.media.Logger
import com.ellerix.main.utils.runOnMainThread
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.main.App
import com.ellerix.main.bean.CreateStateModel
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.activity.role.CreateRoleActivity
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.service.CreateVideoService
import com.ellerix.main.viewmodel.VideoCreationViewModel2
import app.ui.binding.PlayerBarBinding
import app.dialog2.ChoiceDialog
import app.dialog2.CreatingExitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.maker.isConsistent
import maker.isPasteStory
import app.res.DrawableIds
import app.media.EventReporter
import app.media.VideoLogReporter
import com.ellerix.main.utils.launchSafely
import java.io.File

/**
 * 视频生成进度页
 */
class CreatingVideoActivity : BaseActivity<PlayerBarBinding>() {
    /**
     * Set once in initData from the "data" extra; every other method reads this same instance and
     * marks failure on it through isFail.
     */
    lateinit var createVideoBean: CreateVideoBean
    val viewModel by lazy { ViewModelProvider(this)[VideoCreationViewModel2::class.java] }
    val exitDialog by lazy { createExitDialog() }
    val confirmDialog by lazy { createConfirmDialog() }
    /**
     * Back does not close the screen; it only opens the confirm dialog, and only that dialog's
     * cancel path can finish the activity.
     */
    override fun onBackPressed() {
        confirmDialog.show()
    }

    override fun onDestroy() {

        // Any dialog still showing is cancelled before super.onDestroy, so no dialog window stays
        // attached to a destroyed activity.
        if (confirmDialog.isShowing) {
            confirmDialog.cancel()
        }

        if (exitDialog.isShowing) {
            exitDialog.cancel()
        }
        super.onDestroy()
    }

    override fun createBinding(): PlayerBarBinding =
        PlayerBarBinding.inflate(layoutInflater)

    override fun initData() {
        setupStatusBar()
        EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Start_Short")
        // The !! makes the screen crash at once if the caller left out the "data" extra, instead
        // of failing later on the lateinit field.
        createVideoBean = intent.getParcelableExtra("data")!!

        binding.ivBack.setClick {
            confirmDialog.show()
        }
        binding.clearFocus.setClick {
            Logger.log("test")
        }

        loadBackground()
        startCreating()
        observeViewModel()
        startForegroundServiceIfNeeded()

        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
        }
        reportOptions()
    }



    /**
     * Shown when review, generation or the file check fails: the secondary choice abandons the
     * run, and the primary choice retries it.
     */
    private fun createExitDialog() = ChoiceDialog(this, object : ChoiceDialog.ChoiceListener {
        override fun onSecondary() {
            // The needRollback flag and the (false, false) createState are set before finish, so
            // other screens see an abandoned run.
            CreateRoleActivity.needRollback = true
            App.instance.appViewModel.createState.value = CreateStateModel(false, false)
            finish()
        }

        override fun onPrimary() {
            // 音频未完成时重新开始生成，否则重新加载
            if (viewModel.reviewDone.value != true) {
                startCreating()

                EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Retry")

            } else {
                viewModel.startCreation(createVideoBean)
            }
        }
    })

    private fun createConfirmDialog(): CreatingExitDialog {
        val dialog = CreatingExitDialog(
            this,
            0,
            listener = object : CreatingExitDialog.ConfirmListener {
                // Confirm takes no action here, so generation carries on.
                override fun onConfirm() {
                }

                override fun cancel() {
                    CreateRoleActivity.needRollback = true
                    App.instance.appViewModel.createState.value = CreateStateModel(false, false)
                    finish()
                }
            })
        return dialog
    }

    /**
     * 开始创建
     */
    private fun startCreating() {
        // The progress bar starts at 10 and moves to 20 when the review succeeds; later view model
        // values are shifted by 20.
        viewModel.prepareReview(createVideoBean)
        updateProgress(10)
        App.instance.appViewModel.createState.value = CreateStateModel(false, true)

        lifecycleScope.launch {
            VideoLogReporter.reportTask(createVideoBean, "开始生成视频")
        }
    }

    private fun observeViewModel() {
        // The view model's progress is shown offset by 20; for example, a reported 50 shows as
        // 70%.
        viewModel.progress.observe(this) { progress ->
            updateProgress(progress + 20)
        }


        // A false result is not always a failure: if at least one image is not FAIL, the file
        // check still decides. With three images and one FAIL, checkFileState runs; with all three
        // FAIL, the failure is reported and the exit dialog opens.
        viewModel.createDone.observe(this) {
            if (it) {
                checkFileState()
            } else {
                createVideoBean.images.forEach { entity ->
                    Logger.log("图片状态回调 ${entity.state}")
                }
                if (createVideoBean.images.any { it.state != MakerImageState.FAIL }) {
                    checkFileState()
                } else {
                    VideoLogReporter.record("音频与图片生成失败")
                    createVideoBean.isFail = true
                    lifecycleScope.launch {
                        VideoLogReporter.reportTask(createVideoBean, "音频与图片生成失败")
                    }
                    exitDialog.show()

                    EventReporter.reportWithValue("Video_Creation_AI_Process", "Status", "Failed")
                }
            }
        }


        // Both generation calls start only after a successful review, and their progress is
        // reported through progress and createDone.
        viewModel.reviewDone.observe(this) {
            if (it) {
                updateProgress(20)

                viewModel.createImageReview(createVideoBean)
                viewModel.createAudio(createVideoBean)
            } else {
                exitDialog.show()
            }
        }
    }

    /**
     * 检查每段字幕对应的图片与音频文件是否都已生成
     */
    fun checkFileState() {
        Log.e("lifecycle", "checkFileState: ..")
        launchSafely(this@CreatingVideoActivity) {
            // These only keep the paths from the last index the search checked, so the failure log
            // can name the missing pair.
            var file = File("")
            var audioFile = File("")
            // find checks indices in order and stops at the first one missing either file, so file
            // and audioFile keep that index's paths for the log below. With no subtitles the result is
            // -1 and success follows.
            val indexFail = createVideoBean.subtitles.indices.find {
                file = File(createVideoBean.videoPath + "/image_$it.png")
                audioFile = File(createVideoBean.videoPath + "/audio_$it.mp3")
                !file.exists() || !audioFile.exists()
            } ?: -1
            if (indexFail == -1) {
                // Success is dispatched to the main thread, because onSuccess touches views and
                // lifecycleScope.
                runOnMainThread {
                    onSuccess()
                }
            } else {
                Log.e("lifecycle", "checkFileStateFail: " + file.absolutePath)
                Log.e("lifecycle", "checkFileStateFail: " + audioFile.absolutePath)
                // The report records the failing index and which of the two files exists, e.g.
                // "index 2 , true ,false" when only the audio is missing.
                VideoLogReporter.reportTask(
                    createVideoBean,
                    "文件完整性检查失败，index $indexFail , ${file.exists()} ,${audioFile.exists()}"
                )
                runOnUiThread {
                    exitDialog.show()
                }
            }
        }
    }

    /**
     * Marks the credit consumption records for this run as successful: one keyed by fileName and
     * one by fileName plus "_avd", e.g. "story1" and "story1_avd". A missing record is skipped.
     * onSuccess calls this on Dispatchers.IO, so the database calls stay off the main thread.
     */
    fun updateConsumeStatus() {
        val consume1 = db.consumeInfoDao().queryByName(createVideoBean.fileName)
        // Logging sits inside tryRun, apart from the update call, so the record is still updated
        // after the log line.
        tryRun {
            logConsumeStatus(consume1)
        }
        consume1?.name?.let { db.consumeInfoDao().updateSuccess(it) }
        val consumeAvd = db.consumeInfoDao().queryByName(createVideoBean.fileName + "_avd")
        tryRun {
            logConsumeAvdStatus(consumeAvd)
        }
        consumeAvd?.name?.let { db.consumeInfoDao().updateSuccess(it) }
    }

    private fun logConsumeAvdStatus(consume1: ConsumeInfo?) {
        Logger.log("刷新积分消耗状态 queryByName = $consume1")
        Logger.log("刷新积分消耗状态 = ${consume1?.toJsonString()}")
    }

    private fun logConsumeStatus(consume1: ConsumeInfo?) {
        Logger.log("刷新积分消耗状态 queryByName = $consume1")
        Logger.log("刷新积分消耗状态 = ${consume1?.toJsonString()}")
    }

    /**
     * 更新进度
     */
    fun updateProgress(process: Int) {
        // The same value drives the bar and its label, e.g. 30 gives "30%".
        binding.apply {
            progressBar.progress = process
            tvProgress.text = "$process%"
        }
    }

    private fun showSuccessState() {
        binding.ivLoading.visibility = android.view.View.GONE
    }

    fun loadBackground() {
        // The cover skips both the disk and memory caches, so every load reads the drawable again.
        val options = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)


        Glide.with(this)
            .asDrawable()
            .load(DrawableIds.DEFAULT_COVER)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
    }

    /**
     * 如果配置需要，则启动前台服务
     */
    fun startForegroundServiceIfNeeded() {

        // The same remote switch gates stopCreateService, so a stop is sent only under the setting
        // that allowed the start.
        if (!AiConfig.getFirebaseFunctionSwitch().startForegroundService) return

        // From API 26, a foreground service has to be started with startForegroundService; older
        // versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, CreateVideoService::class.java))
        } else {
            startService(Intent(this, CreateVideoService::class.java))
        }
    }

    private fun stopCreateService() {
        if (!AiConfig.getFirebaseFunctionSwitch().startForegroundService) return
        // applicationContext is captured because the activity finishes right after this call,
        // while the stop runs 1000 ms later; runCatching keeps a failed stop from throwing on the
        // main looper.
        val appContext = applicationContext
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                appContext.stopService(Intent(appContext, CreateVideoService::class.java))
            }
        }, 1000)
    }

    /**
     * Finishes a run after the file check passes: the database update runs on IO, and a failure
     * there is only printed. Then, on the main thread, the service stops, createState becomes
     * (true, false), AiMakerActivity opens with the bean, needRollback is cleared and this screen
     * finishes.
     */
    fun onSuccess() {
        VideoLogReporter.record("音频与图片生成成功")
        updateProgress(100)
        showSuccessState()
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                updateConsumeStatus()
            }.exceptionOrNull()?.printStackTrace()
            withContext(Dispatchers.Main) {
                stopCreateService()
                App.instance.appViewModel.createState.value = CreateStateModel(true, false)
                startActivity(
                    Intent(this@CreatingVideoActivity, AiMakerActivity::class.java)
                        .putExtra("createVideoBean", createVideoBean)
                )
                EventReporter.reportWithValue("Video_Creation_AI_Process", "Status", "Success")
                CreateRoleActivity.needRollback = false
                finish()
            }
        }
    }

    fun reportOptions() {
        // An audioState of 0 reports "Disable"; any other value reports the voicesId.
        if (createVideoBean.audioState == 0) {
            EventReporter.reportWithValue("Video_Creation_Voice_Setting", "Option", "Disable")
        } else {
            EventReporter.reportWithValue("Video_Creation_Voice_Setting", "Option", "${createVideoBean.voicesId}")
        }
        // BGM is reported only when it is off; nothing is sent when it is on.
        if (createVideoBean.bgmState == 0) {
            EventReporter.reportWithValue("Video_Creation_BGM_Setting", "Option", "Disable")
        }
        if (isPasteStory(createVideoBean)) {
            EventReporter.reportWithValue("Video_Creation_Mode", "Option", "Paste Story")
        } else {
            EventReporter.reportWithValue("Video_Creation_Mode", "Option", "AI Creation")
        }
        if (createVideoBean.isConsistent()) {
            EventReporter.reportWithValue("Video_Creation_Characters_Consistency", "Option", "On")
        } else {
            EventReporter.reportWithValue("Video_Creation_Characters_Consistency", "Option", "Off")
        }
        // A null isAvdVideo fails the == true test, so it reports "Off".
        if (createVideoBean.isAvdVideo == true){
            EventReporter.reportWithValue("Video_Creation_Dynamic_Video", "Option", "On")
        } else {
            EventReporter.reportWithValue("Video_Creation_Dynamic_Video", "Option", "Off")
        }
    }
}
