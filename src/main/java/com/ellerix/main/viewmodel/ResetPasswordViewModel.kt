/*
 * Resets a forgotten password and sends the email verification code it needs, reporting each stage
 * as a ResultEvent on statusLiveData. Both requests return early with ERROR_CODE_NET when
 * isNetConnected is false, so no loading event is posted then. Online, they post SHOW_LOADING,
 * await the server, post a success code or a mapped error, then end with HIDE_LOADING.
 */
package com.ellerix.main.viewmodel

import app.imageloader.toJsonString
import app.events2.ResultEvent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api.aimaker.ApiService2
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import app.network2.Hashing
import kotlinx.coroutines.launch
import java.util.Locale
import app.res.StringRes
import app.audio.AppState
import app.audio.UserInfoStore

class ResetPasswordViewModel : BaseViewModel() {
    companion object

    val statusLiveData = MutableLiveData<ResultEvent>()

    fun observeStatus(owner: LifecycleOwner, observer: Observer<ResultEvent>) {
        statusLiveData.observe(owner, observer)
    }

    fun resetPassword(email: String, code: String, psw: String) {
        if (!isNetConnected) {
            // The second ResultEvent field is a message resource, and 0 means none.
            statusLiveData.postValue(ResultEvent(ERROR_CODE_NET, 0))
            return
        }
        // The password is hashed before the coroutine starts, and only the hash goes to the
        // server.
        val md5Psw = Hashing.md5(psw)
        viewModelScope.launch {
            statusLiveData.postValue(ResultEvent(SHOW_LOADING, 0))
            val response = Api.with(ApiService2::class.java).editPassword(
                email = email,
                code = code,
                password = md5Psw!!,
                information_sources = "p100383",
                lang = Locale.getDefault().language
            )
            response.success {
                // Code 8 marks a completed reset, and sendCode uses 10 for a sent code.
                statusLiveData.postValue(ResultEvent(8, 0))
            }.error { code, msg ->
                emitError(code)
            }
            // This is set with value rather than posted, which relies on viewModelScope running on
            // the main thread.
            statusLiveData.value = ResultEvent(HIDE_LOADING, 0)
        }
    }

    fun sendCode(email: CharSequence?) {
        if (!isNetConnected) {
            statusLiveData.postValue(ResultEvent(ERROR_CODE_NET, 0))
            return
        }
        viewModelScope.launch {
            statusLiveData.postValue(ResultEvent(SHOW_LOADING, 0))
            val response = Api.with(ApiService2::class.java).sendVerifyCode(
                itemValue = email.toString(),
                type = "1",
                bundleId = "p100383",
                deviceToken = UserInfoStore.getDeviceId()
            )
            response.success {
                Log.e("sendCode", "sendCode: ${it?.toJsonString()}")
                statusLiveData.postValue(ResultEvent(10, 0))
            }.error { code, msg ->
                emitError(code)
            }
            statusLiveData.value = ResultEvent(HIDE_LOADING, 0)
        }
    }

    // Maps server error codes to a status code and a message resource
    private fun emitError(code: Int) {
        // 414 and 415 both become 409 with different messages, and 410, 411 and 412 all become
        // 412, so observers tell these apart by the message resource. Any other code passes
        // through with no message.
        when (code) {
            414 -> statusLiveData.postValue(ResultEvent(409, StringRes.msgEmailInvalid))
            415 -> statusLiveData.postValue(ResultEvent(409, StringRes.msgCodeInvalid))
            421 -> statusLiveData.postValue(ResultEvent(410, StringRes.msgAccountLocked))
            410, 411 -> statusLiveData.postValue(ResultEvent(412, StringRes.msgRetryLater))
            412 -> statusLiveData.postValue(
                ResultEvent(
                    412,
                    StringRes.msgPasswordWrong
                )
            )
            else -> statusLiveData.postValue(ResultEvent(code, 0))
        }
    }
}
