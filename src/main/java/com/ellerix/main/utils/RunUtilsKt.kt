package com.ellerix.main.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.AppConfig
import app.media.ClickUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private val backgroundExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

/** Runs [block] on the main thread: at once when called there, otherwise posted to it. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

/**
 * Runs [block] on a background thread. An exception it throws is printed and handed to the
 * handler given to [BackgroundTask.handle] (on the main thread), if any.
 */
fun runInBackground(block: () -> Unit): BackgroundTask {
    val task = BackgroundTask()
    backgroundExecutor.execute {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            task.fail(e)
        }
    }
    return task
}

class BackgroundTask {
    private var error: Throwable? = null
    private var handler: ((Throwable?) -> Unit)? = null

    /** [exec] runs on the main thread once the block has thrown; never when it succeeds. */
    fun handle(exec: (Throwable?) -> Unit) {
        val e = synchronized(this) {
            handler = exec
            error
        }
        if (e != null) runOnMainThread { exec(e) }
    }

    internal fun fail(e: Throwable) {
        val callback = synchronized(this) {
            error = e
            handler
        }
        if (callback != null) runOnMainThread { callback(e) }
    }
}

/** Runs [block] on the main thread after [delayMillis]. */
fun runDelayed(delayMillis: Long = 1000L, block: () -> Unit) {
    mainHandler.postDelayed({ block() }, delayMillis)
}

/** Runs [block] only in a debug build. */
fun runDebug(block: () -> Unit) {
    if (AppConfig.isDebug) block()
}

/**
 * Launches [block] in the owner's lifecycle scope (cancelled with it) on [dispatcher]; an
 * exception or error (a native library that isn't there) is printed rather than thrown.
 */
fun launchSafely(
    owner: LifecycleOwner,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = owner.lifecycleScope.launch(dispatcher) {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/** Runs [block] unless it comes within 500 ms of the last click. */
fun ifNotFastClick(block: () -> Unit) {
    if (!ClickUtils.isFastClick()) block()
}

fun Activity.hasRecordPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED

/** A new random name for a guest account. */
fun generateGuestName(): String = UUID.randomUUID().toString().replace("-", "").take(16)

/** Html text with its newlines kept as line breaks. */
fun String.formatText(): Spanned = replace("\n", "<br>").toSpanned()
