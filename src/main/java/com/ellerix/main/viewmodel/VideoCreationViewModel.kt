/*
 * Produces the images and narration audio for a video from a CreateVideoBean, and reports combined
 * progress and completion through LiveData. createVideoAssets resets the shared finish counter and
 * attaches background music. It then starts createImages and createAudio, which run as separate
 * coroutines and each submit per-item work to a TaskRunner. Audio progress scales to at most 20
 * and image progress to at most 60, and every update posts their sum. After waitForAll, each
 * branch increments finishedTasks, and the branch that brings it to 2 posts whether both branches
 * reached their full count.
 */
package com.ellerix.main.viewmodel

import com.alibaba.fastjson.JSON
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import api.aimaker.TtsApi
import app.events2.ImageRequestBuilder
import app.events2.ScenePromptUtils
import app.maker.hasTempAudio
import app.media.AppConfig
import app.media.BgmManager
import app.media.LocaleHelper
import app.media.log
import app.media.EventReporter
import app.media.ImageUtils
import app.media.IntMath
import app.media.Logger
import app.media.MediaFileUtils
import app.media.TaskRunner
import app.media.VideoCreationRepository
import app.media.VideoLogReporter
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.config.AiConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.io.File
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger

class VideoCreationViewModel : BaseViewModel() {
    /**
     * Audio scales to 0–20 and images to 0–60, so the posted sum tops out at 80.
     */
    var imageProgress = 0
    var audioProgress = 0
    /**
     * Each branch sets its flag when it ends, and the branch that finishes second reads both flags
     * to decide the value posted to finishedLiveData.
     */
    private var imageDone = false
    private var audioDone = false

    private val finishedTasks = AtomicInteger() // 已完成的任务数（audio、image），为 2 时全部完成
    private val statusLiveData = MutableLiveData<String>()
    val finishedLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Int>()
    /**
     * One task per subtitle writes audio_<index>.mp3 into videoPath. Only successful items raise
     * the counter, so a failed synthesis leaves audioDone false without stopping the other items.
     */
    fun createAudio(createVideoBean: CreateVideoBean) {
        launch {
            coroutineScope {
                val threadPool = TaskRunner(scope = this)
                val finishedTaskSubject = AtomicInteger()
                val count = createVideoBean.subtitles
                VideoLogReporter.record("开始合成音频共" + count.size + "个")




                count.forEachIndexed { index, item ->
                    threadPool.submit(index) { taskIndex ->
                        //判断下是否有temp音频
                        if (hasTempAudio(createVideoBean)) {
                            //将temp复制到当前目录下面
                            val tempAudio = AppConfig.auditionDir() + "/temp.mp3"
                            val targetAudio = createVideoBean.videoPath + "/audio_" + index + ".mp3"
                            File(tempAudio).copyTo(File(targetAudio), true)
                            // Example: with 5 subtitles, the third success gives 3 / 5 * 20 = 12.
                            audioProgress = (finishedTaskSubject.incrementAndGet().toFloat() / count.size.toFloat() * 20f).toInt()
                            progressLiveData.postValue(imageProgress + audioProgress)
                            Logger.log("音频合成成功" + taskIndex, "aimakertest")
                        } else {
                            try {
                                // The callback runs only after the file is written or an existing
                                // one is reused. A thrown error skips it, so that item is not
                                // counted.
                                synthesizeSpeech(item.trim(), taskIndex, createVideoBean) {
                                    audioProgress = (finishedTaskSubject.incrementAndGet().toFloat() / count.size.toFloat() * 20f).toInt()
                                    progressLiveData.postValue(imageProgress + audioProgress)
                                }
                                delay(20)
                                Logger.log("音频合成成功" + taskIndex, "aimakertest")
                            } catch (e: Throwable) {
                                // Cancellation is rethrown so the scope can stop. Every other
                                // error, including the `!!` on a null response body, is logged and
                                // reported as a TTS failure.
                                if (e is CancellationException) throw e
                                e.printStackTrace()
                                Logger.log("音频合成失败" + taskIndex, "aimakertest")
                                EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Failed")
                            }
                        }


                    }
                }
                // Counts and flags are read only after every submitted task has ended.
                threadPool.waitForAll()
                VideoLogReporter.record("结束合成音频共" + count.size + "个，成功" + finishedTaskSubject + " 个")
                audioDone = finishedTaskSubject.get() >= count.size
                // Only the second branch to finish gets 2 here, so finishedLiveData is posted once
                // per run.
                if (finishedTasks.incrementAndGet() == 2) {
                    finishedLiveData.postValue(audioDone && imageDone)
                }
                Logger.debug("createAudio 结束")

            }


        }

    }

    fun createVideoAssets(content: String, createVideoBean: CreateVideoBean) {
        finishedTasks.set(0) // each run (a retry too) counts its two branches from zero
        launch {
            // The music first (a track known only by its url is downloaded), as the other modes'
            // creating screen prepares it. Both calls below launch their own coroutines and return
            // at once, so images and audio run in parallel.
            BgmManager.attachBgm(createVideoBean, createVideoBean.bgmPath)
            createImages(createVideoBean)
            createAudio(createVideoBean)
        }
    }






