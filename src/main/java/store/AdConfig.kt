package store

import com.alibaba.fastjson.JSON
import com.ellerix.main.App

/**
 * Ad unit ids, read from the remote "ad_config" entry.
 */
object AdConfig {
    /** Unit id of the app-open ad shown by the splash screen; empty when none is configured. */
    fun openAdUnitId(): String {
        return try {
            val config = App.app.remoteConfig("ad_config")
            if (config.isNullOrEmpty()) "" else JSON.parseObject(config).getString("openAdUnitId") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
