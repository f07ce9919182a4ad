package app.media

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * The app's one debug logger. Every call goes to logcat under a tag (default [Logger.TAG]);
 * the value-returning members log their value and hand it back unchanged, so they can sit
 * inside an expression.
 */
object Logger {

    const val TAG = "NoviAi"

    /** Set from the application's debuggable flag by [initDebugPrint]. */
    @JvmStatic
    var isDebug = true

    @JvmStatic
    fun initDebugPrint(context: Context) {
        isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /** Logs [msg] under [tag] and returns it, so a call can also stand inside an expression. */
    @JvmStatic
    @JvmOverloads
    fun <T> log(msg: T, tag: Any? = TAG): T {
        if (isDebug) Log.d(tag.toString(), msg.toString())
        return msg
    }

    @JvmStatic
    @JvmOverloads
    fun d(msg: Any?, tag: Any? = TAG) {
        log(msg, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(msg: Any?, tag: Any? = TAG) {
        log(msg, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun debugLog(msg: Any?, tag: Any? = TAG) {
        log(msg, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun info(msg: Any?, tag: Any? = TAG) {
        if (isDebug) Log.i(tag.toString(), msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun i(msg: Any?, tag: Any? = TAG) = info(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun logInfo(msg: Any?, tag: Any? = TAG) = info(msg, tag)

    /** Logged whether or not the build is debuggable. */
    @JvmStatic
    @JvmOverloads
    fun logAlways(msg: Any?, tag: Any? = TAG) {
        Log.i(tag.toString(), msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun logMessage(msg: Any?, tag: Any? = TAG) = logAlways(msg, tag)

    @JvmStatic
    @JvmOverloads
    fun warn(msg: Any?, tag: Any? = TAG) {
        Log.w(tag.toString(), msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun w(msg: Any?, tag: Any? = TAG) = warn(msg, tag)

    @JvmStatic
    fun error(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun error(msg: Any?, e: Throwable?) {
        Log.e(TAG, msg.toString(), e)
    }

    @JvmStatic
    fun e(msg: Any?) = error(msg)

    @JvmStatic
    fun e(msg: Any?, e: Throwable?) = error(msg, e)

    @JvmStatic
    fun logError(msg: Any?) = error(msg)

    @JvmStatic
    fun logException(msg: Any?, e: Throwable?) = error(msg, e)

    @JvmStatic
    fun severe(msg: Any?, e: Throwable?) = error(msg, e)

    /** Logs [value] under [tag] and returns it. */
    @JvmStatic
    @JvmOverloads
    fun <T> logWithTag(value: T, tag: Any? = TAG): T = log(value, tag)

    @JvmStatic
    @JvmOverloads
    fun <T> tag(value: T, tag: Any? = TAG): T = logWithTag(value, tag)

    @JvmStatic
    @JvmOverloads
    fun <T> appendKey(value: T, tag: Any? = TAG): T = logWithTag(value, tag)

    @JvmStatic
    @JvmOverloads
    fun <T> getJsonValue(value: T, tag: Any? = TAG): T = logWithTag(value, tag)

    /** Logs a trace point of the calling code. */
    @JvmStatic
    fun trace(msg: Any?) {
        log(msg, "trace")
    }

    // These log a value on its way through and return it as given.
    @JvmStatic
    fun <T> normalize(value: T): T = logWithTag(value, "normalize")

    @JvmStatic
    fun <T> fixPath(value: T): T = logWithTag(value, "fixPath")

    @JvmStatic
    fun <T> encode(value: T): T = logWithTag(value, "encode")

    @JvmStatic
    fun <T> cleanJson(value: T): T = logWithTag(value, "cleanJson")

    @JvmStatic
    fun <T> toMediaUrl(value: T): T = logWithTag(value, "toMediaUrl")
}

/** Logs [msg] under [tag] and returns it. */
fun <T> log(msg: T, tag: Any? = Logger.TAG): T = Logger.log(msg, tag)

/** Logs the receiver under [tag] and returns it, e.g. `"text".logd()` or `value.logd("tag")`. */
fun <T> T.logd(tag: Any? = Logger.TAG): T = Logger.logWithTag(this, tag)

/** Logs [value] under [tag] and returns it. */
fun <T> logWithTag(value: T, tag: Any? = Logger.TAG): T = Logger.logWithTag(value, tag)
