/*
 * Drives the sign-in screens. Email login, registration, third-party login and automatic guest
 * login all call the same API service and report their outcomes as ResultEvent values on one
 * shared LiveData. A successful call ends in saveUser or saveGuestUser, which write the account
 * into UserInfoStore and post code 512. Most failures go through handleResultCode, which maps
 * server codes to event codes and messages. Views subscribe through observeEvent, getEventLiveData
 * or loginAsync. Because every flow shares one LiveData, a new observer first receives the last
 * stored event unless resetEvent cleared it.
 */
package com.ellerix.main.viewmodel

import common.AppInfo
import app.media.Logger
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api.aimaker.ApiService2
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.ThirdLoginBean
import com.ellerix.main.bean.UserBean
import com.ellerix.main.utils.generateGuestName
import app.network2.Hashing
import app.network2.moshi
import app.events2.ResultEvent
import kotlinx.coroutines.launch
import app.res.StringRes
import app.audio.AppState
import app.audio.UserInfoStore
import app.media.encodeXorBase64

class LoginViewModel: BaseViewModel() {

    /**
     * Adds the device uuid and invite code to the provider bean, serializes it with Moshi and
     * encodes it before sending. The reply's is_bind picks the outcome: a null reply posts -1, and
     * "1" posts -100 without saving anything. "2" sets the bind flag and saves the user, which
     * ends in 512. Any other is_bind value posts no event.
     */
    fun thirdPartyLogin(
        provider: String,
        socialAuth: ThirdLoginBean,
        token: String,
        operateType: String,
        invicode: String
    ){

        socialAuth.software_code = UserInfoStore.getPublicInfo().uuid
        socialAuth.invicode = invicode

        Logger.log("socialAuth.toString():"+socialAuth.toString())

        val adapter = moshi.adapter(ThirdLoginBean::class.java)
        val json = adapter.toJson(socialAuth)
        val post_data = (json ?: "").encodeXorBase64()

        // viewModelScope cancels the request when the ViewModel is cleared, and the coroutine
        // resumes on the main thread.
        viewModelScope.launch{
            // the third argument keeps the API's default value
            val result = Api.with(ApiService2::class.java).authLogin(provider, post_data, token = token, operateType = operateType, invicode = invicode)

            result.success { bean->
                Log.e("LoginViewModel", "authLogin: ${bean}", )
                if (bean==null){
                    eventLiveData.postValue(ResultEvent(-1, 0))
                }else{
                    if (bean.is_bind=="1") {
                        eventLiveData.postValue(ResultEvent(-100, 0))// 第三方登录成功，未绑定过邮箱
                    } else if (bean.is_bind=="2") {
                        AppState.setBindFlag(true)
                        saveUser(UserBean(bean.member_id,bean.email,bean.token,bean.account_url, bean.sources_brand_id))
                        // 第三方登录成功，已经绑定过邮箱进行登录逻辑
                    }
                }
            }.error { code, msg ->
                handleResultCode(code)
                Log.e("LoginViewModel", "authLogin:${code},${msg} ", )
            }
        }
    }

    /**
     * Works like DJB2: each step sets seed to seed*33 plus the character code, wrapping on Int
     * overflow. Clearing the sign bit afterwards keeps the result non-negative. For "a":
     * 5381*33+97 = 177670.
     */
    fun stringHash(sKey: String): Long {
        var seed = 5381
        for (i in sKey.indices) {
            seed += (seed shl 5) + sKey[i].code
        }
        seed = seed and Int.MAX_VALUE
        return seed.toLong()
    }



    /**
     * Starts at zero, so the first guest tap always passes the 500 ms check.
     */
    private var lastGuestClickTime: Long = 0L
    private val eventLiveData = MutableLiveData<ResultEvent>()

     fun getEventLiveData()=eventLiveData

