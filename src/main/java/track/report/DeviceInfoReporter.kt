/*
 * Reports this device's screen density, real screen size in dp and time zone offset to a server in
 * a single GET, and records success in shared preferences. `report` is the entry point: it calls
 * `reportInfo` only when in debug mode or when no earlier success is stored. The outcome of each
 * step goes to the optional callback as a TrackMode value plus a message.
 */
package track.report

import app.track.TrackerBuilder
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import java.io.IOException
import java.math.BigDecimal
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request

internal class DeviceInfoReporter(
    private val context: Context,
    private val debug: Boolean,
    private val callback: ((mode: Int, message: String) -> Unit)?,
) {
    /**
     * Every request goes through ConsoleHttpLogger, which gets the same debug flag as its enabled
     * value.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ConsoleHttpLogger(debug))
        .build()

    /**
     * Holds the "is_report" flag, which `reportInfo` sets only after a reply with code 200 and
     * `report` reads before each attempt.
     */
    private val prefs = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    fun getRealDisplayMetrics(context: Context): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics
    }

    // Real screen size in dp as "width*height"; removeZero rounds each side down to a multiple of 10
    @Suppress("DEPRECATION")
    fun screenResolution(context: Context, removeZero: Boolean = false): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        var width = toDp(context, point.x)
        var height = toDp(context, point.y)
        // With removeZero, a width of 411 dp becomes 410 and 360 stays 360; reportInfo uses the
        // default false, so the exact values are sent.
        if (removeZero) {
            if (width % 10 != 0) {
                width /= 10
                width *= 10
            }
            if (height % 10 != 0) {
                height /= 10
                height *= 10
            }
        }
        return "$width*$height"
    }

    fun log(msg: String) {
        if (!debug) return
        Log.e("Contoso_Track", msg)
    }

    /**
     * Rounds to the nearest dp: 1080 px at density 2.625 gives 411.43, then 411.
     */
    fun toDp(context: Context, px: Int) =
        (px / context.resources.displayMetrics.density).roundToInt()

    /**
     * Passing through the Float's string form avoids binary noise: 2.75f gives "2.75" and 3.0f
     * gives "3".
     */
    fun formatFloat(f: Float) = BigDecimal(f.toString()).stripTrailingZeros().toPlainString()

    suspend fun report(baseUrl: String, productKey: String) {
        // In debug mode the stored flag is ignored, so every call reports again.
        if (debug || !prefs.getBoolean("is_report", false)) {
            try {
                reportInfo(baseUrl, productKey)
            } catch (e: Throwable) {
                log("Contoso Track is report Error,message:[${e.message}] ;\n It Will report again next start up!!")
                callback?.invoke(TrackerBuilder.TrackMode.ERROR, "Contoso Track is report Error,message:[${e.message}] ;\n It Will report again next start up!!")
            }
        } else {
            log("Contoso Track is reported!!")
            callback?.invoke(TrackerBuilder.TrackMode.REPORTED, "Contoso Track is reported!!")
        }
    }

    suspend fun reportInfo(baseUrl: String, productKey: String) {
        var url = baseUrl
        if (url.endsWith("/")) {
            url = url.trimEnd('/')
        }
        // The offset is rawOffset in whole hours, without daylight saving, and integer division
        // truncates: UTC+5:30 is 19800000 ms, which sends 5.
        url += "/app/v1/get_info?product_key=${productKey}&pixel_ratio=${
            formatFloat(
                getRealDisplayMetrics(context).density
            )
        }&screen_resolution=${screenResolution(context)}&timezone_offset=${TimeZone.getDefault().rawOffset / (60 * 60 * 1000)}"
        val request =
            Request.Builder().header("content-type", "application/json;charset=utf-8").url(url)
                .build()
        log("上报完整请求:${url}")
        callback?.invoke(TrackerBuilder.TrackMode.INFO, "上报完整请求:${url}")
        val resp = client.newCall(request).execute()
        val body = resp.body?.string() ?: ""
        // An empty or non-JSON body makes this constructor throw, and report catches that error.
        val json = JSONObject(body)
        val code = json.optInt("code")
        log("上报结果:${body}")
        callback?.invoke(TrackerBuilder.TrackMode.INFO, "上报结果:${body}")
        // Success depends on the "code" field in the JSON body, not on the HTTP status.
        if (code == 200) {
            prefs.edit().putBoolean("is_report", true).apply()
            log("Contoso Track is report Successful!!")
            callback?.invoke(TrackerBuilder.TrackMode.SUCCESS, "Contoso Track is report Successful!!")
            if (debug) {
                log("注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
                callback?.invoke(TrackerBuilder.TrackMode.INFO, "注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
            }
        } else {
            // The server's "msg" becomes the exception message that report passes to the callback
            // as an ERROR.
            throw IOException(json.optString("msg"))
        }
    }

    inner class ConsoleHttpLogger(private val enabled: Boolean) : HttpLogger() {

        override fun logRequest(msg: String) {
            Log.e("Contoso_Track", "http request:\n$msg")
            Log.e("Contoso_Track", "_____________________________________________")
        }

        override fun logResponse(msg: String) {
            Log.e("Contoso_Track", "http response:\n$msg")
            Log.e("Contoso_Track", "_____________________________________________")
        }

        override fun isEnabled(): Boolean {
            return enabled
        }
    }
}
