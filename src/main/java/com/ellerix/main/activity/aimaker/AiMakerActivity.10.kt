package com.ellerix.main.activity.aimaker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.audio.UserInfoStore
import app.common.MessageListener
import app.databinding.ActivityExportBinding
import app.dialog2.ChoiceDialog3
import app.format.DateFormatter
import app.maker.isAvdVoice
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.launch
import app.media.runOnMain
import app.media2.VideoPlaybackController
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.aimaker.test.model.SubtitleType
import com.ellerix.aimaker.test.model.TTS
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.getDb
import com.ellerix.main.fragment.maker.ImageFragment
import com.ellerix.main.fragment.maker.TextStyleFragment
import com.ellerix.main.model.UpdateCoinMsgEvent
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.gson
import com.ellerix.main.utils.hide
import com.ellerix.main.utils.show
import com.ellerix.main.viewmodel.VideoCreateViewModel
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// This excerpt shows part of AiMakerActivity: subtitle style reloading, font and text
// updates, permission-gated export, failure display and project saving. It relies on these
// members declared in other parts:
//   refreshCountText()
//   openAppSettings(activity: AiMakerActivity)
//   showCreateDialog()
//   viewModel2 (AiMakerViewModel)
//   createVideoBean (CreateVideoBean)
//   refreshPreview()
class AiMakerActivity : BaseActivity<ActivityExportBinding>(ActivityExportBinding::inflate), MessageListener, InterstitialAdManager.AdLoadListener, StrokeTextView.TouchListener {

    val sharedViewModel: VideoCreateViewModel by viewModels()

    private var playbackController: VideoPlaybackController? = null

    val imageFragment: ImageFragment by lazy {
        ImageFragment()
    }

    val textStyleFragment: TextStyleFragment by lazy {
        TextStyleFragment()
    }


    // 统计成功的图片数量
    fun countSuccessfulScenes(): Int {
        var successfulScenesCount = 0

        createVideoBean.scenes.forEachIndexed { index, scene ->

            val newImg = if (scene.videoState == I2VVideoState.DEFAULT) {
                createVideoBean.images.getOrNull(index)
            } else null
            // A scene still in DEFAULT counts when the image at the same index succeeded. A scene
            // with a video task counts only once its video is SUCCESS. A missing image at that
            // index is not counted.
            if (scene.videoState == I2VVideoState.DEFAULT && newImg?.isSuccess == true && scene.videoState != I2VVideoState.WAITING) {
                successfulScenesCount++
            } else if (scene.videoTaskId.isNullOrEmpty() == false && scene.videoState == I2VVideoState.SUCCESS) {
                successfulScenesCount++
            }
        }

        return successfulScenesCount
    }

