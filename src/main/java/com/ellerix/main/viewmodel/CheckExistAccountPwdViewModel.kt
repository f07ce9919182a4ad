/*
 * Runs two account flows, each reporting ResultEvent codes on its own LiveData. authBindEmail
 * sends the email, hashed password and state and feeds signInResult, while checkAccountPassword
 * verifies a password and feeds accountResult. Both MD5-hash the password through Hashing, post
 * 352 before launching the request in viewModelScope, and on failure translate server codes
 * through handleSignInError or handleAccountError, which hold the same code table. A successful
 * sign-in stores the returned user fields in UserInfoStore and posts 512; a successful password
 * check posts 512 directly and then sets 368.
 */
package com.ellerix.main.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api.aimaker.ApiService2
import app.audio.UserInfoStore
import app.events2.ResultEvent
import app.network2.Hashing
import app.res.StringRes
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.UserBean
import kotlinx.coroutines.launch

class CheckExistAccountPwdViewModel : BaseViewModel() {
    val signInResult = MutableLiveData<ResultEvent>()
    val accountResult = MutableLiveData<ResultEvent>()
    fun authBindEmail(email: String, pwd: String, state: String) {
        // The hash is computed before the connectivity check; the request asserts it non-null with
        // !!.
        val encryptPwd = Hashing.md5(pwd)
        if (!isNetConnected) {
            // When offline this returns early through handleSignInError, so signInResult gets the
            // mapped ERROR_CODE_NET state and never 352.
            return handleSignInError(ERROR_CODE_NET)
        }
        signInResult.postValue(ResultEvent(352, 0))
        viewModelScope.launch {
            val service = Api.with(ApiService2::class.java)
            val apiResponse = service.authBindEmail(email, encryptPwd!!, "p100383", state)
            // Success goes to handleSignInSuccess, which posts nothing for a null body; unlike
            // checkAccountPassword, no 368 follows either branch.
            apiResponse.success {
                Log.e("CheckExistAccountPwdVie", "authBindEmail: " + it)
                handleSignInSuccess(it)
            }.error { errorCode, errorMessage ->
                Log.e("CheckExistAccountPwdVie", "authBindEmail: " + errorCode + "," + errorMessage)
                handleSignInError(errorCode)
            }
        }

    }

    fun observeAccount(owner: LifecycleOwner, observer: Observer<ResultEvent>) {
        accountResult.observe(owner, observer)
    }

    fun observeSignIn(owner: LifecycleOwner, observer: Observer<ResultEvent>) {
        signInResult.observe(owner, observer)
    }

    fun checkAccountPassword(email: String, pwd: String) {
        // A password rejected by checkPwd(pwd, false) is reported as 409 with PASSWORD_ERROR
        // through setValue, which must run on the main thread; no request is sent.
        if (!checkPwd(pwd, false)) {
            accountResult.setValue(ResultEvent(409, StringRes.PASSWORD_ERROR))
        } else if (!isNetConnected) {
            handleAccountError(ERROR_CODE_NET)
        } else {
            accountResult.postValue(ResultEvent(352, 0))
            val encryptPwd = Hashing.md5(pwd)
            viewModelScope.launch {
                val service = Api.with(ApiService2::class.java)
                val apiResponse = service.checkPassword(email, encryptPwd!!, "p100383")
                apiResponse.success {
                    accountResult.postValue(ResultEvent(512, 0))
                    Log.e("CheckExistAccountPwdVie", "checkAccountPassword success: " + it)
                }.error { errorCode, errorMessage ->
                    Log.e(
                        "CheckExistAccountPwdVie",
                        "checkAccountPassword: " + errorCode + "," + errorMessage
                    )
                    handleAccountError(errorCode)
                }
                // This runs after either branch has posted its state; viewModelScope uses the main
                // dispatcher, so setValue is allowed here.
                accountResult.value = ResultEvent(368, 0)
            }
        }
    }

    fun handleAccountError(code: Int) {
        // 415 and 414 collapse to 409 with ACCOUNT_FROZEN and ACCOUNT_BANNED, and 209 and 409 both
        // become 409 with PASSWORD_ERROR. 467, 464, 465, 462, 461 and any unlisted code pass
        // through with message 0, for example 414 becomes ResultEvent(409, ACCOUNT_BANNED).
        // handleSignInError repeats this table for signInResult, so a change must be made in both.
        when (code) {
            415 -> {
                accountResult.postValue(ResultEvent(409, StringRes.ACCOUNT_FROZEN))
            }
            467 -> {
                accountResult.postValue(ResultEvent(467, 0))
            }
            209 -> {
                accountResult.postValue(ResultEvent(409, StringRes.PASSWORD_ERROR))
                Log.d("code", "onSignInError: " + code)
            }
            464 -> {
                accountResult.postValue(ResultEvent(464, 0))
            }
            409 -> {
                accountResult.postValue(ResultEvent(409, StringRes.PASSWORD_ERROR))
                Log.d("code", "onSignInError: " + code)
            }
            465 -> {
                accountResult.postValue(ResultEvent(465, 0))
            }
            462 -> {
                accountResult.postValue(ResultEvent(462, 0))
            }
            461 -> {
                accountResult.postValue(ResultEvent(461, 0))
            }
            414 -> {
                accountResult.postValue(ResultEvent(409, StringRes.ACCOUNT_BANNED))
            }
            else -> {
                accountResult.postValue(ResultEvent(code, 0))
            }
        }
    }


    fun handleSignInError(code: Int) {
        // This is the same table as handleAccountError, posting to signInResult; authBindEmail's
        // offline path also lands here.
        when (code) {
            415 -> {
                signInResult.postValue(ResultEvent(409, StringRes.ACCOUNT_FROZEN))
            }
            467 -> {
                signInResult.postValue(ResultEvent(467, 0))
            }
            209 -> {
                signInResult.postValue(ResultEvent(409, StringRes.PASSWORD_ERROR))
                Log.d("code", "onSignInError: " + code)
            }
            464 -> {
                signInResult.postValue(ResultEvent(464, 0))
            }
            409 -> {
                signInResult.postValue(ResultEvent(409, StringRes.PASSWORD_ERROR))
                Log.d("code", "onSignInError: " + code)
            }
            465 -> {
                signInResult.postValue(ResultEvent(465, 0))
            }
            462 -> {
                signInResult.postValue(ResultEvent(462, 0))
            }
            461 -> {
                signInResult.postValue(ResultEvent(461, 0))
            }
            414 -> {
                signInResult.postValue(ResultEvent(409, StringRes.ACCOUNT_BANNED))
            }
            else -> {
                signInResult.postValue(ResultEvent(code, 0))
            }
        }
    }

    fun handleSignInSuccess(signInBean: UserBean?) {
        // A null user body returns without posting, so signInResult keeps the 352 state.
        if (null == signInBean) return
        // The login flag, email, token, account URL and brand id are set first and then saved
        // together by persist(); a null token or URL is stored as "".
        UserInfoStore.setLogin(true)
        UserInfoStore.setEmail(signInBean.email)
        UserInfoStore.setToken(signInBean.token ?: "")
        UserInfoStore.setAccountUrl(signInBean.account_url ?: "")
        UserInfoStore.setSourcesBrandId(signInBean.sources_brand_id)
        UserInfoStore.persist()
        // 512 is posted only after persist() has been called.
        signInResult.postValue(ResultEvent(512, 0))
    }
}