    /**
     * Ignores taps that come less than 500 ms after the last accepted one, then tries to log in
     * with a newly generated guest address. The password is the MD5 of stringHash of that address,
     * so it follows from the address alone. If login returns no data, the same credentials are
     * registered. Only a failed registration posts 352.
     */
    fun guestLogin(){
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastGuestClickTime
        if (timeDiff < 500) {
            println("触发频繁")
            return
        }
        println("进入")
        // Updated only when a tap is accepted, so ignored taps don't extend the window.
        lastGuestClickTime = System.currentTimeMillis()
        viewModelScope.launch {
            val guest_email = generateGuestName() + "@guest.com"
            val password = Hashing.md5(stringHash(guest_email).toString())
            val result = Api.with(ApiService2::class.java).login(guest_email, password.toString(), "", "p100383",UserInfoStore.getDeviceId(),AppInfo.versionName(),"4")
            val data = result.data
            // Only the presence of data is checked, so any login failure leads to a registration
            // attempt, whatever its error code.
            if (data != null) {
                saveGuestUser(data)
                Logger.log("登录成功")
            } else {
                Logger.log("登录失败")
                val registerResultBean = Api.with(ApiService2::class.java).register(
                    guest_email,
                    password!!,
                    "Guest",
                    "",
                    "",
                    "p100383",
                    UserInfoStore.getDeviceId(),
                    UserInfoStore.getDeviceId(),
                    AppInfo.versionName(),
                    "android",
                    ""
                )
                if (registerResultBean.data != null){
                    Logger.log("注册成功")
                    saveGuestUser(registerResultBean.data!!)
                }else{
                    Logger.log("注册失败")
                    eventLiveData.postValue(ResultEvent(352, 0))
                }
            }
        }
    }

    /**
     * The observer stays attached for the owner's lifecycle and receives the currently stored
     * event as soon as it becomes active.
     */
    fun observeEvent(owner: LifecycleOwner,observer: Observer<ResultEvent?>){
        eventLiveData.observe(owner, observer)
    }

    /**
     * Validation failures use setValue, so the caller must be on the main thread. A missing
     * connection is reported through handleResultCode with ERROR_CODE_NET.
     */
    fun login(email: CharSequence?, password: CharSequence?) {
        if (!checkEmail(email) || !checkPwd(password, false)) {
            eventLiveData.value = ResultEvent(409, StringRes.LOGIN_ERROR)
            return
        }
        if (!isNetConnected) {
            handleResultCode(ERROR_CODE_NET)
            return
        }

        viewModelScope.launch {
            eventLiveData.postValue(ResultEvent(352, 0))
            Hashing.md5(password.toString()).let {
                val result = Api.with(ApiService2::class.java).login(
                    email.toString(),
                    it!!,
                    "",
                    "p100383",
                    UserInfoStore.getDeviceId(),
                    AppInfo.versionName(), "4"
                )
                result.success {
                    bean -> run {
                    saveUser(bean!!)
                }
                }.error {code,_ ->
                    handleResultCode(code)
                }
                // This is set directly, while the events from saveUser or handleResultCode were
                // only posted. So observers see 368 first, and the posted event arrives afterwards
                // and stays as the stored value.
                eventLiveData.value = ResultEvent(368, 0)
            }
        }
    }


    /**
     * Maps server codes to an event code and a message. For example, 414 becomes ResultEvent(409,
     * PASSWORD_ERROR), and both 406 and 412 become event code 412. Unlisted codes, including
     * ERROR_CODE_NET, are passed through unchanged with message 0.
     */
    fun handleResultCode(code : Int){
        when(code){
            406 -> eventLiveData.postValue(ResultEvent(412,
                StringRes.SERVER_ERROR_406
            )
            )
            412 -> eventLiveData.postValue(ResultEvent(412,
                StringRes.EMAIL_INVALID
            )
            )
            410 -> eventLiveData.postValue(ResultEvent(410,
                StringRes.ACCOUNT_LOCKED
            )
            )
            414 -> eventLiveData.postValue(ResultEvent(409,
                StringRes.PASSWORD_ERROR
            )
            )
            415 -> eventLiveData.postValue(ResultEvent(409,
                StringRes.SERVER_ERROR_415
            )
            )
            209, 409 ->{
                eventLiveData.postValue(ResultEvent(409,
                    StringRes.LOGIN_ERROR
                )
                )
                Log.d("code", "onSignInError: $code")
            }
            else -> eventLiveData.postValue(ResultEvent(code, 0))
        }
    }

