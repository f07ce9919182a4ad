package com.ellerix.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.aimaker.ApiService2
import api.aimaker.VideoApi
import app.audio.UserInfoStore
import app.media.LocaleHelper
import app.media.Logger
import app.media.VideoStyleInitializer
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.bean.ModelBean
import java.util.TreeMap

/**
 * The main screen's configuration: the AI-maker config file, the account token the creation
 * requests carry, and the video models the server offers.
 */
class ConfigViewModel : BaseViewModel() {

    private val token = MutableLiveData<String?>()
    private val localConfig = MutableLiveData<String>()
    private val models = MutableLiveData<List<ModelBean>>()

    fun tokenLiveData(): LiveData<String?> = token

    fun localConfigLiveData(): LiveData<String> = localConfig

    fun modelsLiveData(): LiveData<List<ModelBean>> = models

    /** Posts the signed-in account's token (null when signed out). */
    fun requestToken() {
        token.postValue(UserInfoStore.getToken().ifEmpty { null })
    }

    /** Downloads the AI-maker config file; "" when it cannot be read, so the stored copy is used. */
    fun requestConfig() {
        launch {
            val text = try {
                Api.withOther(ApiService2::class.java).fetchConfigJson()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            localConfig.postValue(text)
        }
    }

    /** Loads the video models the server offers into [modelsLiveData]. */
    fun loadConfigModels() {
        launch {
            val map = TreeMap<String, String>()
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            val result = Api.withOther(VideoApi::class.java)
                .getModels(UserInfoStore.getToken(), map.getValue("timestamp"), LocaleHelper.signMap(map))
            if (result.isSuccess) {
                models.postValue(result.getDataOrNull() ?: emptyList())
            } else {
                Logger.log("models code = ${result.code}, msg = ${result.msg}")
            }
        }
    }

    /** Loads the video styles the config names. */
    fun loadConfigData() {
        withUi {
            VideoStyleInitializer.initialize(App.context)
        }
    }
}
