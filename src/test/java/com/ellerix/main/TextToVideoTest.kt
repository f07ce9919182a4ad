package com.ellerix.main

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.audio.UserInfoStore
import com.ellerix.main.AppLauncher.nodes
import com.ellerix.main.AppLauncher.started
import com.ellerix.main.AppLauncher.tap
import com.ellerix.main.AppLauncher.texts
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.Text2VideoInfo
import com.ellerix.main.fragment.ClipFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import pc.VideoListViewModel
import java.io.File
import java.net.URL

/**
 * Text to video, from Home's "Text to video" entry: a typed prompt with a duration and a
 * ratio spends the coins the button shows and creates a job on the stand-in, which the Clip tab
 * lists done with its video; of two such, one is deleted through its menu and the other saved to
 * Downloads from its preview; an empty prompt is refused; too few coins lead to the purchase page.
 * The Compose screens are driven through their semantics actions (what a tap or typing runs).
 */
@RunWith(RobolectricTestRunner::class)
class TextToVideoTest : StandInAppTest() {

    @Test
    fun typedPromptsSpendTheCoinsShownAndTheClipTabListsTheirVideosDoneToDeleteOrSave() {
        val main = mainScreen()
        val coins = UserInfoStore.getPoints()
        val screen = textToVideo(main)
        type(screen, "A red fox runs through snow")
        tap(screen, "9:16")
        val cost = createButton(screen).texts().single().substringAfterLast(' ').toInt()
        tap(createButton(screen))
        AppLauncher.idle(3000)

        assertEquals(coins - cost, UserInfoStore.getPoints())
        assertTrue(screen.isFinishing)
        textToVideo(main).let { type(it, "A whale sings at dawn"); tap(createButton(it)); AppLauncher.idle(3000) }
        val list = clipTab(main)
        repeat(40) { if (list.finished.value.count { it.isSuccess } < 2) AppLauncher.idle(250) }
        val video = list.finished.value.single { it.params.params?.prompt == "A red fox runs through snow" }
        assertTrue(video.isSuccess)
        assertEquals("ftyp", String(URL(video.video).readBytes(), 4, 4))
        // two creations fit the first page: the list's footer asks for no page past the last
        assertEquals(1, list.pagingState.page)

        // The menu is a Compose Popup, which asks for every frame to follow its anchor; Robolectric
        // answers a frame request at once by default, so the main looper would never idle.
        ShadowChoreographer.setPaused(true)
        // the creations' tiles, each with its More icon inside, newest first: the whale's is deleted
        val tiles = { nodes(main).filter { node -> SemanticsActions.OnClick in node.config && node.children.any { SemanticsActions.OnClick in it.config } } }
        tap(tiles()[0].children.single())
        tap(windowNodes().single { node -> node.texts() == listOf("Label") && SemanticsActions.OnClick in node.config })
        tap(windowNodes().single { node -> node.texts() == listOf("Confirm") && SemanticsActions.OnClick in node.config })
        AppLauncher.idle(1000)
        assertEquals(listOf(video.id), list.finished.value.map { it.id })
        // a list loaded afresh from the stand-in
        val reloaded = VideoListViewModel().also { AppLauncher.idle(1000) }
        assertEquals(listOf(video.id), reloaded.finished.value.map { it.id })

        // the fox's video saved from its preview
        tap(tiles().single())
        val preview = started()
        Robolectric.buildContentProvider(MediaDownloads::class.java).create(MediaStore.AUTHORITY)
        tap(preview, "Download")
        AppLauncher.idle(2000)
        assertEquals("Save success", ShadowToast.getTextOfLatestToast())
        val saved = File(Environment.getExternalStorageDirectory(), "Download/NoviAI").listFiles()!!.single()
        assertArrayEquals(URL(video.video).readBytes(), saved.readBytes())
    }

    @Test
    fun anEmptyPromptIsRefused() {
        val screen = textToVideo(mainScreen())
        assertTrue(SemanticsProperties.Disabled in createButton(screen).config)
        type(screen, "A castle in the clouds")
        assertTrue(SemanticsProperties.Disabled !in createButton(screen).config)
    }

    @Test
    fun tooFewCoinsLeadToThePurchasePage() {
        val main = mainScreen()
        val coins = UserInfoStore.getPoints()
        val screen = textToVideo(main)
        type(screen, "A castle in the clouds")
        tap(screen, "8s")
        tap(screen, "720P")
        assertTrue(coins < createButton(screen).texts().single().substringAfterLast(' ').toInt())
        tap(createButton(screen))

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(next)
        assertTrue(next.component!!.className, next.component!!.className in
            listOf(BuyProduct0826Activity::class.java.name, BuyProductMergeActivity::class.java.name))
        assertEquals(coins, UserInfoStore.getPoints())
    }

    /** Home's "Text to video" entry, and the screen it starts. */
    private fun textToVideo(main: MainActivity): Activity {
        main.findViewById<View>(R.id.tvText2video).performClick()
        return started()
    }

    /** The Clip tab of the main screen, and its creations list. */
    private fun clipTab(main: MainActivity): VideoListViewModel {
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_clip
        AppLauncher.idle(1000)
        val clip = main.supportFragmentManager.fragments.flatMap { listOf<Fragment>(it) + it.childFragmentManager.fragments }.first { it is ClipFragment }
        return ViewModelProvider(clip)[VideoListViewModel::class.java]
    }

    /** The nodes of every window: a popup or a dialog has a window of its own. */
    private fun windowNodes() = WindowManagerGlobal.getInstance().let { windows -> windows.viewRootNames.flatMap { nodes(windows.getRootView(it)) } }

    private fun createButton(screen: Activity) =
        nodes(screen).single { node -> node.texts().any { it.startsWith("Create with coin") } && SemanticsActions.OnClick in node.config }

    /** Types [text] into the prompt field through its set-text action, as the keyboard does. */
    private fun type(screen: Activity, text: String) {
        nodes(screen).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppLauncher.idle(300)
    }

    /**
     * The device's media store, for the Downloads collection (any file under Download/): a row is the
     * file at its relative path on the external storage. Robolectric's own FakeMediaProvider takes a
     * video only under DCIM, Movies or Pictures, whatever the collection.
     */
    class MediaDownloads : ContentProvider() {
        private val files = HashMap<Uri, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, files.size + 1L).also {
            files[it] = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaColumns.RELATIVE_PATH) + "/" + values.getAsString(MediaColumns.DISPLAY_NAME))
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri).apply { parentFile!!.mkdirs() }, ParcelFileDescriptor.parseMode(mode))
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (files.remove(uri)?.delete() == true) 1 else 0
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun aStoredTextToVideoJobIsFoundByItsState() {
        val dao = NoviAiDatabase.getDatabase(RuntimeEnvironment.getApplication()).text2VideoDao()
        var found = listOf<Text2VideoInfo>()
        // Room refuses the main thread
        Thread {
            dao.insert(Text2VideoInfo("41").apply { createState = Text2VideoInfo.Text2VideoCreate.CREATING; userId = "u1" })
            found = dao.queryByState(Text2VideoInfo.Text2VideoCreate.CREATING, "u1")
        }.run { start(); join() }

        assertEquals(listOf("41"), found.map { it.taskId })
    }
}
