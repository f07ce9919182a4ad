/*
 * Holds the home screen's LiveData state and the functions that fill it: paged role templates
 * fetched with a signed request, effect and text style resources looked up by id, and a background
 * loop that syncs locally creating videos with the server. Effect resources are downloaded as
 * images and split into frame folders under the app's files directory. A .done marker file records
 * that an effect is ready, so later requests skip the download. updateEffect picks one of two
 * folder layouts by the effect's type, then posts the bean or null to effectLive. Coroutine
 * results arrive through postValue.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.aimaker.ResourceApi
import api.aimaker.RoleApi
import app.audio.UserInfoStore
import app.download.RemoteIdsFetcher
import app.events2.ActionType
import app.media.ApiClient
import app.media.CoinRepository
import app.media.FrameExtractor
import app.media.LocaleHelper
import app.media.MediaFileUtils
import app.media.ResourceLoader
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.EffectModel
import com.ellerix.aimaker.test.model.EffectModels
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.bean.CreatingVideoJobBean
import com.ellerix.main.bean.HotType
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.db.simple.db
import com.ellerix.main.test.TextStyleBean
import com.ellerix.main.utils.gson
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    val page: MutableLiveData<Int> = MutableLiveData(0)

    val pageList: MutableLiveData<Any> = MutableLiveData()
    val effects: MutableLiveData<Any> = MutableLiveData()
    val stateA: MutableLiveData<Boolean> = MutableLiveData()
    val stateB: MutableLiveData<Boolean> = MutableLiveData()
    val pageLive: MutableLiveData<Boolean> = MutableLiveData()
    val coinLive: MutableLiveData<Any> = MutableLiveData()
    val resourceLive: MutableLiveData<Any> = MutableLiveData()
    val nameLive: MutableLiveData<String> = MutableLiveData("")
    val loadingLive: MutableLiveData<Boolean> = MutableLiveData()
    val textLive: MutableLiveData<Any?> = MutableLiveData(null)
    val tipLive: MutableLiveData<String> = MutableLiveData("")
    val effectLive: MutableLiveData<EffectModel?> = MutableLiveData(null)
    val textStyleLive: MutableLiveData<TextStyleBean?> = MutableLiveData(null)

    val listLive: MutableLiveData<Any> = MutableLiveData()

    /**
     * Latest page of role templates from loadPage; each response replaces the previous list rather
     * than adding to it, and it is null when the response carries no data.
     */
    val loadingState = mld<List<RoleTemplate>?>()

    /**
     * Number of the last page whose request returned; it stays unset until the first loadPage
     * response, so loadNext must not run before then.
     */
    val pageCounter = mld<Int>()

    fun loadNext() {
        // Example: after loadPage(3) has posted 3, this requests page 4. The value is read at call
        // time, so a call made while a request is still running asks again for the page after the
        // last finished one.
        loadPage(pageCounter.value!! + 1)
    }


    // 视频生成接口
    val remoteIdsFetcher = RemoteIdsFetcher()

