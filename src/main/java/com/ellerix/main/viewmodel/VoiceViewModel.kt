/*
 * Loads text-to-speech voice data from a signed API and publishes each result through LiveData for
 * the voice screens: languages, categories, voiceovers and a downloaded audio file. Each request
 * builds a TreeMap of parameters that includes a Unix timestamp in seconds, signs the map with
 * LocaleHelper.signMapWithValues, and passes the same values plus the signature to a TtsApi call.
 * On success the JSON body is parsed with Gson into the matching LiveData; on error that LiveData
 * is set to null. The language list is also cached as raw JSON in userSp. fetchVoiceAudio saves a
 * voice sample under the app cache directory and reports its path both through audioPath and
 * through a callback.
 */
package com.ellerix.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.aimaker.TtsApi
import app.media.LocaleHelper
import app.media.Logger
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.App
import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.VoiceLangModelList
import com.ellerix.main.bean.VoiceoverModelList
import kotlinx.coroutines.launch
import java.io.File
import java.util.TreeMap

class VoiceViewModel : BaseViewModel() {
    // LiveData for different data types
    val voiceLangList = MutableLiveData<VoiceLangModelList>()
    val catesList = MutableLiveData<CatesModelList>()
    val voiceoverList = MutableLiveData<VoiceoverModelList>()
    /**
     * Set by fetchVoiceAudio to the saved file's path on success, and to null on each of its
     * failure paths.
     */
    val audioPath = MutableLiveData<String?>(null)
    /** The path of the voice sample now playing in the voice lists; null when none plays. */
    val voicePlay = MutableLiveData<String?>(null)

    val selectedSex = MutableLiveData<String>("1")

    val selectedAge = MutableLiveData<String>("1")

    // Function to load voice languages
    fun loadVoiceLangs(forceRefresh: Boolean = false) {

        val langsStr = userSp.voiceLangString
        // An empty cached string counts as "not cached", so it forces a network load, and so does
        // forceRefresh.
        if (!forceRefresh && langsStr.isNotEmpty()) {
            val result = Gson().fromJson(
                Logger.getJsonValue(userSp.voiceLangString, "voiceLangString"),
                VoiceLangModelList::class.java
            )
            voiceLangList.value = result
            return
        }

        viewModelScope.launch {
            // A TreeMap keeps its keys sorted, so the map is signed in a stable key order whatever
            // order the keys were added in.
            val params = TreeMap<String, String>()
            // Add timestamp
            params.put("timestamp", (System.currentTimeMillis() / 1000).toString())

            // Prepare all request parameters
            val ts = params["timestamp"]
            // The certificate is computed only after every parameter is in the map, so each value
            // sent with the request goes into the signature.
            val certificate = LocaleHelper.signMapWithValues(params)

            Api.withOther(TtsApi::class.java).languages(ts, certificate).successLac {
                // A null body leaves both the cache and voiceLangList unchanged; a non-null body
                // is stored raw in userSp, so the next non-forced call is answered from the cache
                // without a request.
                it?.let { result ->
                    // Save to SP
                    userSp.voiceLangString = result
                    // Parse and update LiveData
                    Logger.log("it " + it)
                    val langs = Gson().fromJson(result, VoiceLangModelList::class.java)
                    voiceLangList.value = langs
                }
            }.error { code, msg ->

                voiceLangList.value = null

                Logger.log("msg = " + msg + " ,code = " + code)

            }
        }
    }

    /**
     * Sends the same signed categories request as loadCates and updates catesList the same way; a
     * null langId is stored in the map as a null value and is then passed on.
     */
    fun reloadCates(langId: String?) {
        viewModelScope.launch {
            val params = TreeMap<String, String?>()
            // Add timestamp
            params.put("timestamp", (System.currentTimeMillis() / 1000).toString())
            // Prepare all request parameters
            params["lang_id"] = langId
            val langIdStr = params["lang_id"]
            val ts = params["timestamp"]
            val certificate = LocaleHelper.signMapWithValues(params)

            Api.withOther(TtsApi::class.java).categories(langIdStr, ts, certificate).successLac {
                // Parse and update LiveData
                Logger.log("it " + it)
                val cates = Gson().fromJson(it, CatesModelList::class.java)
                catesList.value = cates


            }.error { code, msg ->

                catesList.value = null

                Logger.log("msg = " + msg + " ,code = " + code)

            }
        }
    }


    // Function to load categories
    fun loadCates(langId: String?) {
        viewModelScope.launch {

            val params = TreeMap<String, String?>()
            // Add timestamp
            params.put("timestamp", (System.currentTimeMillis() / 1000).toString())
            // Prepare all request parameters
            params["lang_id"] = langId

            val langIdStr = params["lang_id"]
            val ts = params["timestamp"]
            val certificate = LocaleHelper.signMapWithValues(params)

            Api.withOther(TtsApi::class.java).categories(langIdStr, ts, certificate).successLac {
                // Parse and update LiveData
                Logger.log("it " + it)
                val cates = Gson().fromJson(it, CatesModelList::class.java)
                catesList.value = cates


            }.error { code, msg ->

                catesList.value = null

                Logger.log("msg = " + msg + " ,code = " + code)

            }
        }
    }


