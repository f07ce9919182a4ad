/*
 * Checks an email address and asks the server whether it can be bound, publishing each stage as an
 * EmailCheckState on the result LiveData, which the UI subscribes to through observeResult.
 * checkEmailRegister posts 352 before the request. It sends server errors through
 * postCheckEmailResult, which maps their codes to string resources, and then sets 368.
 */
package com.ellerix.main.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api.aimaker.ApiService2
import app.events2.EmailCheckState
import app.res.StringRes
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.CheckEmailRegisterBean
import kotlinx.coroutines.launch

class BindEmailViewModel : BaseViewModel() {
    val result = MutableLiveData<EmailCheckState>()
    fun checkEmailRegister(email: String, provider: String) {
        if (!checkEmail(email)) {
            // A bad format is reported synchronously with setValue, so this call must run on the
            // main thread, and no request is sent.
            result.setValue(EmailCheckState(-412, StringRes.EMAIL_ERROR, null))
        } else if (!isNetConnected) {
            postCheckEmailResult(ERROR_CODE_NET, null)
        } else {
            result.postValue(EmailCheckState(352, 0, null))
            viewModelScope.launch {
                val service = Api.with(ApiService2::class.java)
                val apiResponse = service.checkEmailRegister(email, provider, "p100383")
                // A successful response is only logged; no state of its own is posted, only the
                // 368 set below.
                apiResponse.success {
                    Log.e("BindEmailViewModel", "checkEmailRegister: " + it)
                }.error { errorCode, errorMessage, data ->
                    Log.e(
                        "BindEmailViewModel",
                        "checkEmailRegister: " + errorCode + "," + errorMessage + "," + data
                    )
                    postCheckEmailResult(errorCode, data)
                }
                result.value = EmailCheckState(368, 0, null)
            }
        }
    }

    fun postCheckEmailResult(code: Int, data: CheckEmailRegisterBean?) {
        // 406 becomes 412 with EMAIL_EXISTS, 412 becomes -412 with EMAIL_ERROR (the same state as
        // the local format check), and 410 keeps its code with EMAIL_REGISTERED. Any other code
        // passes through with message 0, for example 500 becomes EmailCheckState(500, 0, data).
        when (code) {
            406 -> {
                result.postValue(EmailCheckState(412, StringRes.EMAIL_EXISTS, data))
                return
            }

            412 -> {
                result.postValue(EmailCheckState(-412, StringRes.EMAIL_ERROR, data))
                return
            }

            410 -> {
                result.postValue(EmailCheckState(410, StringRes.EMAIL_REGISTERED, data))
                return
            }

            else -> {
                result.postValue(EmailCheckState(code, 0, data))
                return
            }
        }

    }

    fun observeResult(owner: LifecycleOwner, observer: Observer<EmailCheckState>) {
        result.observe(owner, observer)
    }
}
