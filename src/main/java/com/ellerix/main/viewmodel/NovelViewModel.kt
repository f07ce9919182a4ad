/*
 * Loads novel data from the novel endpoints and style resources from the resource endpoints, then
 * publishes the parsed results to the screens through LiveData and StateFlow fields. Each novel
 * loader follows the same path: it launches in viewModelScope, builds a TreeMap of request
 * parameters that always includes a seconds timestamp, signs that map with LocaleHelper.signMap,
 * calls NovelApi, parses the body with Gson and writes the result to its state field. A failed
 * request or an unparseable body is only logged, so the previously published value stays in place.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.runOnMainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.aimaker.NovelApi
import api.aimaker.ResourceApi
import app.audio.UserInfoStore
import app.media.Logger
import app.media.LocaleHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.EffectBeans
import com.ellerix.aimaker.test.model.TextStyleItemInfos
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.Chapter
import com.ellerix.main.bean.ChapterDetail
import com.ellerix.main.bean.NovelInfoModel
import com.ellerix.main.bean.NovelLangModel
import com.ellerix.main.bean.SearchResultModel
import com.ellerix.main.model.NovelIndexModel
import com.ellerix.main.model.NovelIndexModelItem
import com.ellerix.main.utils.gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.TreeMap

/**
 * 小说相关数据的 ViewModel
 */
class NovelViewModel : BaseViewModel() {

    /**
     * 特效列表
     */
    val effectBeans = MutableLiveData<EffectBeans>()

    /**
     * 字体样式列表
     */
    val textStyles = MutableLiveData<TextStyleItemInfos>()

    /**
     * 当前选择的语言的小说数据
     */
    val currentLangIndex = MutableLiveData<NovelIndexModel>()

    /**
     * 所有的语言状态数据
     */
    val novelLangs = MutableLiveData<NovelLangModel?>()

    /**
     * 语言关联小说数据
     */
    private val _novelIndexState = MutableStateFlow<List<NovelIndexModelItem>>(ArrayList())
    /**
     * Read-only view of the index list; only loadNovelIndex writes to it, and each write replaces
     * the whole list.
     */
    val novelIndexFlow: StateFlow<List<NovelIndexModelItem>> = _novelIndexState.asStateFlow()

    /**
     * 当前选择小说数据
     */
    private val _novelInfoState = MutableStateFlow<NovelInfoModel?>(null)
    /**
     * Stays null until the first loadNovelInfo call succeeds.
     */
    val novelInfoFlow: StateFlow<NovelInfoModel?> = _novelInfoState.asStateFlow()

    /**
     * 章节详情
     */
    private val _chapterDetailState = MutableStateFlow<ChapterDetail?>(null)
    /**
     * Holds only the most recent loadChapter result; loadChapterWithCallback does not update it.
     */
    val chapterDetailFlow: StateFlow<ChapterDetail?> = _chapterDetailState.asStateFlow()

    /**
     * 搜索结果
     */
    private val _searchResultState = MutableStateFlow<List<Any>>(ArrayList())
    /**
     * Fed by search, which assigns the parsed SearchResultModel itself as the list.
     */
    val searchResultFlow: StateFlow<List<Any>> = _searchResultState.asStateFlow()

    /**
     * 章节列表
     */
    private val _chapterListState = MutableStateFlow<List<Chapter>?>(ArrayList())
    /**
     * Starts as an empty list and is replaced only when a novel detail response contains a
     * non-null chapter_list.
     */
    val chapterListFlow: StateFlow<List<Chapter>?> = _chapterListState.asStateFlow()

    /**
     * 当前选择的章节数据
     */
    val _currentChapter = MutableStateFlow(Chapter("", -1))

    /**
     * 当前的语言
     */
    val _languageIdFlow = MutableStateFlow("")

    /**
     * 语言列表
     */
    val _languageList = MutableStateFlow<MutableList<Any>>(ArrayList())


