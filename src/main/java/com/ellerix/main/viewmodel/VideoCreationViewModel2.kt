/*
 * Drives the two generation stages for a story video, text-to-speech audio per subtitle and
 * preview images, and then the review preparation. startCreation launches whichever stages have
 * not finished and seeds the progress value. createAudio and createImageReview each run their work
 * through a TaskRunner, wait for all tasks, raise the shared step counter and record whether every
 * item succeeded. The stage that brings step to 2 posts createDone with the combined result, so a
 * rerun of one stage starts step at 1. Files are written under the bean's videoPath as
 * audio_N.mp3, audio_N.config and image_N.png.
 */
package com.ellerix.main.viewmodel

import app.imageloader.toJsonString
import com.ellerix.main.utils.execSafely
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import api.aimaker.TtsApi
import app.events2.ImageRequestBuilder
import app.media.BgmManager
import app.media.EventReporter
import app.media.ImageUtils
import app.media.IntMath
import app.media.LocaleHelper
import app.media.Logger
import app.media.MediaFileUtils
import app.media.TaskRunner
import app.media.VideoCreationRepository
import app.media.VideoLogReporter
import app.storyvideo.CharacterAnalyzer
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.config.AiConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.io.File
import java.util.TreeMap

class VideoCreationViewModel2 : BaseViewModel() {
    /**
     * The audio stage adds up to 20 to this total through imageProgress, and the image stage adds
     * up to 60 through audioProgress, so the total reaches 80 when every item succeeds.
     */
    val progress = MutableLiveData<Int>()
    var audioProgress = 0
    var imageProgress = 0

    /**
     * Set when a stage ends, and true only if that stage's success count reached its target;
     * startCreation reads these flags to decide which stages to rerun.
     */
    private var imageFinished = false
    private var audioFinished = false

    /**
     * Posted after both stages have ended, and true only if both fully succeeded.
     */
    val createDone = MutableLiveData<Boolean>()
    /**
     * Posted true once prepareReview has attached the BGM and analyzed the characters.
     */
    val reviewDone = MutableLiveData<Boolean>()

    // Number of finished generation stages (audio and images); results are posted at 2
    private var step = 0

    private val repository = VideoCreationRepository()

    private suspend fun generateAudio(
        text: String,
        index: Int,
        parentPath: CreateVideoBean,
        function: () -> Unit
    ) {
        // The mp3 path doubles as the cached result: a file over 300 bytes counts as already
        // generated, so the request is skipped and only the success callback runs.
        val mp3File = File(parentPath.videoPath).absolutePath + "/audio_$index.mp3"
        if (File(mp3File).exists() && File(mp3File).length() > 300) {
            function.invoke()
            return
        }

        // A TreeMap keeps the parameters in key order, and the same map supplies both the request
        // arguments and LocaleHelper.signMap, so the signature covers exactly the values sent.
        val queryMaps = TreeMap<String, String>()
        // Timestamp is in whole seconds.
        val curTimeStamp = (System.currentTimeMillis() / 1000).toString()
        queryMaps.put("timestamp", curTimeStamp)
        queryMaps["text"] = text.trim()
        queryMaps["voiceover_id"] = parentPath.voicesId.toString()
        queryMaps["speech_rate"] = "0"

        val data = Api.withOther(TtsApi::class.java)
            .audioWithTimestamp(
                queryMaps["text"],
                queryMaps["voiceover_id"],
                queryMaps["speech_rate"],
                queryMaps["timestamp"],
                LocaleHelper.signMap(queryMaps)
            )

        // The base64 field is cleared after decoding, so the .config JSON written next holds the
        // rest of the response, such as the alignment, without the audio bytes.
        val decode = Base64.decode(data.data!!.audio_base64, Base64.DEFAULT)
        data.data!!.audio_base64 = null
        MediaFileUtils.writeBytes(decode, mp3File, null)

        val content = data.data!!.toJsonString()
        MediaFileUtils.writeText(content, mp3File.replace(".mp3", ".config"), null)
        // isAvdVoice becomes true when the alignment has characters, false when it is empty, and
        // null when alignment or characters is missing.
        parentPath.isAvdVoice = data.data?.alignment?.characters?.isNotEmpty()
        EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Success")
        // The callback runs only after both files are written; a thrown error skips it, so the
        // caller's success count does not rise.
        function.invoke()
    }

    private fun createImages(
        createVideoBean: CreateVideoBean
    ) {
        // Delegates to the review pass, which prepares every image slot and then generates the
        // preview images.
        createImageReview(createVideoBean)
    }

    /**
     * 准备图片区域
     */
    private fun prepareImage(
        i: Int,
        bean: CreateVideoBean,
    ) {
        // Every slot gets its path set on the bean, even when the file already exists, so later
        // steps can find image_i.png; when there is no bean at i, only the file step runs.
        val photoFile = bean.videoPath + "/image_$i" + ".png"
        val makerImageBean = bean.images.getOrNull(i)
        if (makerImageBean != null) {
            makerImageBean.imagePath = photoFile
        }
        if (File(photoFile).exists()) {
            return
        }
        //如果没有，则先生成一个纯色图片
        ImageUtils.createTextBitmap(
            bean.screen.width,
            bean.screen.height,
            "",
            photoFile
        )
    }

