/*
 * Streams a story from ChatStreamClient into storyState, building the prompt from inputs and the
 * chosen language, style and char config. Each start resets the state, cancels the previous job
 * and bumps a generation counter, so callbacks from an older stream are ignored. Chunks collect in
 * a local buffer that is pushed to storyState once it passes 15 characters. The final chunk marks
 * the state as ended. A thrown exception ends it with the error attached.
 */
package com.ellerix.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.media.ChatStreamClient
import com.ellerix.main.bean.StoryCharConfig
import com.ellerix.main.bean.StyleModel
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.utils.MessageTurbo
import com.ellerix.main.utils.TextCompletionsParam
import com.ellerix.main.utils.TurboRole
import kotlinx.coroutines.Job
import app.audio.StoryPromptBuilder

class StoryViewModel : BaseViewModel() {
    // 状态管理
    var currentJob: Job? = null
        private set
    val storyState = MutableLiveData<StoryStateBean>()
    // 语言选择
    val voiceLang = MutableLiveData<VoiceLangModel>()
    val style = MutableLiveData<StyleModel>()
    val charConfig = MutableLiveData<StoryCharConfig>()
    /**
     * Index 0 is the description and index 1 the character; startStoryGeneration reads both, so
     * the list must keep two entries.
     */
    val inputs = arrayListOf(
        "", ""
    )

    /**
     * Does nothing if no generation has started yet.
     */
    fun cancelGeneration() {
        currentJob?.cancel()
    }

    /**
     * Chunk text not yet written to storyState; cleared on each start and after each flush.
     */
    private var accumulatedText = ""
    @Volatile
    private var generation = 0
    fun startStoryGeneration() {
        // 新生成的故事要把之前的全部重置
        // set at once (this runs on the main thread): the reset below copies it
        storyState.setValue(StoryStateBean())
        // A missing language or style falls back to an empty name, and a missing char config gives
        // length 2500.
        val prompt = StoryPromptBuilder.createStoryPrompt(
            description = inputs[0].replace("\n", ""),
            character = inputs[1].replace("\n", ""),
            storyLang = voiceLang.value?.name ?: "",
            storyStyle = style.value?.name ?: "".replace("\n", ""),
            length = charConfig.value?.output ?: 2500
        )
        // 取消生成
        currentJob?.cancel()
        accumulatedText = ""
        val gen = ++generation
        // 重置已经输出的文本
        storyState.value = storyState.value?.copy(text = "", isEnd = false)
        currentJob = launch {
            try {
                // 开始
                ChatStreamClient().streamChat(
                    param = TextCompletionsParam(
                        messages = listOf(
                            MessageTurbo(
                                content = prompt,
                                role = TurboRole.user
                            )
                        )
                    )
                ) { str, isEnd, e ->
                    if (gen != generation || currentJob?.isCancelled == true) {
                        return@streamChat
                    }
                    if (!isEnd) {
                        println("str = $str")
                        // Example: chunks of 10 then 8 characters keep the buffer at 10 (not over
                        // 15), then 18, which triggers the flush below.
                        accumulatedText += str
                        // 累积超过 15 个字符时才刷新界面
                        if (accumulatedText.length > 15 && storyState.value != null) {
                            ui {
                                // A fresh bean is built with only text set, so every other field
                                // takes its constructor default. Set at once, so the next chunk adds to it.
                                storyState.setValue(
                                    StoryStateBean(
                                        text = storyState.value!!.text + accumulatedText,
                                    )
                                )
                            }
                            // 清空本地累积
                            accumulatedText = ""
                        }
                        // On a non-final chunk an error is only printed and the stream keeps
                        // going.
                        if (e != null) {
                            println("e = $e")
                        }
                    } else {
                        // The final chunk flushes whatever is buffered regardless of the
                        // 15-character threshold.
                        accumulatedText += str
                        ui {
                            storyState.setValue(
                                storyState.value?.copy(
                                    text = storyState.value!!.text + accumulatedText,
                                    isEnd = true
                                )
                            )
                        }
                        // 清空本地累积
                        accumulatedText = ""
                        println("isEnd = $isEnd")
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The new bean keeps no earlier text, only isEnd and the exception.
                ui { storyState.postValue(StoryStateBean(isEnd = true, e = e)) }
            }
        }
    }
}
