/*
 * Runs one AI video generation job and shows its progress, starting from the CreateVideoBean
 * passed in the "data" extra. The job moves through startGeneration, onStartResult,
 * VideoCreationViewModel.createVideoAssets, onImageAudioResult, checkFileState,
 * onGenerationSuccess and onGenerationSuccessCompleted, which finally opens AiMakerActivity. A
 * failure at the start, asset or file-check step shows choiceDialog, whose primary action reruns
 * the whole job. The shared App.instance.appViewModel.createState is set to (false, true) when a
 * run starts, (true, false) on success and (false, false) when abandoned, and
 * CreateRoleActivity.needRollback is set to false only on success.
 */
package com.ellerix.main.activity.aimaker

import app.imageloader.toJsonString
import com.ellerix.main.utils.launchSafely
import com.ellerix.main.utils.ifNotFastClick
import com.ellerix.main.utils.setClick
import app.media.logd
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.PlayerBarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.App
import com.ellerix.main.bean.CreateStateModel
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.role.CreateRoleActivity
import com.ellerix.main.activity.role.VlogCreateActivity
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.db
import com.ellerix.main.service.CreateVideoService
import com.ellerix.main.viewmodel.AiMakerViewModel
import com.ellerix.main.viewmodel.VideoCreationViewModel
import app.dialog2.ChoiceDialog
import app.dialog2.CreatingExitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.maker.isConsistent
import maker.isPasteStory
import app.maker.isVlog
import app.media.EventReporter
import app.media.VideoLogReporter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.res.DrawableIds
import app.ui2.ProgressAnimator
import java.io.File

class CreatingAutoStyleCreateVideoActivity : BaseActivity<PlayerBarBinding>() {

    /**
     * Assigned once in initViews from the intent, and read by every step and dialog callback after
     * that, so none of them may run before initViews.
     */
    lateinit var createVideoBean: CreateVideoBean

    val videoCreationViewModel: VideoCreationViewModel by lazy {
        ViewModelProvider(this)[VideoCreationViewModel::class.java]
    }
    private val aiMakerViewModel: AiMakerViewModel by lazy {
        ViewModelProvider(this).get(AiMakerViewModel::class.java)
    }
    /**
     * Lazy because it touches binding views, which exist only after the activity inflates its
     * layout.
     */
    val progressAnimator by lazy {
        ProgressAnimator(binding.sbSpeed, binding.tvSpeed, 700L)
    }

    /**
     * Shown whenever a generation step fails; onPrimary retries from startGeneration, and
     * onSecondary abandons the run.
     */
    private val choiceDialog by lazy {
        ChoiceDialog(
            this,
            object : ChoiceDialog.ChoiceListener {
                override fun onSecondary() {
                    // Marks the run as abandoned and resets createState to neither finished nor
                    // running before leaving the screen.
                    CreateRoleActivity.needRollback = true
                    App.instance.appViewModel.createState.value = CreateStateModel(false, false)
                    val createVideoBean = this@CreatingAutoStyleCreateVideoActivity.createVideoBean
                    // Only vlog runs reopen VlogCreateActivity, with the same bean and isImport
                    // set to true; every other kind simply finishes.
                    if (createVideoBean.isVlog()) {
                        val imageScene = createVideoBean.scenes.getOrNull(0)
                        "coinLogssssFail = ${imageScene?.coinLogs}".logd()
                        val intent = Intent(this@CreatingAutoStyleCreateVideoActivity, VlogCreateActivity::class.java)
                        intent.putExtra("createVideoBean", createVideoBean)
                        intent.putExtra("isImport", true)
                        startActivity(intent)
                    }
                    finish()
                }

                override fun onPrimary() {
                    startGeneration()
                }
            },
        )
    }

    /**
     * Exit dialog opened by the back button and by onBackPressed; onConfirm is empty, so that
     * choice leaves the run and this screen as they are, while cancel runs the same abandon steps
     * as choiceDialog.onSecondary.
     */
    private val loadingDialog by lazy {
        CreatingExitDialog(
            this,
            0,
            object : CreatingExitDialog.ConfirmListener {
                override fun onConfirm() {
                }

                override fun cancel() {
                    CreateRoleActivity.needRollback = true
                    App.instance.appViewModel.createState.value = CreateStateModel(false, false)
                    val createVideoBean = this@CreatingAutoStyleCreateVideoActivity.createVideoBean
                    if (createVideoBean.isVlog()) {
                        val imageScene = createVideoBean.scenes.getOrNull(0)
                        "coinLogssssFail = ${imageScene?.coinLogs}".logd()
                        val intent = Intent(this@CreatingAutoStyleCreateVideoActivity, VlogCreateActivity::class.java)
                        intent.putExtra("createVideoBean", createVideoBean)
                        intent.putExtra("isImport", true)
                        startActivity(intent)
                    }
                    finish()
                }
            },
        )
    }