// ─────────────────────────────────────
// 拉取角色表
// ─────────────────────────────────────
    fun loadPage(page: Int = 1) {
        launch {
            // A TreeMap keeps the keys sorted (page, per_page, timestamp), so signMap sees them in
            // a fixed order, and the three arguments are read back from this same map.
            // Milliseconds divided by 1000 give whole seconds, e.g. 12345 ms becomes "12".
            val paramsMap = TreeMap<String, String>().apply {
                put("page", page.toString())
                put("per_page", "10")
                put("timestamp", (System.currentTimeMillis() / 1000).toString())
            }

            Api.withOther(RoleApi::class.java).getCharactersList(
                paramsMap.getValue("page"),
                paramsMap.getValue("per_page"),
                paramsMap.getValue("timestamp"),
                LocaleHelper.signMap(paramsMap)
            ).run {
                // The page number is posted only after the call returns, together with its list,
                // so pageCounter and loadingState move in step.
                this@HomeViewModel.pageCounter.postValue(page)

                loadingState.postValue(this.data?.data)
            }
        }
    }


    /**
     * Created on first use, which is the first refund in pollCreatingVideos.
     */
    private val coinRepo by lazy { CoinRepository() }


    // 按类型拉取特效或字体样式资源
    fun getUseResource(id: String?, type: HotType) {
        // A null id clears only effectLive, with setValue, whatever the type, so this branch must
        // run on the main thread; textStyleLive keeps its old value.
        if (id == null) {
            effectLive.value = null
            return
        }

        launch {
            when (type) {
                // Novel and voice resources are accepted but load nothing, so no LiveData changes
                // for them.
                HotType.NOVEL -> {}
                HotType.VOICE -> {}
                HotType.EFFECT -> {
                    // The whole effect list is fetched and then searched by name; a null response
                    // or a parse error leaves effects null.
                    val json = Api.withOther(ResourceApi::class.java).getEffects()
                    val effects = json?.let {
                        try {
                            gson.fromJson<EffectModels>(it,
                                object :
                                    TypeToken<EffectModels>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // let, not ?.let, so a missing list or an id with no matching name still
                    // reaches updateEffect as null, which posts null to effectLive.
                    effects?.find { it.name == id }.let { updateEffect(it) }
                }

                HotType.TEXT_STYLE -> {
                    // The style JSON for this id is parsed; a missing result or a parse error
                    // gives a null bean.
                    val bean = ResourceLoader.loadTextStyle(id)?.let {
                        try {
                            gson.fromJson<TextStyleBean>(it,
                                object :
                                    TypeToken<TextStyleBean>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The bean is posted only when its font loads. A null bean passes a null font
                    // name, and when loading fails, null is posted so observers drop any older
                    // style.
                    if (ResourceLoader.loadFont(bean?.font?.name)) {
                        Logger.log("loadFont = " + "test1")
                        textStyleLive.postValue(bean)
                    } else {
                        Logger.log("loadFont = " + "test2")
                        textStyleLive.postValue(null)
                    }
                }
            }
        }
    }

    // 每 10 秒轮询一次本地 creating 视频的远端状态
    fun pollCreatingVideos() {
        // Each call starts its own loop in viewModelScope, which stops when that scope is
        // cancelled as the ViewModel is cleared; calling this twice runs two loops.
        viewModelScope.launch {
            while (isActive) {
                // 1) 找本地 creating 的视频
                val videos = com.ellerix.main.db.simple.db.PTVideoInfoDao().queryCreatingVideo()

                // 2) 构造 id 列表
                val ids = videos.map { it.videoId }
                // With no local creating videos the server is not asked; the loop sleeps and looks
                // again.
                if (ids.isEmpty()) {
                    delay(10_000L)
                    continue
                }

                // Ids are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
                val remoteIdsApi = remoteIdsFetcher.requestByIds(ids.joinToString(","))
                val creatingVideoJobBeanList: List<CreatingVideoJobBean>? =
                    remoteIdsApi.getDataOrNull()
                // A failed call, a missing list or an empty list changes nothing locally, so every
                // video stays creating and is asked about again after 10 seconds.
                if (creatingVideoJobBeanList == null || !remoteIdsApi.isSuccess || creatingVideoJobBeanList.isEmpty()) {
                    delay(10_000L)
                    continue
                }
                // 3) 按远端任务状态更新本地视频
                videos.forEach { videoInfo ->
                    val bean = creatingVideoJobBeanList.find { it.id == videoInfo.videoId }

                    when {
                        // 成功：直接更新本地视频状态
                        bean?.isSuccess() == true -> {
                            // A video whose id is missing from the response gets a null bean,
                            // matches no branch and stays creating for the next round.
                            com.ellerix.main.db.simple.db.PTVideoInfoDao().updateSuccess(videoInfo.videoId)
                        }

                        // 失败：本地 fail + 退还积分
                        bean?.isFail() == true -> {
                            com.ellerix.main.db.simple.db.PTVideoInfoDao().updateFail(videoInfo.videoId)
                            // The refund is keyed by the video's consumeId, the image-to-video
                            // action code and the current coin user. Its result is only logged,
                            // and the local fail status is already set whether or not the refund
                            // succeeds.
                            coinRepo.refundCoins(
                                ActionType.IMAGE_2_VIDEO.code,
                                videoInfo.consumeId,
                                UserInfoStore.getCoinUserId(),
                            ) {
                                Logger.log("退回情况" + it)
                            }
                        }

                        // creating：什么都不做，下一轮继续
                        bean?.isCreating() == true -> {
                            // no-op
                        }
                    }
                }

                // 4) 10 秒轮询一次
                delay(10_000L)
            }
        }

    }


    fun initEffect1(bean: EffectModel): Boolean {
        Logger.log("loadFile initEffect1")
        // Frames go straight into effect/<name>/, the same folder that holds the downloaded
        // image.png and the .done marker.
        val destVideoPath = "${App.app.filesDir.absolutePath}/effect/${bean.name}/"
        val destImgPath = "${App.app.filesDir.absolutePath}/effect/${bean.name}/image.png"
        val imgDir = File(destVideoPath)
        // The folder counts as ready once it holds the marker written after a successful extraction.
        if (File(imgDir, ".done").exists()) {
            return true
        }
        val url = "https://assets.example/resource/effect/${bean.name}/image.png"
        // A failed download returns false before anything is written, so updateEffect posts null.
        val data = ApiClient.shared.getBytes(url,mutableMapOf()) ?: return false
        MediaFileUtils.writeBytes(data, destImgPath, null)
        // The marker is created only when extraction reports success. The method returns true once
        // the image is written, whatever extraction later reports, and without the marker the next
        // call downloads again.
        FrameExtractor.extractFrames(destImgPath, destVideoPath) { if (it) File(imgDir, ".done").createNewFile() }
        return true
    }

    fun initEffect2(bean: EffectModel): Boolean {
        Logger.log("loadFile initEffect2")
        val destVideoBgPath =
            "${App.app.filesDir.absolutePath}/effect/${bean.name}/imageBG/"
        val destVideoFgPath =
            "${App.app.filesDir.absolutePath}/effect/${bean.name}/imageFG/"

        val destImgBgPath =
            "${App.app.filesDir.absolutePath}/effect/${bean.name}/imageBG.png"
        val destImgFgPath =
            "${App.app.filesDir.absolutePath}/effect/${bean.name}/imageFG.png"

        val imgBgDir = File(destVideoBgPath)
        // Both frame folders are created before any download.
        if (!imgBgDir.exists()) {
            imgBgDir.mkdirs()
        }

        val imgFgDir = File(destVideoFgPath)
        if (!imgFgDir.exists()) {
            imgFgDir.mkdirs()
        }

        // The marker beside both folders is written only after both extractions succeed, so its
        // presence, not what the folders hold, marks this effect as ready.
        val done = File(imgBgDir.parentFile, ".done")
        if (done.exists()) {
            return true
        }
        var url: String
        val client = ApiClient.shared
        url =
            "https://assets.example/resource/roundEffect/${bean.name}/imageBG.png"
        // Both images are fetched before either is written, so a failed second fetch writes no
        // marker and the next call retries.
        val bgData = client.getBytes(url,mutableMapOf()) ?: return false
        url =
            "https://assets.example/resource/roundEffect/${bean.name}/imageFG.png"
        val fgData = client.getBytes(url,mutableMapOf()) ?: return false
        MediaFileUtils.writeBytes(bgData, destImgBgPath, null)
        MediaFileUtils.writeBytes(fgData, destImgFgPath, null)
        var bgDone = false
        // bgDone keeps the background result so the foreground callback can require both; the
        // marker is written only if bgDone is already true when that callback runs.
        FrameExtractor.extractFrames(destImgBgPath, destVideoBgPath) { bgDone = it }
        FrameExtractor.extractFrames(destImgFgPath, destVideoFgPath) { if (it && bgDone) done.createNewFile() }
        // As in initEffect1, true means both images were written, not that frames exist yet.
        return true
    }

    fun updateEffect(bean: EffectModel?) {
        Logger.log("loadFile bean.type =" + bean?.type ?: "null")
        if (bean == null) {
            effectLive.postValue(null)
            return
        }
        var isSuccess = true
        // Type 0 takes the single-image layout; every other value, negative ones included, takes
        // the background and foreground layout.
        if (bean.type == 0) {
            if (!initEffect1(bean)) {
                isSuccess = false
            }
        } else {
            if (!initEffect2(bean)) {
                isSuccess = false
            }
        }
        // Both outcomes use postValue, so this can run from getUseResource's coroutine without
        // switching threads.
        if (isSuccess) {
            effectLive.postValue(bean)
        } else {
            effectLive.postValue(null)
        }
    }

    // Hand-over from MainActivity to the Home tab: the tab to show, the coin balance, text and
    // language passed in by another screen, a sample video to open, and a change notice.
    val tabIndexLiveData: MutableLiveData<Int> = MutableLiveData()
    val coinLiveData: MutableLiveData<Int> = MutableLiveData()
    val textLiveData: MutableLiveData<String?> = MutableLiveData()
    val langLiveData: MutableLiveData<String?> = MutableLiveData()
    val sampleVideoLiveData: MutableLiveData<com.ellerix.main.bean.SampleVideo?> = MutableLiveData()
    /**
     * Each change notice carries a String, and LiveData delivers every set value even when it
     * equals the previous one, so a repeated notice still reaches observers.
     */
    val notifyLiveData: MutableLiveData<String> = MutableLiveData()
    // State of the story input screen, shared with its fragments (added for AiCreateInputActivity).
    /** The chosen screen size. */
    val mScreen: MutableLiveData<com.ellerix.main.bean.VideoScreenModel> = MutableLiveData()
    /** The duration tab to select. */
    val mTabIndex: MutableLiveData<Int> = MutableLiveData()
    /** Text imported from another screen; cleared once it is put in the field. */
    val mTextInput: MutableLiveData<String?> = MutableLiveData()
    /** Language of the imported text; cleared once handled. */
    val mImportLang: MutableLiveData<String?> = MutableLiveData()
    /** A new value asks the screen's parts to refresh. */
    val mRefresh: MutableLiveData<String> = MutableLiveData()
    /** The chosen video style. */
    val mStyleLive: MutableLiveData<com.ellerix.main.bean.VideoStyleModel?> = MutableLiveData()
}
