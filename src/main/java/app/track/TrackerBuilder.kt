/*
 * Collects a host, product key, debug flag and two callbacks through chained setters, then build
 * sends a device-info report followed by install reporting. Setters must run before build, which
 * reads the fields only at that moment. fetchReferrer reads a stored referrer from private
 * preferences, or starts install reporting when none is flagged.
 */
package app.track

import android.content.Context
import android.text.TextUtils
import org.json.JSONObject
import track.install.InstallReporter
import track.report.DeviceInfoReporter

/**
 * The constructor is private, so instances come only from create.
 */
class TrackerBuilder private constructor(private val context: Context) {

    private var debug = false
    private var installCallback: ((Any?, String) -> Unit)? = null
    private var errorCallback: ((Any?, String) -> Unit)? = null
    private var host = ""
    private var productKey = ""

    @Retention(AnnotationRetention.SOURCE)
    annotation class TrackMode {
        /**
         * ERROR is the mode value that build passes to the error callback.
         */
        companion object Modes{
            var INFO = 0
            var SUCCESS = 1
            var ERROR = -1
            var REPORTED = 2
        }
    }

    fun setDebug(enabled: Boolean): TrackerBuilder {
        debug = enabled
        return this
    }

    suspend fun build() {
        // Only zero-length strings fail this check, so a host made of spaces still reaches the
        // reporter. When it fails, the error callback gets ERROR and nothing is thrown.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(productKey)) DeviceInfoReporter(context, debug, errorCallback).report(host, productKey) else errorCallback?.invoke(
            TrackMode.ERROR, "host or product is isBlank!!"
        )

        // Runs after the report check whether that check passed or failed.
        InstallReporter(context, debug, installCallback).install()
    }

    fun setInstallCallback(trackCallBack: (mode: Any?, msg: String) -> Unit): TrackerBuilder {
        this.installCallback = trackCallBack
        return this
    }

    fun setHost(host: String): TrackerBuilder {
        this.host = host
        return this
    }

    fun setProductKey(productKey: String): TrackerBuilder {
        this.productKey = productKey
        return this
    }

    fun setErrorCallback(trackCallBack: (mode: Any?, msg: String) -> Unit): TrackerBuilder {
        this.errorCallback = trackCallBack
        return this
    }

    companion object Factory {
        fun create(context: Context): TrackerBuilder {
            return TrackerBuilder(context)
        }

        /**
         * Returns the stored referrer; if none is stored yet, starts the install
         * reporting and returns an empty object.
         * */
        suspend fun fetchReferrer(context: Context): JSONObject {
            val sp = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)
            val referrer = sp.getString("referrer", "")
            // If the flag is set but the stored string is empty, a default object with utm_source
            // google-play is returned instead.
            if (sp.getBoolean("is_referrer", false)) return JSONObject(referrer?.takeIf { it.isNotEmpty() } ?: """{"utm_source":"google-play"}""")
            InstallReporter(context, false).install()
            // The empty object comes back even after install runs; a stored referrer is only read
            // on a later call.
            return JSONObject()
        }

    }
}