    /**
     * Calls the TTS service with signed parameters, saves the decoded mp3 and a .config JSON of
     * the rest of the response beside it, then invokes function as the success signal.
     */
    private suspend fun synthesizeSpeech(content: String, index: Int, bean: CreateVideoBean, function: () -> Unit) {
        val dir = File(bean.videoPath).absolutePath
        val path = "$dir/audio_$index.mp3"

        val file = File(path)
        // Files of 300 bytes or less are treated as unusable and synthesized again.
        if (file.exists() && file.length() > 300) {
            // 已有有效音频文件时直接复用
            function.invoke()
            return
        }
        val timestamp = System.currentTimeMillis() / 1000
        // The TreeMap keeps the keys sorted, and the same map is passed to LocaleHelper.signMap to
        // build the request signature.
        val params = TreeMap<String, String>().apply {
            put("timestamp", timestamp.toString())
            put("text", content.trim())
            put("voiceover_id", bean.voicesId.toString())
            put("speech_rate", "0")
        }

        val response = Api.withOther(TtsApi::class.java).audioWithTimestamp(params["text"], params["voiceover_id"], params["speech_rate"], params["timestamp"], LocaleHelper.signMap(params))
        val audioBase64 = response.data!!.audio_base64
        val byteArray = Base64.decode(audioBase64, Base64.DEFAULT)
        // The audio field is cleared before serializing, so the .config file holds the response
        // without the audio payload.
        response.data!!.audio_base64 = null
        MediaFileUtils.writeBytes(byteArray, path, null) // 释放 mp3
        val json = JSON.toJSONString(response.data!!)
        MediaFileUtils.writeText(json, path.replace(".mp3", ".config"), null)
        // This is true when the alignment holds characters, and null when alignment or characters
        // is null.
        bean.isAvdVoice = response.data?.alignment?.characters?.isNotEmpty()
        EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Success")


        function.invoke()
    }

    /**
     * Prepares a file path for every subtitle, then generates images for the first count entries
     * in groups, scaling progress to 60.
     */
    private fun createImages(bean: CreateVideoBean) {
        launch {

            coroutineScope {
                val subtitles = bean.subtitles

                // Each subtitle index gets its image path and a placeholder bitmap before any
                // generation starts.
                subtitles.indices.forEach {
                    createImageFile(it, bean)
                }
                // 构建线程池
                val repo = VideoCreationRepository()

                val threadPool = TaskRunner(AiConfig.config.parallelTaskNumber(), this)
                // Only this many images are generated and counted toward completion, which is not
                // necessarily all subtitles.
                val count = IntMath.suggestedWorkers(subtitles.size)
                var subject = 0
                VideoLogReporter.record(log("auto开始生成初步预览图" + count + " 个 "))

                // 取前 count 个已存在的图片作为生图任务
                val images = ArrayList<MakerImageBean>()
                // getOrNull skips indices beyond bean.images, so the list may be shorter than
                // count.
                for (i in 0 until count) {
                    bean.images.getOrNull(i)?.let { it1 -> images.add(it1) }
                }
                val taskGroup = ImageRequestBuilder.splitIntoGroups(images)
                Logger.debug("taskGroup = $taskGroup")

                // 按组生图
                taskGroup.forEachIndexed { index, item ->
                    threadPool.submit(index) {
                        val imageTasks = item.toMutableList()
                        val scenePrompts = ScenePromptUtils.buildScenePrompts(bean, item)
                        // subject grows by abandonNum only on callbacks where flag is true, and
                        // every callback reposts progress.
                        repo.generateByBean(bean, imageTasks, scenePrompts) { flag, abandonNum, imageStates ->

                            Logger.debug("任务 flag =  " + flag + " 生图状态: " + JSON.toJSONString(imageStates))

                            subject = if (flag) subject + abandonNum else subject
                            // Example: count 4 and subject 2 give 2 / 4 * 60 = 30.
                            imageProgress = ((subject.toFloat() / count.toFloat()) * 60f).toInt()
                            progressLiveData.postValue(imageProgress + audioProgress)

                        }
                        Logger.log("生图成功" + index, "aimakertest")
                    }
                }

                threadPool.waitForAll()
                VideoLogReporter.record(log("结束合成步预览图共" + count + "个，成功" + subject + " 个"))
                // With count 0 this is true at once, since subject starts at 0.
                imageDone = subject >= count
                if (finishedTasks.incrementAndGet() == 2) {
                    finishedLiveData.postValue(audioDone && imageDone)

                }
                Logger.debug("createImageReview 结束")
            }


        }


    }


    /**
     * Existing files are kept, so re-running a creation does not overwrite images already on disk.
     */
    private fun createImageFile(index: Int, bean: CreateVideoBean) {
        val imagePath = bean.videoPath + "/image_" + index + ".png"
        // An index with no bean entry gets no path set, but the bitmap is still created at that
        // path.
        bean.images.getOrNull(index)?.imagePath = imagePath
        if (File(imagePath).exists()) {
            return
        }
        // The bitmap matches the screen size, so each index has a file of the right dimensions
        // before generation.
        ImageUtils.createTextBitmap(bean.screen.width, bean.screen.height, "", imagePath)
    }
}