    // The novel tab (NovelFragment) calls these under its own names: the novel list of the stored
    // language, the language list, and the list it checks for emptiness.
    fun refreshList() = loadNovelIndex()
    /**
     * Loads the language list into both _languageList and novelLangs.
     */
    fun loadData() = loadLanguages()
    /**
     * Returns the live StateFlow rather than a snapshot, so callers that collect it see later
     * reloads.
     */
    fun listData() = novelIndexFlow

    /**
     * 加载语言相关的小说数据
     */
    fun loadNovelIndex(langCode: String = "") {
        // The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            // A TreeMap keeps the parameter keys in sorted order, and signMap receives this same
            // map.
            val params = TreeMap<String, String>()
            // An empty langCode, which is the default, falls back to the stored novel language id.
            if (langCode.isEmpty()) {
                params["lang_id"] = UserInfoStore.getNovelLangId()
            } else {
                params["lang_id"] = langCode
            }
            // Seconds since the epoch, for example 1700000000123 ms becomes "1700000000"; the same
            // string is sent as a parameter and included in the signature.
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            Api.withOther(NovelApi::class.java).run {
                // Parameters are read back from the map so the values sent match the values that
                // were signed.
                getNovelIndex(params["timestamp"], params["lang_id"], LocaleHelper.signMap(params))
                    .successLac {
                        // The raw body is logged; a null body is logged as the text "null".
                        Logger.log(it ?: "null")
                        // Gson returns null for a null body, and the let then skips both updates.
                        Gson().fromJson(it, NovelIndexModel::class.java)?.let { data ->
                            _novelIndexState.value = data
                            // The same parsed object is published to the flow and to the LiveData,
                            // so both observers receive identical data.
                            currentLangIndex.value = data
                        }
                    }
                    .error { code, msg ->
                        Logger.log("msg = $msg ,code = $code")
                    }
            }

        }
    }


    /**
     * 加载语言状态列表
     */
    fun loadLanguages() {
        viewModelScope.launch {
            val params = TreeMap<String, String>()
            // No language id is sent; the signature covers only the timestamp.
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            Api.withOther(NovelApi::class.java).run {
                getLang(params["timestamp"], LocaleHelper.signMap(params))
                    .successLac {
                        Gson().fromJson(it, NovelLangModel::class.java)?.let { data ->
                            _languageList.value = ArrayList<Any>(data)
                            // The LiveData receives the parsed model itself, not the copy.
                            novelLangs.value = data
                        }
                    }
                    .error { code, msg ->
                        Logger.log("msg = $msg ,code = $code")
                    }
            }


        }
    }


    /**
     * 加载基础小说数据
     */
    fun loadNovelInfo(novelId: String) {
        viewModelScope.launch {
            val params = TreeMap<String, String>()
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // The novel id is signed along with the timestamp.
            params["novel_id"] = novelId
            Api.withOther(NovelApi::class.java).run {
                getNovelDetail(params["novel_id"], params["timestamp"], LocaleHelper.signMap(params))
                    .successLac {
                        Logger.log(it ?: "null")
                        Gson().fromJson(it, NovelInfoModel::class.java)?.let { data ->
                            _novelInfoState.value = data
                            // The detail response also carries the chapter list, so this single
                            // request fills both novelInfoFlow and chapterListFlow.
                            val chapterList = data.chapter_list
                            // When chapter_list is null, the chapter list from an earlier novel
                            // stays published next to the new novel info.
                            if (chapterList != null) {
                                // Copied into a new list so the flow does not share the model's
                                // list instance.
                                _chapterListState.value = chapterList.toMutableList()
                            }
                        }
                    }
                    .error { code, msg ->
                        Logger.log("msg = $msg ,code = $code")
                    }
            }

        }
    }


    /**
     * 加载文章的详细信息
     */

    fun loadChapter(chapterId: Int) {
        viewModelScope.launch {
            val params = TreeMap<String, String>()
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // The Int id is converted to a string so it can be placed in the string map and
            // signed.
            params["chapter_id"] = "$chapterId"
            Api.withOther(NovelApi::class.java).run {
                getChapterDetail(params["chapter_id"], params["timestamp"], LocaleHelper.signMap(params))
                    .successLac {
                        Logger.log(it ?: "null")
                        // A successful parse replaces the previous chapter detail; a failed or
                        // empty response leaves it unchanged.
                        Gson().fromJson(it, ChapterDetail::class.java)?.let { data ->
                            _chapterDetailState.value = data
                        }
                    }
                    .error { code, msg ->
                        Logger.log("msg = $msg ,code = $code")
                    }
            }
        }
    }

    /**
     * 加载文章的详细信息，结果通过回调返回
     */

    fun loadChapterWithCallback(chapterId: Int, function: (ChapterDetail) -> Unit) {
        // Uses the same request as loadChapter but leaves chapterDetailFlow untouched and does not
        // log the body.
        viewModelScope.launch {
            val params = TreeMap<String, String>()
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            params["chapter_id"] = "$chapterId"
            Api.withOther(NovelApi::class.java).run {
                getChapterDetail(params["chapter_id"], params["timestamp"], LocaleHelper.signMap(params))
                    .successLac {
                        // The callback runs only when parsing produces a non-null detail, so on an
                        // error or a null body the caller is never called back.
                        Gson().fromJson(it, ChapterDetail::class.java)?.let { data ->
                            function.invoke(data)
                        }
                    }
                    .error { code, msg ->
                        Logger.log("msg = $msg ,code = $code")
                    }
            }
        }
    }

    /**
     * 加载小说搜索结果
     */
    fun search(query: String) {
        viewModelScope.launch {
            val params = TreeMap<String, String>()
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // The search uses the stored novel language id, not the value in _languageIdFlow.
            params["lang_id"] = UserInfoStore.getNovelLangId()
            params["query_str"] = query
            // Always requests the first page of at most 8 results; no other pages are requested
            // here.
            params["page"] = "1"
            params["size"] = "8"
            Api.withOther(NovelApi::class.java).run {
                // Page and size are sent as strings, and every value comes from the signed map.
                getNovelList(params["lang_id"],
                    params["query_str"],
                    params["page"],
                    params["size"],
                    params["timestamp"],
                    LocaleHelper.signMap(params),)
                    .successLac {
                        Logger.log(it ?: "null")
                        // Each successful search replaces the earlier results rather than
                        // appending to them.
                        Gson().fromJson(it, SearchResultModel::class.java)?.let { data ->
                            _searchResultState.value = data
                        }
                    }
                    .error { code, msg ->
                        Logger.log("msg = $msg ,code = $code")
                    }
            }
        }
    }


    /**
     * 加载特效列表
     */
    fun getEffectList() {
        viewModelScope.launch {
            // The fetch runs before the try block, and no parameters are signed for this resource
            // request.
            val res = Api.withOther(ResourceApi::class.java).getEffects()
            try {
                var list: EffectBeans? = null
                if (res != null) {
                    try {
                        // The TypeToken gives Gson the full EffectBeans type to build.
                        list = gson.fromJson(res, object : TypeToken<EffectBeans>() {}.type)
                    } catch (e: Exception) {
                        // A parse failure is printed and leaves list null, so effectBeans keeps
                        // its previous value.
                        e.printStackTrace()
                    }
                }
                // Updates the LiveData only when parsing produced a result.
                if (list != null) {
                    effectBeans.value = list
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 加载字体列表，在主线程解析并更新
     */
    fun getFontList() {
        viewModelScope.launch {
            // The font styles are read from the resource config response.
            val res = Api.withOther(ResourceApi::class.java).getConfig()
            // Parsing and the LiveData update both happen inside the main-thread block, while the
            // network call stays in the coroutine.
            runOnMainThread {
                var list: TextStyleItemInfos? = null
                if (res != null) {
                    try {
                        // Same parsing pattern as the effect list, but built as
                        // TextStyleItemInfos.
                        list = gson.fromJson(res, object : TypeToken<TextStyleItemInfos>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (list != null) {
                    // A null body or a failed parse leaves textStyles unchanged.
                    textStyles.value = list
                }
            }

        }
    }
}