    override fun initViews() {
        setupStatusBar()
        // The non-null assertion makes the activity crash at once if it was started without the
        // "data" extra.
        createVideoBean = intent.getParcelableExtra<CreateVideoBean>("data")!!

        binding.ivBack.setClick {
            loadingDialog.show()
        }
        binding.clearFocus.setClick {
            "test".logd()
        }
        if (createVideoBean.isVlog()) {
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Start_Vlog")
        } else {
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Start_Short")
        }
        "创作的bgm ${createVideoBean.bgmPath}".logd()
        // Generation starts before the observers are registered, but LiveData hands its latest
        // value to an observer once it becomes active, so an early result is not lost.
        startGeneration()
        // 监听ViewModel数据变化
        observeViewModels()
        //封面图
        loadCoverImage()

        // An audioState of 0 is reported as Disable, and any other value reports the voicesId
        // instead.
        if (createVideoBean.audioState == 0) {
            EventReporter.reportWithValue("Video_Creation_Voice_Setting", "Option", "Disable")
        } else {
            EventReporter.reportWithValue("Video_Creation_Voice_Setting", "Option", createVideoBean.voicesId.toString())
        }

        // Only a disabled BGM is reported; when it is enabled, no BGM event is sent.
        if (createVideoBean.bgmState == 0) {
            EventReporter.reportWithValue("Video_Creation_BGM_Setting", "Option", "Disable")
        }
        if (createVideoBean.isPasteStory) {
            EventReporter.reportWithValue("Video_Creation_Mode", "Option", "Paste Story")
        } else {
            EventReporter.reportWithValue("Video_Creation_Mode", "Option", "AI Creation")
        }

        if (createVideoBean.isConsistent()) {
            EventReporter.reportWithValue("Video_Creation_Characters_Consistency", "Option", "On")
        } else {
            EventReporter.reportWithValue("Video_Creation_Characters_Consistency", "Option", "Off")
        }
        if (createVideoBean.isAvdVideo == true) {
            EventReporter.reportWithValue("Video_Creation_Dynamic_Video", "Option", "On")
        } else {
            EventReporter.reportWithValue("Video_Creation_Dynamic_Video", "Option", "Off")
        }
    }

    override fun createBinding(): PlayerBarBinding {
        return PlayerBarBinding.inflate(layoutInflater)
    }

    /**
     * Loads a fixed placeholder drawable, not an image from the bean, with both disk and memory
     * caching turned off.
     */
    private fun loadCoverImage() {
        val requestOptions = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        Glide.with(this)
            .asDrawable()
            .load(DrawableIds.placeholder)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
    }

    private fun observeViewModels() {
        videoCreationViewModel.progressLiveData.observe(this, ::onProgressChanged)
        videoCreationViewModel.finishedLiveData.observe(this, ::onImageAudioResult)
    }

    /**
     * Asset progress is shifted up by 20 before it is shown, so a report of 10 moves the bar to 30
     * and a report of 50 moves it to 70.
     */
    private fun onProgressChanged(progress: Int) {
        updateProgress(progress + 20)
    }

    /**
     * A success flag is not trusted alone; the files are checked on disk first. A failure marks
     * the bean as failed, writes its config to the log in a coroutine and offers a retry.
     */
    private fun onImageAudioResult(success: Boolean) {
        if (success) {
            checkFileState()
        } else {
            VideoLogReporter.record("音频与图片生成失败")
            createVideoBean.isFail = true
            lifecycleScope.launch {
                VideoLogReporter.writeVideoConfig(createVideoBean)
            }
            choiceDialog.show()
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Status", "Failed")
        }
    }

    /**
     * Animates the bar toward the target value instead of setting it at once.
     */
    fun updateProgress(process: Int) {
        progressAnimator.animateTo(process)
    }

    /**
     * The reset comes first so that a retry from choiceDialog restarts the bar from its initial
     * state before moving to 30.
     */
    fun startGeneration() {
        progressAnimator.reset()
        progressAnimator.start()
        updateProgress(30)
        App.instance.appViewModel.createState.value = CreateStateModel(false, true)
        // onStartResult may run on any thread, so its failure branch posts the dialog through
        // runOnUiThread.
        aiMakerViewModel.startCreate(createVideoBean) {
            onStartResult(it)
        }
    }

    private fun onStartResult(success: Boolean) {
        if (success) {
            updateProgress(35)
            // After the start step the bar sits at 35, and the asset step then drives it through
            // onProgressChanged.
            videoCreationViewModel.createVideoAssets(createVideoBean.content, createVideoBean)
        } else {
            runOnUiThread {
                choiceDialog.show()
            }
        }
    }

