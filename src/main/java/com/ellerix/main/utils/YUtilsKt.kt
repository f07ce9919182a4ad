/*
 * Collects top-level helpers for views, permissions, JSON parsing, device ids and error handling.
 * The click helpers share the global lastClickTime and lastClickViewId, so setClick debounces
 * repeated taps across every view that uses it. The click-scale overloads either fire performClick
 * themselves or route the tap through setClick. deviceUid prefers ANDROID_ID and otherwise
 * persists a random id as a directory name, and androidIdSource recomputes it on every read.
 * tryRun and execSafely turn thrown errors into an ErrorHolder or drop them.
 */
package com.ellerix.main.utils

import app.media.log
import app.media.SignatureHelper
import app.media.logd
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.media.AppConfig
import app.media.ErrorHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellerix.main.App
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URLDecoder
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reified T lets the anonymous TypeToken capture the full generic type, such as a List of
 * beans, which a plain class literal would erase. Null input and any parse exception both yield
 * null, the latter after printing the stack trace.
 */
@Keep
inline fun <reified T> String?.toJSONBean(): T? {
    if (this == null) return null
    return try {
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The touch listener returns true, which consumes every event, so the view's normal click
 * detection never runs and ACTION_UP calls performClick to fire the OnClickListener by hand.
 */
fun View.addClickScale(scale: Float = 0.9f, duration: Long = 150) =
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> {
                this@addClickScale.animate().scaleX(1f).scaleY(1f)
                    .setDuration(duration)
                    .start()
            }
            MotionEvent.ACTION_DOWN -> {
                this@addClickScale.animate().scaleX(scale).scaleY(scale)
                    .setDuration(duration)
                    .start()
            }
            MotionEvent.ACTION_UP -> {
                this@addClickScale.animate().scaleX(1f).scaleY(1f)
                    .setDuration(duration)
                    .start()
                this@addClickScale.performClick()
            }
        }
        true
    }
    
/**
 * Same scaling as the other overload, but the click listener is installed through setClick, so
 * func is subject to the shared debounce.
 */
fun View.addClickScale(scale: Float = 0.9f, duration: Long = 150, func: () -> Unit){
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> {
                this@addClickScale.animate().scaleX(1f).scaleY(1f)
                    .setDuration(duration)
                    .start()
            }
            MotionEvent.ACTION_DOWN -> {
                this@addClickScale.animate().scaleX(scale).scaleY(scale)
                    .setDuration(duration)
                    .start()
            }
            MotionEvent.ACTION_UP -> {
                this@addClickScale.animate().scaleX(1f).scaleY(1f)
                    .setDuration(duration)
                    .start()
                this@addClickScale.performClick()
            }
        }
        true
    }
    setClick { func.invoke() }
}

/**
 * Single shared instance used by toJSONBean.
 */
val gson = Gson()

/**
 * Process-wide state read and written by setClick, shared by all views rather than kept per view.
 */
var lastClickTime: Long = 0L
var lastClickViewId: Int = 0
/**
 * Window in milliseconds within which a second click on the same view id is dropped.
 */
var clickInterval: Long = 500
/**
 * Runs before ck on each accepted click, and is skipped for dropped ones.
 */
var clickHook: () -> Unit = {}

val androidIdSource: String
    get() = deviceUid().logd("fromAndroidId")

