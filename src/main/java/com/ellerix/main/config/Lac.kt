/*
 * Fetches one remote configuration string for a LacKey. It puts the key into a sorted map, signs
 * it, calls fetchConfig, and reads the value stored under that key in the response's data object.
 * Any exception gives an empty string.
 */
package com.ellerix.main.config

import api.aimaker.ApiService2
import app.util.addSignature
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import java.util.TreeMap

@Keep
object Lac {
    suspend fun getConfig(key: LacKey): String {
        val map = TreeMap<String, String>()
        try {
            map["keys"] = key.configKey
            map.addSignature()
            val str =  Api.withOther(ApiService2::class.java).fetchConfig(map)
            // The lookup uses the same keys value that was sent in the request.
            return JSON.parseObject(str).getJSONObject("data").getString(map["keys"])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
