package com.ellerix.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.aimaker.ApiService2
import app.audio.AppState
import app.audio.UserInfoStore
import app.media.Logger
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.VersionBean
import com.ellerix.main.model.InChineseMainland

/**
 * The main screen's purchase-side checks: mainland China (no sale there), app updates, and the
 * state after a purchase.
 */
class PurchaseViewModel : BaseViewModel() {

    private val mainland = MutableLiveData<InChineseMainland?>()

    fun mainlandLiveData(): LiveData<InChineseMainland?> = mainland

    /** Asks whether this device is in mainland China; the answer goes to [mainlandLiveData]. */
    fun checkMainland() {
        launch {
            Api.with(ApiService2::class.java).checkInChineseMainland().successLac {
                mainland.postValue(it)
            }.error { code, msg ->
                Logger.log("mainland msg = $msg, code = $code")
            }
        }
    }

    /** Looks up the latest version; [callback] gets it only when it differs from [version]. */
    fun checkVersion(context: Context, version: String, callback: (VersionBean) -> Unit) {
        launch {
            Api.with(ApiService2::class.java).fetchVersion(MainViewModel.INFORMATION_SOURCES, UserInfoStore.getLanguage())
                .success {
                    if (it != null && it.ver != null && it.ver != version) callback(it)
                }.error { code, msg ->
                    Logger.log("version msg = $msg, code = $code")
                }
        }
    }

    /** Reloads the user's info after the account or a purchase changed. */
    fun refreshAll() {
        if (!UserInfoStore.isLogin()) return
        launch { loadUserInfo() }
    }

    /** Runs [callback] once if a purchase has just succeeded, clearing that flag. */
    fun afterPay(callback: () -> Unit) {
        if (AppState.isPurchaseSuccess()) {
            AppState.setPurchaseSuccess(false)
            callback()
        }
    }
}