// Uses ANDROID_ID when available, otherwise a random id persisted as a directory name.
fun deviceUid(): String {
    // Any failure, including file errors, falls to the catch, which returns a fresh random hash
    // that is not stored, so it differs on each such call.
    try {
        val androidId = Settings.Secure.getString(App.context.contentResolver, "android_id")
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        val dir = File(AppConfig.uidDirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Reuses an id persisted by an earlier run as a directory whose name starts with the
        // prefix, the id being the remainder of that name.
        val found = dir.list()?.firstOrNull { it.startsWith("novi_ai_uid_") }
        if (found == null) {
            log("find == null?????????????")
            // Time plus a random double is hashed so two installs are unlikely to collide.
            val uid = SignatureHelper.md5Hex("${System.currentTimeMillis()}${Math.random()}")
            File(dir.absolutePath + "/novi_ai_uid_" + uid).mkdirs()
            return uid
        }
        log("find != null?????????????")
        return found.replace("novi_ai_uid_", "")
    } catch (e: Throwable) {
        log("find errrr ?????????????")
        e.printStackTrace()
        return SignatureHelper.md5Hex("${System.currentTimeMillis()}${Math.random()}")
    }
}

fun View.setClick(ck: () -> Unit = {}) {
    this.setOnClickListener { v ->
        val now = System.currentTimeMillis() // 当前时间
        val lastClick = lastClickTime
        // With lastClickTime 1000 and a click at 1300, 1000 >= 800 holds, so the click is dropped.
        // Dropped clicks leave lastClickTime unchanged, so a click at 1600 passes. A different
        // view id always passes.
        if (lastClick >= now - clickInterval && lastClickViewId == id) {
            "Frequent operation!".logd("click")
            return@setOnClickListener
        }
        clickHook.invoke()
        ck.invoke()
        // Recorded only after ck succeeds, so if ck throws, the next click is not debounced.
        lastClickTime = now
        lastClickViewId = id
    }
}

fun Boolean?.isTrue(): Boolean = this ?: false

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun Activity.hasMediaPermission(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_MEDIA_VIDEO
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}

fun File.ensureDir() {
    if (!exists()) {
        mkdirs()
    }
}

/**
 * The parent is created only when the file itself is missing.
 */
fun File.ensureParentDir() {
    if (!exists()) {
        parentFile?.mkdirs()
    }
}

fun Activity.requestNotificationPermission(context: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(
            context,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            100
        )
    } else {
        // Below API 33, notifications have no runtime permission, so the user is sent to the app's
        // notification settings instead.
        openNotificationSettings(this)
    }
}
fun openNotificationSettings(context:Context){
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.putExtra("app_package", context.packageName)
    intent.putExtra("app_uid", context.applicationInfo.uid)
    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
    context.startActivity(intent)
}
fun Activity.requestStoragePermission(context: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(
            context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO), 100
        )
    } else {
        ActivityCompat.requestPermissions(
            context,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            100
        )
    }
}

fun View.setVisible(visible: Boolean = true) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun Double.formatTwoDecimals(): String {
    // The integer part keeps at least one digit and the fraction exactly two, so 0.5 becomes
    // "0.50" and 3.14159 becomes "3.14". The separator follows the default locale.
    return DecimalFormat("######0.00").format(this).toString()
}

fun notificationsEnabled(context: Context): Boolean {
    val manager = NotificationManagerCompat.from(context)
    return manager.areNotificationsEnabled()
}

fun String.toSpanned(): Spanned {
    return Html.fromHtml(this)
}

/**
 * runCatching catches any Throwable, and the holder carries it, or null on success.
 */
fun tryRun(exec: () -> Unit): ErrorHolder = runCatching {
    exec()
}.let { ErrorHolder(it.exceptionOrNull()) }

fun Throwable.stackTraceString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    try {
        // The trace is read from the StringWriter before finally closes the PrintWriter.
        printStackTrace(pw)
        return sw.toString()
    } finally {
        pw.close()
    }
}

/**
 * The one-argument decode uses the platform default charset and turns '+' into a space.
 */
fun String.urlDecoded(): String = URLDecoder.decode(this)

fun placeholder(exec: () -> Unit) {
    // Intentionally does nothing with the block.
}

fun FragmentActivity.launchOnMain(block: () -> Unit) {
    // The block runs on the main thread in lifecycleScope, so it is cancelled if the activity is
    // destroyed before it starts.
    lifecycleScope.launch(Dispatchers.Main) {
        block.invoke()
    }
}

fun execSafely(exec: () -> Unit) {
    // The returned ErrorHolder is discarded, so any exception from exec is swallowed silently.
    tryRun { exec() }
}