    // Loads voiceovers filtered by sex, with the default age filter
    fun loadVoiceoversBySex(catId: String?, langId: String, sex: String = "0") {
        // Only the sex filter is passed through, so age keeps loadVoiceovers' default of "1,2,3".
        loadVoiceovers(catId, langId, sex)
    }

    // Function to load voiceovers

    fun loadVoiceovers(catId: String?, langId: String, sex: String? = "0", age: String = "1,2,3") {


        Logger.log(" 111 langId = "+langId + " , cateIds = "+catId + " , sexs = "+ sex)

        viewModelScope.launch {
            val params = TreeMap<String, String?>()
            // Add timestamp
            params.put("timestamp", (System.currentTimeMillis() / 1000).toString())
            // Prepare all request parameters
            params["cate_id"] = catId
            params["lang_id"] = langId
            params["age"] = age
            params["sex"] = sex
            // The platform is fixed to "Android" and is signed together with the caller's filters.
            params["platform"] = "Android"

            val cateIds = params["cate_id"]
            val langIdParam = params["lang_id"]
            val ageParam = params["age"]
            val ts = params["timestamp"]
            val sexParam = params["sex"]
            val platform = params["platform"]
            val certificate = LocaleHelper.signMapWithValues(params)

            Api.withOther(TtsApi::class.java).voiceoverNew(
                cateIds, langIdParam, ageParam, ts, sexParam, platform, certificate
            ).successLac {
                // Parse and update LiveData
                Logger.log("it " + it)
                val voiceovers = Gson().fromJson(it, VoiceoverModelList::class.java)

                // The parsed list is copied into a new VoiceoverModelList, so observers receive a
                // different instance from the one Gson returned.
                val ret = VoiceoverModelList()
                ret.addAll(voiceovers)
                voiceoverList.value = ret

            }.error { code, msg ->

                voiceoverList.value = null
                Logger.log("msg = " + msg + " ,code = " + code)

            }
        }
    }


    // Fetches the audio link for a voice, downloads it to the cache and reports the file path (or null on failure)
    fun fetchVoiceAudio(
        voice: String?,
        langId: String,
        block: (String?) -> Unit = {},
    ) {
        viewModelScope.launch {
            val params = TreeMap<String, String?>()
            // Add timestamp
            params.put("timestamp", (System.currentTimeMillis() / 1000).toString())
            // Prepare all request parameters
            params["type"] =  if (voice != null && voice.length == 36 && voice.contains("-")) "1" else "2"
            // The type is "1" only when voice is exactly 36 characters long and contains a hyphen;
            // a null voice or a 10-character name gives "2".
            params["lang_id"] = langId
            params["voice"] = voice

            val certificate = LocaleHelper.signMapWithValues(params)

            // runCatching turns any exception from the request or from reading the body into null,
            // and that null skips straight to the failure report at the end.
            runCatching { Api.withOther(TtsApi::class.java).audioLink(params["type"],params["lang_id"],params["voice"],params["timestamp"],certificate).string() }.getOrNull()?.let {_it ->

                Logger.log("获取到 audioLink = "+ _it.length)

                try {
                    // The body must be a JSON object whose "data" object holds "audio_link". A
                    // missing "data" object makes the next line throw, and the catch below handles
                    // that.
                    val jsonObject = JSON.parseObject(_it)
                    val _data = jsonObject.getJSONObject("data")
                    val audioLink = _data.getString("audio_link") ?: ""


                    // A missing or empty link is only logged; control then falls through to the
                    // null result.
                    if (audioLink.isNotEmpty()){

                        Api.withOther(TtsApi::class.java).downloadUrl(
                            audioLink
                        ).let {
                            // The file name is built from the language id and the voice, e.g. "en"
                            // and "abc" give cache/audio/en_abc.wav. Requesting the same pair
                            // again rewrites the same file, and a null voice puts "null" in the
                            // name.
                            val pathStr =
                                App.instance.cacheDir.absolutePath + "/audio/" + params["lang_id"] + "_" + params["voice"] + ".wav"

                            val file = File(pathStr)

                            // Only the parent directory is created here; writeBytes replaces the
                            // contents of an existing file.
                            if (!file.exists()) {
                                file.parentFile?.mkdirs()
                            }
                            file.writeBytes(it.bytes())
                            Logger.log("保存文件成功！")
                            // audioPath is updated before the callback runs, and return@launch
                            // then skips the null reporting below.
                            audioPath.value = pathStr
                            block.invoke(pathStr)
                            return@launch
                        }

                    } else {
                        Logger.log("无法获取到 audioLink = " + _it)
                    }

                } catch (e: Exception) {
                    Logger.log("获取到 audioLink = " + _it)
                    e.printStackTrace()
                }
            }

            // This line is reached on every failure path: a request exception, a missing link, a
            // parse error, or a download or write error caught above.
            audioPath.value = null
            block.invoke(null)
        }
    }

    /** The voice language the voice dialogs have selected (its id). */
    val langId = MutableLiveData<String>()
}
