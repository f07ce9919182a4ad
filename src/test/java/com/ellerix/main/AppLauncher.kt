package com.ellerix.main

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.ui.binding.PlayerItemBinding
import com.ellerix.main.activity.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.AppServer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * The host's part of a start under Robolectric: starts the launcher activity that the manifest
 * names and follows every activity that the app starts in turn, as a device would.
 */
object AppLauncher {

    /** Starts the stand-in server on a free port of this machine and gives the app the setting. */
    fun startServer(): AppServer = AppServer.start(0).also { System.setProperty("ellerix.server", it.url()) }

    /**
     * Starts the launcher and follows the activities the app starts until one whose class is
     * [until] is reached, or until no new activity is started within [waitMillis]. Each screen
     * reached is handed to [onScreen], then to [act] for what a person does there. Returns the
     * last activity reached.
     */
    fun follow(until: String, waitMillis: Long = 20_000, onScreen: (Activity) -> Unit = {}, act: (Activity) -> Unit = {}): Activity {
        val app = RuntimeEnvironment.getApplication()
        installProviders()
        playMediaFiles()
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            onScreen(activity)
            if (type.name == until) return activity
            act(activity)
            intent = nextStarted(activity, waitMillis) ?: return activity
        }
    }

    /**
     * Creates the content providers that the manifest declares (ML Kit's init provider, the file
     * provider), as a device does when the app's process starts; Robolectric leaves them out.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            // ML Kit's context is process-wide: a later test's start in the same JVM finds it made already
            try {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            } catch (e: IllegalStateException) {
                println("  provider ${info.name}: ${e.message}")
            }
        }
    }

    /**
     * Answers for the host's media player, which decodes nothing: a WAV file opens with the length
     * its header gives; any other file, or a missing one, fails as an unreadable one does.
     */
    fun playMediaFiles() {
        val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val file = File(path.get(source) as String)
            val head = if (file.isFile) file.inputStream().use { it.readNBytes(44) } else ByteArray(0)
            val byteRate = if (head.size == 44 && String(head, 0, 4) == "RIFF") ByteBuffer.wrap(head, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int else 0
            val millis = if (byteRate > 0) ((file.length() - 44) * 1000 / byteRate).toInt() else 0
            if (millis > 0) ShadowMediaPlayer.MediaInfo(millis, 0) else null
        }
    }

    /** What a new user does on the welcome screen: ticks the terms box and taps Start. */
    fun agreeAndStart(screen: Activity) {
        if (screen !is WelcomeActivity) return
        val welcome = PlayerItemBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        println("  ticks the terms and taps Start")
        welcome.checkBox.performClick()
        check(welcome.tvStart.isShown && welcome.tvStart.width > 0 && welcome.tvStart.height > 0) { "Start is not shown" }
        welcome.tvStart.performClick()
        idle()
    }

    /** Recreates [activity] as a rotation does; returns the one of its class that the system makes anew. */
    fun <T : Activity> recreate(activity: T): T {
        activity.recreate()
        idle(3000)
        @Suppress("UNCHECKED_CAST")
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it.javaClass == activity.javaClass } as T
    }

    /** Runs the main looper and lets background work land, for about [millis]. */
    fun idle(millis: Long = 200) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until [done] holds, for at most [seconds]. */
    fun waitUntil(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) idle(200)
    }

    /**
     * Waits for the next activity that [activity] starts. Meanwhile a person's answers are given as
     * a device would take them: a dialog the app shows is confirmed, and a permission the app asks
     * the system for is granted.
     */
    private fun nextStarted(activity: Activity, waitMillis: Long): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + waitMillis
        var answered = shadowOf(activity).lastRequestedPermission
        while (System.currentTimeMillis() < end) {
            // the system's permission request (no component) is answered below, not followed
            app.nextStartedActivity?.let { if (it.component != null) return it }
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { dialog ->
                println("  dialog: confirmed")
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                println("  permission: granted ${request.requestedPermissions.joinToString()}")
                app.grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            idle(100)
        }
        return null
    }

    /**
     * The next screen the app started (of [type] when given: the others are passed over), created and
     * resumed as the system would and left to settle for [settleMillis]; null when none came within [waitMillis].
     */
    fun startedOrNull(type: Class<out Activity>? = null, waitMillis: Long = 30_000, settleMillis: Long = 2500): ActivityController<Activity>? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < end) {
            val intent = app.nextStartedActivity?.takeIf { it.component != null }
            if (intent == null) idle(200)
            else if (type == null || intent.component!!.className == type.name) {
                @Suppress("UNCHECKED_CAST")
                return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { idle(settleMillis) }
            }
        }
        return null
    }

    /** The next screen the app started, as [startedOrNull] gives it; one must come. */
    fun started(type: Class<out Activity>? = null, waitMillis: Long = 30_000): Activity =
        checkNotNull(startedOrNull(type, waitMillis)) { "no ${type?.simpleName ?: "screen"} was started in ${waitMillis / 1000} s" }.get()

    /** The Compose nodes (merged, as a person sees them) under [root], laid out afresh. */
    fun nodes(root: View): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        fun views(view: View) {
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                nodes += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(root)
        return nodes
    }

    fun nodes(screen: Activity) = nodes(screen.window.decorView)

    fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Runs the click action of a Compose node, as a tap on it does. */
    fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
    }

    /** Taps the first Compose node of [screen] that shows [text] and takes a click. */
    fun tap(screen: Activity, text: String) =
        tap(nodes(screen).first { node -> node.texts().any { it == text } && SemanticsActions.OnClick in node.config })

    /** The texts that a person sees on the screen of [activity]. */
    fun texts(activity: Activity): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Draws the screen of [activity] into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
