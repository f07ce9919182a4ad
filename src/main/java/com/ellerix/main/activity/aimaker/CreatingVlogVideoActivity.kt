/*
 * Runs the AI vlog creation screen. It reads a CreateVideoBean from the intent and asks
 * AiMakerViewModel to prepare the vlog style, then has VideoCreator generate the media while the
 * progress bar tracks each stage. VideoCreator's result LiveData decides the outcome: true starts
 * a check of every subtitle's image and audio file, while false marks the bean failed and shows
 * the exit dialog. When every file is present, the activity updates the consumption record, stops
 * the service, opens AiMakerActivity and finishes. CreateRoleActivity.needRollback is cleared on
 * success and set when the user leaves through either dialog.
 */
package com.ellerix.main.activity.aimaker

import app.imageloader.toJsonString
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.launchSafely
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.role.CreateRoleActivity
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.ConsumeDao
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.service.CreateVideoService
import com.ellerix.main.viewmodel.AiMakerViewModel
import app.res.DrawableIds
import app.media.EventReporter
import app.media.Logger
import app.media.VideoLogReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog2.ChoiceDialog
import app.dialog2.CreatingExitDialog
import app.ui.binding.PlayerBarBinding
import app.video.create.VideoCreator
import java.io.File

class CreatingVlogVideoActivity : BaseActivity<PlayerBarBinding>() {
    private lateinit var createVideoBean: CreateVideoBean
    /**
     * Scoped to this activity by viewModels(), so its LiveData outlives configuration changes and
     * is observed twice in this class.
     */
    private val videoCreator: VideoCreator by viewModels()

    /**
     * Built lazily through the companion factory with ViewModelProvider(this), so it shares the
     * activity's ViewModel scope.
     */
    private val aiMakerViewModel by lazy {
        createAiMakerViewModel(this)
    }

