/*
 * Fetches the logged-in user's permissions and submits subscription cancellations through
 * ApiService2, signing each request with the current millisecond time. fetchPermissions keeps only
 * active entries and runs them through processPermissions, which writes the chosen permission and
 * flags into UserInfoStore, before publishing them on permissionsLiveData. cancelSubscribe reports
 * its outcome as a CancelState on cancelStateLiveData. Both requests run in viewModelScope and are
 * cancelled when the view model is cleared.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.aimaker.ApiService2
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.PermissionBean
import app.audio.AppState
import app.audio.SkuConfig
import app.audio.UserInfoStore
import app.events2.CancelState
import kotlinx.coroutines.launch
import app.media.SignatureHelper

class PermissionViewModel : BaseViewModel() {
    /**
     * Status codes placed in CancelState: 0 means the cancellation succeeded and 1 means it
     * failed.
     */
    var cancelSuccessCode = 0
    val cancelFailCode = 1
    val permissionsLiveData = MutableLiveData<List<PermissionBean>>()
    val cancelStateLiveData = MutableLiveData<CancelState>()
    private val extraLiveData = MutableLiveData<Any?>()

    /**
     * Lazy, so SkuConfig is first read when processPermissions runs.
     */
    val skuIds: Array<String> by lazy { arrayOf(SkuConfig.monthSku, SkuConfig.yearSku, SkuConfig.extraSku) }

    fun cancelSubscribe(skuId: String, code: String) {
        // The same time string is both signed and sent, so it is captured once.
        val time = System.currentTimeMillis()
        val sign = SignatureHelper.memberSign(time.toString())
        viewModelScope.launch {
            val api = Api.with(ApiService2::class.java)
            val result = api.unsubscribe(skuId, code, "1", "p100383", sign, UserInfoStore.getCoinUserId(), UserInfoStore.getToken(), time.toString())
            result.success {
                cancelStateLiveData.value = CancelState(cancelSuccessCode, "")
            }.error { _, msg ->
                cancelStateLiveData.value = CancelState(cancelFailCode, msg)
                Logger.log("取消订阅失败")
            }
        }
    }

    fun fetchPermissions() {
        // Without a login nothing is requested, and permissionsLiveData keeps its previous value.
        if (!UserInfoStore.isLogin()) return
        val time = System.currentTimeMillis()
        val sign = SignatureHelper.memberSign(time.toString())
        viewModelScope.launch {
            val api = Api.with(ApiService2::class.java)
            val result = api.permissions(
                UserInfoStore.getToken(), time.toString(), sign, "p100383", UserInfoStore.getCoinUserId()
            )
            result.success { data ->
                val permissions = data.filter { it.isActive() }
                // For example, active license_ids [3, 3] or an empty list mark permissions loaded,
                // but [3, 6] does not.
                if (permissions.isEmpty() || permissions.all { it.license_id == "3" }) {
                    UserInfoStore.markPermissionsLoaded()
                }
                // Runs before publishing, so UserInfoStore is already updated when observers
                // receive the list.
                processPermissions(permissions)
                permissionsLiveData.value = permissions
            }.error { _, _ ->
                Logger.log("获取个人权益失败")
            }
        }
    }

    // Chooses the permission to keep as selected and updates the stored membership flags.
    private fun processPermissions(list: List<PermissionBean>) {
        try {
            val match = list.find {
                val skuId = it.self_data?.firstOrNull()?.f_sku_id
                // A null SKU matches neither test; the first match wins over the failure-time
                // ordering below.
                skuId in skuIds || skuId == "6014843"
            }
            if (match != null) {
                val f_sku_id = match.self_data?.firstOrNull()?.f_sku_id
                // Copies the self_data SKU into sku_id, so the stored permission carries it.
                match.sku_id = f_sku_id
                UserInfoStore.setPermission(match)
                UserInfoStore.setTestType(true)
                return
            }

            // Latest failure time first
            val sorted = list.filter { it.license_id != "3" }
                .sortedWith<PermissionBean> { a, b: PermissionBean -> compareValues(b.failure_time, a.failure_time) }

            var selected = sorted.firstOrNull()
            // For example, sorted [A(license 6, month SKU), B(year SKU)] selects B; a yearly entry
            // whose sku_id is "0" gets yearSku written in.
            if (selected?.license_id == "6") {
                val yearlyMatch = sorted.firstOrNull {
                    it.sku_id == SkuConfig.yearSku || it.self_data.getOrNull(0)?.f_sku_id == SkuConfig.yearSku
                }
                if (yearlyMatch?.sku_id == "0") yearlyMatch.sku_id = SkuConfig.yearSku
                if (yearlyMatch != null) selected = yearlyMatch
            }

            // True if any entry, license "3" included, has a sku_id other than coin100Sku; an
            // empty list gives false.
            val isType = list.any { it.sku_id != SkuConfig.coin100Sku }
            UserInfoStore.setTestType(isType)
            UserInfoStore.setHasPermissions(list.isNotEmpty())
            if (selected != null) UserInfoStore.setPermission(selected)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
