package com.ellerix.main.viewmodel

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.UpdateVersionBean
import api.aimaker.ApiService2
import api.aimaker.ChatGateway
import app.audio.StoryPromptBuilder
import app.audio.UserInfoStore
import app.media.LocaleHelper
import app.media.Logger
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.GPT4oRequest
import java.util.TreeMap

/**
 * Story/article writing, feedback and the signed-in user's info.
 */
class MainViewModel : BaseViewModel() {

    /** The written story or article; null or "" when writing failed. */
    val articleResult = MutableLiveData<String?>()

    fun checkEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Sends a feedback message; [callback] gets 1 and no message when it was received (what
     * FeedBackActivity waits for), else the server's code and message (-1 on a network error).
     */
    fun sendFeedback(email: String, content: String, attachment: String?, callback: (Int, String?) -> Unit) {
        launch {
            val map = TreeMap<String, String>()
            map["customer_email"] = email
            map["content"] = content
            try {
                Api.with(ApiService2::class.java).postFeedback(
                    url = FEEDBACK_URL,
                    customer_email = email,
                    content = content,
                    sign = LocaleHelper.signMap(map),
                    files = attachment ?: ""
                ).successLac {
                    ui { callback(1, null) }
                }.error { code, msg ->
                    ui { callback(code, msg) }
                }
            } catch (e: Exception) {
                ui { callback(ERROR_CODE_NET, e.message) }
            }
        }
    }

    /** Logs the start of a writing request (what was asked, in which style, language and length). */
    fun reportCreate(context: Context, input: String, styleId: String, langId: String, maxChars: Int, character: String) {
        Logger.log("create: style = $styleId, lang = $langId, max = $maxChars, input = $input, character = $character")
    }

    /**
     * Writes a story (or rewrites an article) from [text] in [styleId] and [langId], at most
     * [maxChars] long, and posts it to [articleResult].
     */
    fun reportSubmit(styleId: String, langId: String, maxChars: Int, text: String) {
        launch {
            val prompt = StoryPromptBuilder.createStoryPrompt(text, text, langId, styleId, maxChars)
            val reply = ChatGateway.requestChatCompletion(GPT4oRequest().addUserMessage(prompt).build())
            val result = try {
                JSON.parseObject(reply).getJSONObject("data").getJSONArray("messages").getOrNull(0)?.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            articleResult.postValue(result)
        }
    }

    /** Reloads the signed-in user's info into UserInfoStore. */
    fun refreshUserInfo() {
        if (!UserInfoStore.isLogin()) return
        launch { loadUserInfo() }
    }

    fun refresh() = refreshUserInfo()

    val updateLiveData = MutableLiveData<UpdateVersionBean?>()

    /** Loads the latest version in the store for [observer] (null when it cannot be read). */
    fun observeUpdate(owner: LifecycleOwner, observer: Observer<UpdateVersionBean?>) {
        updateLiveData.observe(owner, observer)
        showLoading()
        launch {
            Api.with(ApiService2::class.java).fetchVersion(INFORMATION_SOURCES, UserInfoStore.getLanguage())
                .success {
                    updateLiveData.postValue(UpdateVersionBean().apply {
                        version = it?.ver
                        update_info = it?.info
                    })
                }.error { code, msg ->
                    Logger.log("version msg = $msg, code = $code")
                    updateLiveData.postValue(null)
                }
            hideLoading()
        }
    }

    companion object {
        const val INFORMATION_SOURCES = "p100383"
        const val FEEDBACK_URL = "/app/v2/feedback"
    }
}

/** Fetches the signed-in user's info into UserInfoStore. */
internal suspend fun loadUserInfo() {
    val map = TreeMap<String, String>()
    map["token"] = UserInfoStore.getToken()
    map["information_sources"] = MainViewModel.INFORMATION_SOURCES
    map["lang"] = UserInfoStore.getLanguage()
    map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
    map["source_site"] = ""
    Api.with(ApiService2::class.java).userInfo(
        map.getValue("token"),
        map.getValue("information_sources"),
        map.getValue("lang"),
        map.getValue("timestamp"),
        LocaleHelper.signMap(map),
        map.getValue("source_site")
    ).successLac {
        UserInfoStore.setUserInfo(it)
    }.error { code, msg ->
        Logger.log("userInfo msg = $msg, code = $code")
    }
}