    override fun initViews() {
        setupStatusBar()
        // The "data" extra is required: a missing extra throws on !!, and a Parcelable of another
        // type fails the cast.
        createVideoBean = intent.getParcelableExtra<Parcelable>("data")!! as CreateVideoBean
        binding.ivBack.setClick {
            failureDialog.show()
        }

        binding.clearFocus.setClick {
            clearFocusAction()
        }
        // Progress moves through fixed stages: 1 now, 10 once the style is ready, creator progress
        // plus 20 while generating, and 100 on success.
        updateProgress(1)
        // Generation starts only when the callback reports true; on false nothing further happens
        // and the screen stays at 1%.
        aiMakerViewModel.createVlogStyle(createVideoBean) { load ->
            if (load) {
                updateProgress(10)
                getCreatingViewModel().startCreate(createVideoBean.content, createVideoBean)
            }
        }
        // This observer and the one in observeViewModel both receive each showLoading value; on
        // true, this one logs the scenes, while the other runs checkFileState.
        getCreatingViewModel().result.observe(this) {
            if (it) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Logger.log("createVideoBean = ${createVideoBean.autoCreateScences?.toJsonString()}")
                    CreateRoleActivity.needRollback = false
                }
            }
        }

        observeViewModel()

        startServiceWatch()
    }

    private fun startServiceWatch() {
        // 配置选项
        val requestOptions = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)     // 禁用内存缓存，确保每次重新加载

        // Loads the placeholder drawable as a bitmap with a cross-fade into ivLoading; with both
        // caches off it is decoded again on every call.
        Glide.with(this)
            .asBitmap()
            .load(DrawableIds.placeholder)
            .apply(requestOptions)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(binding.ivLoading)
    }

    override fun createBinding(): PlayerBarBinding {
        return PlayerBarBinding.inflate(layoutInflater)
    }

    fun getCreatingViewModel(): VideoCreator {
        return videoCreator
    }

    private fun checkFileState() {
        Log.e("lifecycle", "checkFileState: ..")
        // For each subtitle index i, the files image_i.png and audio_i.mp3 must exist under
        // videoPath. With three subtitles, indices 0 to 2 are checked, and a missing image_1.png
        // reports index 1 and stops.
        launchSafely(this) {
            val bean = createVideoBean
            var i = 0
            // 逐段检查每条字幕对应的图片与音频文件是否都已生成
            for (subtitle in bean.subtitles) {
                val fImage = File("${bean.videoPath}/image_$i.png")
                val fAudio = File("${bean.videoPath}/audio_$i.mp3")
                if (fImage.exists() && fAudio.exists()) {
                    ++i
                } else {
                    Log.e("lifecycle", "checkFileStateFail: ${fImage.absolutePath}")
                    Log.e("lifecycle", "checkFileStateFail: ${fAudio.absolutePath}")
                    VideoLogReporter.reportTask(
                        bean,
                        "文件完整性检查失败，index $i , ${fImage.exists()} ,${fAudio.exists()}"
                    )
                    // The dialog is shown through runOnUiThread so it is not tied to the thread
                    // the check runs on.
                    runOnUiThread {
                        exitDialog.show()
                    }
                    // Returning here skips onCreateSuccess, so a single missing file fails the
                    // whole creation.
                    return@launchSafely
                }
            }
            launchSafely(this@CreatingVlogVideoActivity) {
                onCreateSuccess()
            }
        }
    }

    /**
     * Looks up the consumption record by the bean's fileName and marks it successful by its stored
     * name; it does nothing when there is no record or its name is null.
     */
    private fun updateConsumeState() {
        val dao: ConsumeDao = db.consumeInfoDao()
        val queryByName: ConsumeInfo? = dao.queryByName(createVideoBean.fileName)
        // Only the logging is moved to the main thread; the database calls stay on the caller's
        // thread, which is IO in onCreateSuccess.
        runOnMainThread {
            Logger.log("刷新积分消耗状态 queryByName = $queryByName")
            Logger.log("刷新积分消耗状态 = ${queryByName?.toJsonString()}")
        }
        if (queryByName != null) {
            queryByName.name?.let { db.consumeInfoDao().updateSuccess(it) }
        }
    }

    private val exitDialog by lazy {
        createExitDialog(this)
    }

    private val failureDialog by lazy {
        createFailureDialog(this)
    }

    private fun clearFocusAction() {
        Logger.log("test")
    }

    private fun onCreateSuccess() {
        VideoLogReporter.record("音频与图片生成成功")
        updateProgress(100)
        hideLoading()
        // Database work runs on IO, and runCatching keeps a database failure from blocking
        // navigation to AiMakerActivity.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                updateConsumeState()
            }.onFailure { it.printStackTrace() }
            // 确保协程在 Activity 销毁时取消，不会泄漏
            withContext(Dispatchers.Main) {
                stopForegroundService()
                startActivity(
                    Intent(this@CreatingVlogVideoActivity, AiMakerActivity::class.java)
                        .putExtra("createVideoBean", createVideoBean)
                )
                EventReporter.reportWithValue(
                    "Video_Creation_AI_Process",
                    "Status",
                    "Success"
                )
                CreateRoleActivity.needRollback = false
                finish()
            }
        }

    }

    private fun stopForegroundService() {
        // This only runs when the remote switch startForegroundService is on; otherwise there is
        // nothing to stop.
        if (!AiConfig.getFirebaseFunctionSwitch().startForegroundService) {
            return
        }
        val appContext = applicationContext
        // The stop is posted one second later, after finish() below has run, so it captures the
        // application context instead of the activity.
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                appContext.stopService(Intent(appContext, CreateVideoService::class.java))
            }
        }, 1000)
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(process: Int) {
        binding.progressBar.progress = process
        binding.tvProgress.text = "$process%"
    }

    private fun observeViewModel() {
        getCreatingViewModel().progress.observe(this) {
            // The creator's progress is shifted up by 20 to sit after the setup stages, so a
            // reported 30 shows 50%.
            updateProgress(it + 20)
        }
        getCreatingViewModel().result.observe(this) {
            if (it) {
                checkFileState()
            } else {
                VideoLogReporter.record("音频与图片生成失败")
                // The failed bean is saved through writeVideoConfig before the user picks an
                // option in the exit dialog.
                createVideoBean.isFail = true
                lifecycleScope.launch {
                    VideoLogReporter.writeVideoConfig(createVideoBean)
                }
                exitDialog.show()
                EventReporter.reportWithValue(
                    "Video_Creation_AI_Process",
                    "Status",
                    "Failed"
                )
            }
        }
    }

    companion object {
        /**
         * The factories take the activity explicitly because companion members have no instance,
         * and each dialog listener finishes that activity.
         */
        private fun createAiMakerViewModel(activity: CreatingVlogVideoActivity): AiMakerViewModel {
            return ViewModelProvider(activity).get(AiMakerViewModel::class.java)
        }

        private fun createExitDialog(activity: CreatingVlogVideoActivity): ChoiceDialog {
            return ChoiceDialog(activity,
                object : ChoiceDialog.ChoiceListener {
                    // Leaving after a failure sets needRollback to true, the opposite of the
                    // success path.
                    override fun onPrimary() {
                        CreateRoleActivity.needRollback = true
                        activity.finish()
                    }

                    // The secondary choice takes no action here, so the activity stays open.
                    override fun onSecondary() {
                    }
                })
        }

        private fun createFailureDialog(activity: CreatingVlogVideoActivity): CreatingExitDialog {
            // Only cancel() leaves the screen; onConfirm is empty.
            return CreatingExitDialog(activity, 0, object : CreatingExitDialog.ConfirmListener {
                override fun cancel() {
                    CreateRoleActivity.needRollback = true
                    activity.finish()
                }

                override fun onConfirm() {
                }
            })
        }
    }

    /**
     * Back does not call super, so the user can only leave through the failure dialog.
     */
    override fun onBackPressed() {
        failureDialog.show()
    }

    override fun onDestroy() {
        // Dialogs still showing are cancelled before super.onDestroy so they are not left attached
        // to a destroyed window.
        if (failureDialog.isShowing) {
            failureDialog.cancel()
        }
        if (exitDialog.isShowing) {
            exitDialog.cancel()
        }
        super.onDestroy()
    }
}