    /**
     * Identical to saveUser except that the guest flag is set to true. Both post 512 once the
     * account is stored.
     */
    fun saveGuestUser(bean: UserBean) {
        UserInfoStore.setLogin(true)
        UserInfoStore.setEmail(bean.email)
        UserInfoStore.setToken(bean.token ?: "")
        UserInfoStore.setAccountUrl(bean.account_url ?: "")
        UserInfoStore.setSourcesBrandId(bean.sources_brand_id)
        UserInfoStore.persist()
        UserInfoStore.setGuest(true)
        eventLiveData.postValue(ResultEvent(512, 0))
    }
    fun saveUser(bean: UserBean) {
        UserInfoStore.setLogin(true)
        UserInfoStore.setEmail(bean.email)
        UserInfoStore.setToken(bean.token ?: "")
        UserInfoStore.setAccountUrl(bean.account_url ?: "")
        UserInfoStore.setSourcesBrandId(bean.sources_brand_id)
        UserInfoStore.persist()
        UserInfoStore.setGuest(false)
        eventLiveData.postValue(ResultEvent(512, 0))
    }

    fun register(
        email: CharSequence?,
        password: CharSequence?,
        firstName: String,
        lastName: String,
        invicode: String,
        invitationCode: CharSequence?
    ) {
        // The checks run in order: email, then password, then connectivity. Each one stops the
        // call with its own event before any request is made.
        if (!checkEmail(email)) {
            eventLiveData.postValue(ResultEvent(412, StringRes.EMAIL_INVALID))
            return
        }
        if (!checkPwd(password, true)) {
            eventLiveData.postValue(ResultEvent(409, StringRes.PASSWORD_ERROR))
            return
        }
        if (!isNetConnected) {
            handleResultCode(ERROR_CODE_NET)
            return
        }
        viewModelScope.launch {
            Hashing.md5(password.toString()).let {
                eventLiveData.postValue(ResultEvent(352, 0))
                val result = Api.with(ApiService2::class.java).register(
                    email.toString(),
                    it!!,
                    lastName,
                    firstName,
                    "",
                    "p100383",
                    UserInfoStore.getDeviceId(),
                    UserInfoStore.getDeviceId(),
                    AppInfo.versionName(),
                    "android",
                    invicode
                )
                result.success {
             bean -> run {
                    saveUser(bean!!)
                }
                }.error {code,_ ->
                    if (406 == code) {
                    eventLiveData.postValue(ResultEvent(410, StringRes.SERVER_ERROR_406))
                    }
                    else
                        handleResultCode(code)
                }
                // As in login, this synchronous 368 reaches observers before the event posted by
                // saveUser or the error branch.
                eventLiveData.value = ResultEvent(368, 0)
            }
        }
    }

    companion object

    /** Drops the last login event, so a new observer only hears the next one. */
    fun resetEvent() {
        eventLiveData.value = null
    }

    /** Logs in as a guest; [callback] gets the next login event (code 512 once logged in). */
    fun loginAsync(owner: LifecycleOwner, callback: (ResultEvent) -> Unit) {
        // Removes itself on the first non-null event, so the callback runs at most once. Null
        // values, such as the one left by resetEvent, are skipped.
        val observer = object : Observer<ResultEvent?> {
            override fun onChanged(value: ResultEvent?) {
                value ?: return
                eventLiveData.removeObserver(this)
                callback(value)
            }
        }
        // Clears the stored event before observing. Otherwise the new observer would receive the
        // previous event at once and return before the guest login finishes.
        resetEvent()
        eventLiveData.observe(owner, observer)
        // If guestLogin ignores this call because of the 500 ms gap, it posts nothing, and the
        // callback waits for the next event from any flow.
        guestLogin()
    }
}