    private fun checkFileState() {
        Log.e("lifecycle", "checkFileState: ..")
        // The file checks run on the IO dispatcher so that disk access stays off the main thread.
        launchSafely(this@CreatingAutoStyleCreateVideoActivity, Dispatchers.IO) {
            // every subtitle needs its own image and audio file
            var index = 0
            var file: File? = null
            var audioFile: File? = null
            var hasFail = false
            for (scene in createVideoBean.subtitles) {
                file = File("${createVideoBean.videoPath}/image_${index}.png")
                audioFile = File("${createVideoBean.videoPath}/audio_$index.mp3")
                // The loop stops at the first scene missing either file, leaving index, file and
                // audioFile pointing at that scene for the report. An empty subtitles list skips
                // the loop and counts as success.
                if (!file.exists() || !audioFile.exists()) {
                    hasFail = true
                    break
                }
                index++
            }
            if (hasFail) {
                // The non-null assertions hold because hasFail is only set inside the loop, after
                // both files have been assigned.
                Log.e("lifecycle", "checkFileStateFail: ${file!!.absolutePath}")
                Log.e("lifecycle", "checkFileStateFail: ${audioFile!!.absolutePath}")
                VideoLogReporter.reportTask(
                    createVideoBean,
                    "文件完整性检查失败，index $index , ${file.exists()} ,${audioFile.exists()}",
                )
                runOnUiThread {
                    choiceDialog.show()
                }
            } else {
                launchSafely(this@CreatingAutoStyleCreateVideoActivity) {
                    onGenerationSuccess()
                }
            }
        }
    }

    /**
     * The bar reaches 100 and the loading view is hidden before the database work starts. Any
     * exception from updateConsumeInfo is only printed, so completion still runs on Main
     * afterwards.
     */
    private fun onGenerationSuccess() {
        VideoLogReporter.record("音频与图片生成成功")
        updateProgress(100)
        hideLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                updateConsumeInfo()
            }.onFailure { it.printStackTrace() }
            withContext(Dispatchers.Main) {
                onGenerationSuccessCompleted()
            }
        }
    }

    /**
     * Stops the service, marks createState as finished, opens AiMakerActivity with the bean,
     * clears needRollback and then closes this screen.
     */
    private fun onGenerationSuccessCompleted() {
        stopCreateService()
        App.instance.appViewModel.createState.value = CreateStateModel(true, false)
        startActivity(
            Intent(
                this@CreatingAutoStyleCreateVideoActivity,
                AiMakerActivity::class.java,
            ).putExtra("createVideoBean", createVideoBean),
        )
        EventReporter.reportWithValue("Video_Creation_AI_Process", "Status", "Success")
        CreateRoleActivity.needRollback = false
        finish()
    }

    private fun stopCreateService() {
        // Does nothing unless the remote startForegroundService switch is on.
        if (!AiConfig.getFirebaseFunctionSwitch().startForegroundService) {
            return
        }
        val appContext = applicationContext
        // The stop runs 1000 ms later on the main looper through the application context, so it
        // does not depend on this activity still being alive; runCatching swallows any exception
        // from stopService.
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                appContext.stopService(Intent(appContext, CreateVideoService::class.java))
            }
        }, 1000)
    }

    /**
     * Looks up two consume records, one keyed by fileName and one by fileName plus "_avd", and
     * marks each one it finds as successful by its name; a missing record is skipped.
     */
    private fun updateConsumeInfo() {
        val task = db.consumeInfoDao().queryByName(createVideoBean.fileName)

        ifNotFastClick {
            "刷新积分消耗状态 queryByName = $task".logd()
            "刷新积分消耗状态 = ${task?.toJsonString()}".logd()
        }
        task?.name?.let {
            db.consumeInfoDao().updateSuccess(it)
        }

        val avdTask = db.consumeInfoDao().queryByName(createVideoBean.fileName + "_avd")

        ifNotFastClick {
            "刷新积分消耗状态 queryByName = $avdTask".logd()
            "刷新积分消耗状态 = ${avdTask?.toJsonString()}".logd()
        }
        avdTask?.name?.let {
            db.consumeInfoDao().updateSuccess(it)
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it always opens the exit
     * dialog.
     */
    override fun onBackPressed() {
        loadingDialog.show()
    }

    override fun onDestroy() {
        // Reading isShowing on a lazy dialog that was never shown creates it here. Open dialogs
        // are cancelled before super.onDestroy so their windows do not outlive the activity.
        if (loadingDialog.isShowing) {
            loadingDialog.cancel()
        }
        if (choiceDialog.isShowing) {
            choiceDialog.cancel()
        }
        super.onDestroy()
    }
}
