/*
 * Holds subtitle font state for the UI and refreshes it from a network config and from AiConfig.
 * loadFontConfig fetches a config string on the IO dispatcher and posts either that string or a
 * default font name to fontNameResult. resetFontName clears fontNameLiveData. syncSubtitleConfig
 * copies AiConfig's screen font sizes into AppConfig.screenSizes.
 */
package app.events2

import android.text.TextPaint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.config.AiConfig
import app.media.AppConfig
import app.media.Logger
import api.aimaker.ApiService2
import api.aimaker.ResourceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

class SubtitleConfigViewModel : ViewModel() {

    private val fontNameData = MutableLiveData<String>()

    /**
     * Exposed read-only, so only this class writes fontNameData.
     */
    val fontNameLiveData: LiveData<String> = fontNameData

    private val cache = ConcurrentHashMap<String, Any>()

    companion object

    val subtitleFontData = MutableLiveData<String>()

    val fontNameResult = MutableLiveData<String>()


    private val textPaint by lazy {
        TextPaint()
    }

    fun clear() {
    }

    private val executor: ExecutorService = Executors.newFixedThreadPool(2)

    // Dispatches coroutines onto the executor's threads
    private val executorDispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            executor.execute(block)
        }
    }

    private val defaultFontName = "SourceHanSerif-Bold"
    private var supportedLanguages = listOf("en", "zh")
    private var pendingFontName = ""
    private var fontFileNames = arrayOf(
        "NotoSansCJK-Regular.ttc",
        "NotoSerifCJK-Regular.ttc",
        "Roboto-Regular.ttf"
    )

    fun loadFontConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fontConfig=Api.withOther(ResourceApi::class.java).getConfig()
                Logger.log(fontConfig)
                // Replies under 100 characters are treated as unusable: a 40-character reply posts
                // defaultFontName, while a 300-character reply posts the reply itself.
                if (fontConfig.length < 100) {
                    fontNameResult.postValue(defaultFontName)
                } else {
                    fontNameResult.postValue(fontConfig)

                }
            } catch (e: Exception) {
                // Any exception from the call also posts the default, so every load posts exactly
                // one value.
                fontNameResult.postValue(defaultFontName)
            }
        }
    }
    fun resetFontName() {
        viewModelScope.launch() {
            // Setting value directly needs the main thread, which viewModelScope's default
            // dispatcher supplies.
            fontNameData.value = ""
        }
    }

    fun syncSubtitleConfig() {
        val subtitleConfigList = AiConfig.getScreenFontSizes()
        // The shared list is replaced only when the new list is at least as long, so 3 new sizes
        // against 5 current ones leave the 5 untouched.
        if (subtitleConfigList.size >= AppConfig.screenSizes.size) {
            AppConfig.screenSizes.clear()
            AppConfig.screenSizes.addAll(subtitleConfigList)
            Logger.log("更新了字幕配置")
        } else {
            Logger.log("更新了字幕配置 0 ")
        }
    }
}