    // 重新加载字幕样式
    fun reloadSubtitleStyle() {
        val oldStyle = UserInfoStore.getSubtitleStyle(createVideoBean.contentLang)
        Logger.debug("subtitleStyle ${oldStyle}")
        val avdUse = isAvdVoice(createVideoBean)
        if (avdUse) {
            Logger.debug("当前使用isAvdVoice")
            // Alignment is reloaded from disk only when the stored style flips from General to
            // Split. If it is already Split, the scene alignments stay as they are.
            if (oldStyle == SubtitleType.General.name) {
                createVideoBean.run {
                    subtitleType = SubtitleType.Split
                    UserInfoStore.setSubtitleStyle(createVideoBean.contentLang, SubtitleType.Split.name)
                }
                createVideoBean.scenes.forEachIndexed { index, payload ->
                    runCatching {
                        // Each scene's config is matched by its list index, for example
                        // audio_0.config for the first scene.
                        val configPath = File(createVideoBean.videoPath + "/audio_${index}.config")
                        val json = configPath.readText()
                        val tts: TTS? = try {
                            val type = object : TypeToken<TTS>() {}.type
                            json?.let {
                                gson().fromJson<TTS>(it, type)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        payload.audioAlignment = tts?.alignment
                    }
                }
            }
        } else {
            Logger.debug("当前使用普通 , 原来的 $oldStyle")
            if (oldStyle != SubtitleType.General.name) {
                createVideoBean.run {
                    subtitleType = SubtitleType.General
                    UserInfoStore.setSubtitleStyle(createVideoBean.contentLang, SubtitleType.General.name)
                }
            }

            // 所有分镜重置为空
            createVideoBean.scenes.forEach { payload ->
                runCatching {
                    payload.audioAlignment = null
                }
            }
        }
    }


    fun hasFailedItems(): Boolean {
        // While any scene or image is still in progress, this reports no failure yet. The order of
        // these checks is what makes an unsettled project never show the fail layout.
        if (createVideoBean.scenes.any {
                it.videoState != I2VVideoState.SUCCESS &&
                        it.videoState != I2VVideoState.DEFAULT &&
                        it.videoState != I2VVideoState.ERROR
            }) {
            return false
        }
        if (createVideoBean.images.any {
                it.isFail.not() && it.isSuccess.not() && it.isNSFW.not() &&
                        it.state != MakerImageState.RELOAD_FAIL &&
                        it.state != MakerImageState.RELOAD_NSFW
            }) {
            return false
        }
        if (createVideoBean.scenes.any { it.videoState == I2VVideoState.ERROR }) {
            return true
        }
        // Reached only once every item is settled; NSFW and reload results count as failures.
        if (createVideoBean.images.any { it.isFail || it.isNSFW || it.state == MakerImageState.RELOAD_FAIL || it.state == MakerImageState.RELOAD_NSFW }) {
            return true
        }
        return false
    }


    fun showFailLayout() {
        with(binding.llFail) {
            show(this)
        }
        viewModel2.updateBean(createVideoBean)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCoin(data: UpdateCoinMsgEvent) {
        Logger.debug("调用积分刷新")
        refreshCountText()
    }


    fun applyFontConfig(readConfig: String?, isSetTTF2ZH: Boolean) {
        // Null or empty means no style was chosen. The plain title is shown and the stored config
        // is cleared, so the preview falls back to the default.
        if (readConfig.isNullOrEmpty()) {
            // 如果没有设置过
            show(binding.tvTitle)
            createVideoBean.run {
                fontConfig = ""
            }
            refreshPreview()
            return
        }
        hide(binding.tvTitle)
        // The bundled handwriting font is applied only when requested and the content language
        // starts with "zh". The empty path resets any font set earlier.
        if (isSetTTF2ZH && createVideoBean.contentLang.startsWith("zh")) {
            binding.tvTitle.setTtfPath("font/JasonHandwriting4.ttf")
            Logger.debug("设置中文字体")
        } else {
            binding.tvTitle.setTtfPath("")
        }
        Logger.debug("文本样式更新")
        binding.tvTitle.setFontConfig(readConfig)
        createVideoBean.run {
            fontConfig = readConfig ?: ""
        }
        refreshPreview()
    }


    fun notifySceneChanged(position: Int) {
        playbackController?.notifyItemChanged(position)
    }

    fun exportWithPermission() {
        // From API 33 on, storage permissions are not requested here and export opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showCreateDialog()
            return
        }
        // After an earlier denial, the user is sent to app settings instead of being asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ChoiceDialog3(this) {
                openAppSettings(this@AiMakerActivity)
            }.show()
            return
        }

        // The request happens only when both permissions are missing. If either one is granted,
        // export goes ahead.
        if (
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) &&
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {

            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1
            )
            return
        }
        // 已经授权，执行导出逻辑
        showCreateDialog()
    }

    fun saveProjectAndRun(projectType: ProjectType, callback: () -> Unit) {
        launch{
            // The project record is keyed by the workspace path, so saving again updates one row
            // rather than inserting a duplicate.
            var entity = getDb().createVideoInfoDao().queryByWrkSpacePath(createVideoBean.videoPath)
            if (entity == null) {
                entity = CreateVideoInfo(createVideoBean.videoPath)
                entity.fileName = createVideoBean.fileName
                entity.alias = createVideoBean.alias
                entity.startTime = System.currentTimeMillis()
                entity.endTime = System.currentTimeMillis()
                entity.txtContext = createVideoBean.content
                entity.language = createVideoBean.contentLang
                entity.state = 2
                // A new record takes its cover from the first image, so images must not be empty
                // here.
                entity.imgPath = createVideoBean.images[0].imagePath
                entity.videoTimeFormat =
                    DateFormatter.format(createVideoBean.duration, "mm:ss")
                entity.projectType = projectType

                Log.e(
                    "encode",
                    "${createVideoBean.images[0].imagePath}、${entity.videoTimeFormat}、${createVideoBean.duration}"
                )
                NoviAiDatabase.getDatabase(this@AiMakerActivity).createVideoInfoDao().insert(entity)
            } else {
                // For an existing record only the alias is refreshed; the other fields keep their
                // first-saved values.
                entity.alias = createVideoBean.alias
                NoviAiDatabase.getDatabase(this@AiMakerActivity).createVideoInfoDao()
                    .update(entity)
            }
            // The callback runs on the main thread only after the insert or update has returned.
            runOnMain {
                callback.invoke()
            }
        }
    }
}