    fun createAudio(createVideoBean: CreateVideoBean) {
        launch {
            coroutineScope {
                val taskRunner = TaskRunner(scope = this)
                // Raised only through generateAudio's callback, so reused cached clips and freshly
                // written clips both count.
                var success = 0
                val scripts = createVideoBean.subtitles
                VideoLogReporter.record("开始合成音频共${scripts.size}个")
                scripts.forEachIndexed { index, text ->
                    taskRunner.submit(index) { taskIndex ->
                        runCatching {
                            // Each success sets the audio share to success/size×20, stored in
                            // imageProgress; with 5 subtitles and 3 done, (3/5)×20 = 12.
                            generateAudio(text.trim(), taskIndex, createVideoBean) {
                                success++
                                imageProgress = ((success / scripts.size.toFloat()) * 20).toInt()
                                progress.postValue(audioProgress + imageProgress)
                            }
                            delay(20)
                            Logger.log("音频合成成功" + taskIndex, "aimakertest")
                        }.onFailure {
                            // Cancellation is rethrown so that stopping the scope is not reported
                            // as a TTS failure; other errors go to the runner's error handler.
                            if (it is CancellationException) throw it
                            it.printStackTrace()
                            Logger.log("音频合成失败" + taskIndex, "aimakertest")
                            EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Failed")
                            taskRunner.errorFun(taskIndex, it)
                        }
                    }
                }
                // step is raised only after every task has ended, so the step == 2 check passes
                // only when the other stage has also finished.
                taskRunner.waitForAll()
                step++
                VideoLogReporter.record(
                    Logger.log("结束合成音频共${scripts.size}个，成功$success" + " 个")
                )
                Logger.log("结束合成Image共${scripts.size}个，成功$imageFinished" + " 个")
                // A partial success leaves audioFinished false, so startCreation reruns this
                // stage, and the cached files let that rerun skip clips already written.
                audioFinished = success >= scripts.size
                if (step == 2) {
                    createDone.postValue(audioFinished && imageFinished)
                }
                Logger.log("createAudio 结束")
            }
        }
    }


    fun createImageReview(createVideoBean: CreateVideoBean) {
        launch {
            coroutineScope {
                val scripts = createVideoBean.subtitles
                // Every subtitle slot gets a path and a placeholder first, even though only the
                // first previewImages slots are sent for generation below.
                scripts.forEachIndexed { i, _ ->
                    prepareImage(i, createVideoBean)
                }
                val taskRunner = TaskRunner(
                    AiConfig.config.parallelTaskNumber(),
                    scope = this
                )
                val previewImages = IntMath.suggestedWorkers(scripts.size)
                var success = 0
                Logger.log(
                    "开始生成初步预览图" + previewImages + " 个 "
                ).let(VideoLogReporter::record)
                val images = mutableListOf<MakerImageBean>()
                // Beans are paired with their subtitle by index; indices without a bean are
                // skipped, so images can hold fewer than previewImages entries.
                for (i in 0 until previewImages) {
                    val imageBean = createVideoBean.images.getOrNull(i)
                    imageBean?.subtitle = createVideoBean.subtitles.getOrNull(i).toString()
                    if (imageBean != null) {
                        images += imageBean
                    }
                }
                // Each group becomes one task submitted to the runner.
                val taskGroup = ImageRequestBuilder.splitIntoGroups(images)
                Logger.log("taskGroup = $taskGroup")

                taskGroup.forEachIndexed { index, images ->
                    taskRunner.submit(index) { _ ->
                        val originList: List<MakerImageBean> = images.toMutableList()

                        val imageRequest = ImageRequestBuilder.buildImageRequest(createVideoBean, images)

                        repository.generate(
                            createVideoBean,
                            originList,
                            imageRequest
                        ) { success1, successNum, result ->
                            execSafely {
                                Logger.log("任务 flag =  " + success1 + " 生图状态: " + result.toJsonString())
                            }
                            if (success1) {
                                // A failed callback adds nothing to success but still refreshes
                                // the progress value.
                                success += successNum
                            }
                            // The image share is success/previewImages×60, stored in
                            // audioProgress; 2 of 4 gives 30.
                            audioProgress = ((success / previewImages.toFloat()) * 60).toInt()
                            progress.postValue(audioProgress + imageProgress)
                        }
                        Logger.log("生图成功" + index, "aimakertest")
                    }
                }
                taskRunner.waitForAll()
                step++
                VideoLogReporter.record(
                    "结束合成步预览图共${previewImages}个，成功$success 个"
                )
                // As with audio, any shortfall leaves imageFinished false so the stage can be
                // rerun.
                imageFinished = success >= previewImages
                if (step == 2) {
                    createDone.postValue(audioFinished && imageFinished)
                }
                Logger.log("createImageReview 结束")
            }
        }
    }

    fun startCreation(
        createVideoBean: CreateVideoBean
    ) {
        // Only unfinished stages are launched. A single rerun starts step at 1 so that its own
        // increment reaches 2, and the finished stage's share is preset: 60 when images are done,
        // 20 when audio is done. When both are finished, nothing starts and the current total is
        // posted again.
        if (!audioFinished && !imageFinished) {
            step = 0
            createImages(createVideoBean)
            createAudio(createVideoBean)
            audioProgress = 0
            imageProgress = 0
        } else if (!audioFinished) {
            step = 1
            createAudio(createVideoBean)
            audioProgress = 60
            imageProgress = 0
        } else if (!imageFinished) {
            step = 1
            createImages(createVideoBean)
            audioProgress = 0
            imageProgress = 20
        }
        progress.postValue(audioProgress + imageProgress)
    }

    fun prepareReview(createVideoBean: CreateVideoBean) {
        // BGM is attached before character analysis runs, both in sequence inside one coroutine,
        // and reviewDone is posted only after both return.
        launch {
            // step 1: prepare bgm
            BgmManager.attachBgm(createVideoBean, createVideoBean.bgmPath)
            // step 2: analyze characters
            CharacterAnalyzer().analyzeCharacters(createVideoBean.content, createVideoBean)
            reviewDone.postValue(true)
        }
    }
}
