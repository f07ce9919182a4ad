/*
 * Fetches the first page of background-music entries from the role API and merges it into the
 * local bgm table. The request parameters are put into a sorted TreeMap and signed with
 * LocaleHelper.signMap. The "data" node of the response is parsed with gson into BGMDataBeans, and
 * each remote entry is matched by bid against every stored row. Matched rows are updated in place
 * and saved; entries with no match are inserted. Request errors are only logged.
 */
package com.ellerix.main.viewmodel

import app.imageloader.toJsonString
import app.media.Logger
import app.media.LocaleHelper
import api.aimaker.RoleApi
import com.ellerix.main.utils.gson
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.BGMDataBeans
import com.ellerix.main.db.simple.db
import java.util.TreeMap

class BgmSyncViewModel : BaseViewModel() {
    fun sync() {
        launch {
            // Each value sent is read back from this map, so the signed values and the sent values
            // are the same.
            val params = TreeMap<String, String>()
            // Unix seconds, for example 1700000000123 ms becomes "1700000000".
            params["timestamp"] = "${System.currentTimeMillis() / 1000}"
            params["page"] = "1"
            // Only page 1 is requested, so entries past the first 200 are not synced by this call.
            params["per_page"] = "200"
            Api.withOther(RoleApi::class.java).getBgm(
                timestamp = params["timestamp"] ?: "",
                page = params["page"] ?: "",
                perPage = params["per_page"] ?: "",
                sign = LocaleHelper.signMap(params)
            ).successLac(
                { json ->
                    Logger.log(json ?: "null")
                    val data = JSON.parseObject(json).getString("data")
                    Logger.log("新增bgm " + "bgmJson")
                    val beans: BGMDataBeans? =
                        gson.fromJson<BGMDataBeans>(
                            data,
                            BGMDataBeans::class.java
                        )
                    // The table is loaded once, and each remote entry is then looked up with a
                    // linear search over this list.
                    val localBgmInfo = db.bgmInfoDao().queryAll()
                    Logger.log("新增bgm " + "bgmJson11")
                    // If gson yields null, nothing is written.
                    beans?.forEach { remote ->
                        val existingInfo = localBgmInfo.find { it.bid == remote.bid }
                        // If several local rows share a bid, find returns the first one.
                        if (existingInfo != null) {
                            existingInfo.update(remote)
                            db.bgmInfoDao().update(existingInfo)
                        } else {
                            Logger.log("新增bgm " + remote.toJsonString())
                            Logger.log("新增 existingInfo bgm " + existingInfo?.toJsonString())
                            // The local list is not reloaded after an insert, so a bid that
                            // appears twice in one response is inserted twice.
                            db.bgmInfoDao().insert(remote.createBgmInfo())
                        }
                    }
                }
            ).error(
                { code, msg ->
                    Logger.log("msg = $msg ,code = $code")
                }
            )
        }
    }
}
