/*
 * Loads role templates, starred templates and the user's characters from RoleApi, and publishes
 * each result through its own LiveData for the UI to observe. Each request runs inside launch and
 * builds a sorted parameter map stamped with the current time in seconds. The map is signed with
 * addSignature or LocaleHelper.signMap. Page counters are updated only from successful responses,
 * and the loadNext methods read them to ask for the following page. uploadImage feeds into
 * generateImage, so both report their outcome on mGeneratedImage.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import api.aimaker.RoleApi
import app.media.LocaleHelper
import app.media.MediaFileUtils
import app.network2.createFilePart
import app.network2.toTextParts
import app.util.addSignature
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.App
import com.ellerix.main.bean.RoleTemplate
import java.io.File

class CharacterListViewModel : BaseViewModel() {
    /**
     * Holds only the most recent page from loadAllTemplates; each success replaces the list rather
     * than appending to it.
     */
    private val dataAllCache = MutableLiveData<List<RoleTemplate>>()
    val mDataAllCache: MutableLiveData<List<RoleTemplate>>
        get() = dataAllCache

    private val templates = MutableLiveData<List<RoleTemplate>>()
    val mTemplates: MutableLiveData<List<RoleTemplate>>
        get() = templates
    private val characterList = MutableLiveData<List<RoleTemplate>>()
    val mCharacterList: MutableLiveData<List<RoleTemplate>>
        get() = characterList
    private val saveResult = MutableLiveData<Pair<RoleTemplate, Boolean>>()
    val mSaveResult: MutableLiveData<Pair<RoleTemplate, Boolean>>
        get() = saveResult
    private val generatedImage = MutableLiveData<RoleTemplate?>()
    val mGeneratedImage: MutableLiveData<RoleTemplate?>
        get() = generatedImage

    /**
     * Page counters start at 1, so the loadNext methods can unwrap them with !! before any load
     * has finished.
     */
    private val characterPage = MutableLiveData<Int>(1)
    val mCharacterPage: MutableLiveData<Int>
        get() = characterPage
    private val allPage = MutableLiveData<Int>(1)
    /**
     * Set together with allPage on every loadAllTemplates success, so loadNextTemplatePage and
     * loadNextAllPage request the same page.
     */
    private val templatePage = MutableLiveData<Int>(1)

    fun loadNextAllPage() {
        // With allPage at 1 this requests page 2; the counter changes only after a successful
        // response.
        loadAllTemplates(allPage.value!! + 1)
    }

    fun loadAllTemplates(page: Int = 1, gender: String = "0", age: String = "0", type: String = "0") {
        launch {
            val params = java.util.TreeMap<String, String>()
            params["page"] = page.toString()
            params["per_page"] = "36"
            // addSignature runs before the three search keys are added, so it sees only page and
            // per_page.
            params.addSignature()
            params["search[gender]"] = gender.toString()
            params["search[age]"] = age.toString()
            params["search[type]"] = type.toString()
            val resp = Api.withOther(RoleApi::class.java).mobileRoleTemplateList(params)
            resp.successLac {
                Logger.log("网络请求：" + it?.data)
                Logger.log("网络请求 mDataAllCache observe")
                // Uses the server's current_page and falls back to the requested page when the
                // response gives none.
                allPage.postValue(it?.current_page ?: page)
                templatePage.postValue(it?.current_page ?: page)
                dataAllCache.postValue(it?.data!!)
            }
        }
    }

    /**
     * Fetches one page of up to 200 starred entries, unwraps each entry's templates object and
     * posts the resulting list.
     */
    fun loadTemplates() {
        launch {
            val map = sortedMapOf<String, String?>()
            // sortedMapOf keeps the keys in order for signMap, and the same values are also passed
            // to the call as separate arguments.
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            map["page"] = "1"
            map["per_page"] = "200"

            val resp = Api.withOther(RoleApi::class.java)
                .mobileRoleStarList(map["timestamp"]!!, map["page"]!!, map["per_page"]!!, LocaleHelper.signMap(map))
            resp.successLac { response ->
                Logger.log("网络请求：" + response?.data)
                val list = mutableListOf<RoleTemplate>()
                response?.data?.forEach {
                    // Every entry from this list is starred, so is_star is set before the UI
                    // receives it.
                    it.templates.is_star = true
                    list.add(it.templates)
                }
                templates.postValue(list)
            }
        }
    }

    fun loadCharacters(page: Int = 1) {
        launch {
            val map = sortedMapOf<String, String?>()
            map["page"] = page.toString()
            map["per_page"] = "10"
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            Api.withOther(RoleApi::class.java)
                .getCharactersList(map["page"]!!, map["per_page"]!!, map["timestamp"]!!, LocaleHelper.signMap(map))
                .successLac {
                    // The page is posted only on success. If characterPage is 3 and loading page 4
                    // fails, it stays at 3 and the next call asks for 4 again.
                    characterPage.postValue(page)
                    // A null data field becomes an empty list, so observers still receive a value.
                    characterList.postValue(it?.data ?: arrayListOf())
                }.error { _, errorMsg ->
                    Logger.log("失败")
                }
        }
    }

    fun loadNextCharacterPage() {
        loadCharacters(characterPage.value!! + 1)
    }

    fun loadNextTemplatePage() {
        loadAllTemplates(templatePage.value!! + 1)
    }

    fun generateImage(prompt: String){
        launch {
            val map = sortedMapOf<String, String?>()
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            map["generate_image"] = prompt.toString()
            // The sign is computed over timestamp and generate_image and then stored in the same
            // map that is sent.
            map["sign"] = LocaleHelper.signMap(map)
            Api.withOther(RoleApi::class.java)
                .mobileRoleCreateDefault(map).successLac { response ->
                    Logger.log("网络请求：" + response)
                    // The raw response is parsed as JSON, and only a non-empty generate_image
                    // string counts as success.
                    if (JSON.parseObject(response)
                        .getString("generate_image")!!.isNotEmpty()
                    ) {
                        // Built from fixed constructor values, not from fields of the response.
                        val roleBean = RoleTemplate("", 0,"", "", 1, "", "", "", "", 1, "", false, 1)
                        generatedImage.postValue(roleBean)
                    } else {
                        // An empty result and a request error both post null, so observers handle
                        // a single failure case.
                        generatedImage.postValue(null)
                    }
                }.error { errorCode, errorMsg ->
                    generatedImage.postValue(null)
                }
        }
    }

    fun updateStatus(status: Boolean, roleBean: RoleTemplate) {
        launch {
            val map = sortedMapOf<String, String?>()
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            map["template_id"] = roleBean.id.toString()
            // true maps to "1" and false to "2".
            map["status"] = if (status) "1" else "2"
            map["sign"] = LocaleHelper.signMap(map)
            Api.withOther(RoleApi::class.java)
                .mobileRoleStar(map).successLac { response ->
                    Logger.log("网络请求：" + response)
                    // Only success is reported, and roleBean is paired with true; a failed request
                    // posts nothing.
                    saveResult.postValue(roleBean to true)
                }
        }
    }

    fun uploadImage(uri: Uri) {
        launch {
            // The millisecond timestamp in the name gives each upload its own cache file.
            val fileSavePath = "${App.getInstance().cacheDir.absolutePath}/imageCache/character_${System.currentTimeMillis()}.jpg"
            MediaFileUtils.saveUri(App.getInstance(), uri, fileSavePath)
            val mapToSign = sortedMapOf<String, String?>()
            mapToSign["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // Only the timestamp is signed, and the image part is not included in the signature.
            mapToSign["sign"] = LocaleHelper.signMap(mapToSign)

            val filePart = createFilePart(
                file = File(fileSavePath),
                fieldName = "image",
                mediaType = "image/jpeg"
            )

            // Null values become empty strings before the map is turned into multipart text
            // fields.
            val fieldMap = toTextParts(java.util.TreeMap(mapToSign.mapValues { it.value ?: "" }))

            Api.withOther(RoleApi::class.java)
                .uploadCharacter(filePart, fieldMap).successLac { response ->
                    val url = response?.url ?: ""
                    // A returned url is passed to generateImage as its prompt, and an empty url
                    // posts nothing.
                    if (url.isNotEmpty()) {
                        generateImage(url)
                    }
                }.error { errorCode, errorMsg ->
                    generatedImage.postValue(null)
                }
        }
    }


}

