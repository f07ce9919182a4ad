/*
 * Prepares the image and audio files for a video project and reports combined progress and one
 * overall success flag through LiveData. startCreate runs the image phase and then the audio phase
 * in one coroutine, and each phase hands its work to a TaskRunner and waits for every task. When a
 * phase ends it increments the shared finishedCount, and only the phase that brings it to 2 posts
 * result, true only if both phases succeeded. Image successes are scaled to 60 points of progress
 * and audio successes to 20, and the two are summed into progress.
 */
package app.video.create

import app.media.logd
import app.imageloader.toJsonString
import com.ellerix.main.utils.execSafely
import androidx.lifecycle.MutableLiveData
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.App
import com.ellerix.main.config.AiConfig
import com.ellerix.main.viewmodel.BaseViewModel
import app.media.EventReporter
import app.media.ImageUtils
import app.media.IntMath
import app.media.MediaFileUtils
import app.media.TaskRunner
import app.media.VideoCreationRepository
import app.media.VideoLogReporter
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import app.events2.ImageRequestBuilder

class VideoCreator : BaseViewModel() {
    var imageProgress: Int = 0
    var audioProgress: Int = 0
    private var imageSucceeded: Boolean = false
    private var audioSucceeded: Boolean = false
    /**
     * Counts finished phases; result is posted only when this reaches 2.
     */
    private var finishedCount: Int = 0
    val legacyGenerator: VideoCreationRepository = VideoCreationRepository()

    val result: MutableLiveData<Boolean> = MutableLiveData()

    val progress: MutableLiveData<Int> = MutableLiveData()

    fun startCreate(content: String, createVideoBean: CreateVideoBean) {
        // reviewImages suspends until every child of its coroutineScope completes, so audio
        // synthesis starts only after the image phase has finished.
        launch {
            reviewImages(createVideoBean)
            synthesizeAudio(createVideoBean)
        }
    }

    private suspend fun reviewImages(createVideoBean: CreateVideoBean) {
        coroutineScope {
            val subtitles = createVideoBean.subtitles
            // Assigns a path and writes a placeholder bitmap for each subtitle index before any
            // generation task is queued.
            subtitles.forEachIndexed { index, s ->
                generateImage(index, createVideoBean)
            }
            var successCount = 0
            val runner =
                TaskRunner(capacity = AiConfig.getFirebaseFunctionSwitch().parallelTaskNumber(), scope = this)
            // This value is both the progress denominator and the success threshold; for example,
            // with 4 here and 2 successes, imageProgress is (2/4)*60 = 30.
            val totalCreateCount = IntMath.suggestedWorkers(subtitles.size)
            VideoLogReporter.record(
                ("auto开始生成初步预览图"
                        + totalCreateCount + " 个 ").logd()
            )

            val images = ArrayList<MakerImageBean>()
            (0 until totalCreateCount).forEach {
                // getOrNull skips indexes past the end of images, so fewer beans than
                // totalCreateCount can be collected.
                createVideoBean.images.getOrNull(it)?.let { image ->
                    images.add(image)
                }
            }
            val taskGroup = ImageRequestBuilder.splitIntoGroups(images)
            "taskGroup = $taskGroup".logd()
            taskGroup.forEachIndexed { index, task ->
                runner.addTask(index) {
                    val taskTextList = task.toMutableList()
                    val uniqueCreateTasks = ImageRequestBuilder.buildImageRequest(createVideoBean, task)
                    legacyGenerator.generate(
                        createVideoBean,
                        taskTextList,
                        uniqueCreateTasks
                    ) { flag, count, createTaskStatuses ->
                        "任务 flag =  $flag 生图状态: ${createTaskStatuses.toJsonString()}".logd()
                        // Only a callback with flag true adds count, so failed groups leave
                        // progress unchanged.
                        if (flag) successCount += count
                        imageProgress = ((successCount.toFloat() / totalCreateCount) * 60).toInt()
                        progress.value = imageProgress + audioProgress
                    }
                    "生图成功$index".logd("aimakertest")
                }
            }
            runner.waitForAll()
            finishedCount++
            VideoLogReporter.record(
                "结束合成步预览图共"
                        + totalCreateCount + "个，成功" + successCount + " 个"
            )
            // The phase counts as successful only if the reported successes reach
            // totalCreateCount.
            imageSucceeded = successCount >= totalCreateCount
            if (finishedCount == 2) {
                result.value = audioSucceeded && imageSucceeded
            }
            "createImageReview 结束".logd()
        }
    }

    /**
     * 生成图
     */
    private fun generateImage(
        index: Int,
        createVideoBean: CreateVideoBean
    ) {
        // The path depends only on the video folder and the index, so an existing file at this
        // path is reused rather than redrawn.
        val imagePath = "${createVideoBean.videoPath}/image_$index.png"
        createVideoBean.images.getOrNull(index)?.apply {
            this.imagePath = imagePath
        }
        if (File(imagePath).exists()){
            return
        }
        // Draws a bitmap at the project's screen size and saves it to imagePath.
        ImageUtils.createTextBitmap(
            createVideoBean.screen.width,
            createVideoBean.screen.height,
            "",
            imagePath
        )
    }

    private suspend fun synthesizeAudio(createVideoBean: CreateVideoBean) {
        coroutineScope {
            val subtitles = createVideoBean.subtitles
            var successCount = 0
            // No capacity is passed here, unlike the image runner, so the runner's own default
            // limits concurrency.
            val runner = TaskRunner(scope = this)
            VideoLogReporter.record(
                ("开始合成音频共" + subtitles.size
                        + "个").logd()
            )

            subtitles.forEachIndexed { index, s ->
                // The task index handed back by the runner names the audio file
                runner.addTask(index) { taskIndex ->
                    try {
                        execSafely {
                            "开始合成音频: $s".logd()
                        }
                        synthesizeAudioItem(s.trim(), taskIndex, createVideoBean) {
                            // For example, with 5 subtitles, after 2 successes audioProgress is
                            // (2/5)*20 = 8.
                            successCount++
                            audioProgress = ((successCount.toFloat() / subtitles.size) * 20).toInt()
                            progress.value = imageProgress + audioProgress
                        }
                        delay(20)
                        "音频合成成功$taskIndex".logd("aimakertest")
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so the surrounding scope can cancel normally.
                        // Any other error is logged and reported, and successCount is not
                        // incremented.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        "音频合成失败$taskIndex".logd()
                        EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Failed")
                    }
                }
            }
            runner.waitForAll()
            finishedCount++
            VideoLogReporter.record(
                "结束合成音频共" + subtitles.size
                        + "个，成功" + successCount + " 个"
            )
            // A single failed item makes audioSucceeded false, so result can then only be false.
            audioSucceeded = successCount >= subtitles.size
            if (finishedCount == 2) {
                result.value = audioSucceeded && imageSucceeded
            }
            "createAudio 结束".logd()
        }
    }

    private suspend fun synthesizeAudioItem(
        text: String,
        index: Int,
        createVideoBean: CreateVideoBean,
        onSuccess: () -> Unit
    ) {
        // Each index gets its own file, audio_<index>.mp3, in the video folder.
        val path = "${createVideoBean.videoPath}/audio_$index.mp3"
        // Copies the bundled audition/temp.mp3 asset to that path. onSuccess runs only if the copy
        // returns without throwing.
        MediaFileUtils.copyAsset(App.instance, "audition/temp.mp3", File(path))
        onSuccess()
    }
}
