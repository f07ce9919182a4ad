package com.ellerix.main

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import app.audio.UserInfoStore
import app.ui.binding.FormPageBinding
import app.voice.BgmVolumeDialog
import app.voice.ShotsEditDialog
import com.angcyo.tablayout.DslTabLayout
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.activity.aimaker.EncoderImagesActivity
import com.ellerix.main.activity.aimaker.EncoderVideoActivity
import com.ellerix.main.fragment.mine.ShortVideoFragment
import com.ellerix.main.test.StrokeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The editor: a project made from a story is edited, exported and opened again from Mine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditorTest : StandInAppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editsAreKeptImagesExportedAndVideoExportReachesTheEncoder() {
        val main = mainScreen()
        val editor = storyToEditor(main)
        val bean = editor.createVideoBean
        val tabs = editor.findViewById<DslTabLayout>(R.id.dslTabLayout)

        // scene 1's picture redrawn from a changed scene text (shot editing, its picture tab)
        val redraw = redrawDialog(editor)
        redraw.findViewById<EditText>(R.id.etInput).setText("A red fox under the moon")
        val picture = File(bean.images[0].imagePath)
        val drawn = picture.readBytes()
        redraw.findViewById<View>(R.id.tvApply).performClick()
        AppLauncher.waitUntil { !bean.images[0].isLoading() && !picture.readBytes().contentEquals(drawn) }
        assertFalse(picture.readBytes().contentEquals(drawn))
        // its thumbnail shows the redrawn picture, the colour in its file
        val redrawn = BitmapFactory.decodeFile(picture.path).let { it.getPixel(it.width / 2, it.height / 2) }
        // null while the row is rebound and its image not yet set again
        fun thumbnail() = editor.imageFragment.requireView().findViewById<RecyclerView>(R.id.rvImage).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<ImageView>(R.id.image)?.drawable?.toBitmap()?.let { it.getPixel(it.width / 2, it.height / 2) }
        AppLauncher.waitUntil { thumbnail() == redrawn }
        assertEquals(redrawn, thumbnail())

        // another voice, applied to every scene
        tabs.getChildAt(1).performClick()
        AppLauncher.idle(3000)
        tap(editor.getAudioFragment().requireView().findViewById(R.id.rvVoice), 2)
        val voice = editor.getAudioFragment().getSelectAudio()!!.id
        editor.findViewById<View>(R.id.tvVoiceApply).performClick()
        AppLauncher.waitUntil { bean.voicesId == voice }
        assertEquals(voice, bean.voicesId)

        // another music (the first track after the two fixed entries is the project's own, the input screen's default)
        val music = bean.bgmPath
        tabs.getChildAt(3).performClick()
        AppLauncher.idle(3000)
        tap(list(editor.getBgmFragment().requireView()), 3)
        AppLauncher.waitUntil { bean.bgmPath != music }
        assertNotEquals(music, bean.bgmPath)

        // export as images: one image per scene saved to the app's pictures folder
        editor.findViewById<View>(R.id.btnExport).performClick()
        AppLauncher.idle(2000)
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btnExportImage).performClick()
        AppLauncher.idle(1000)
        val images = AppLauncher.started(EncoderImagesActivity::class.java) as EncoderImagesActivity
        val savedText = images.getString(R.string.export_images_saved, bean.scenes.size)
        AppLauncher.waitUntil { AppLauncher.texts(images).contains(savedText) }
        assertTrue(AppLauncher.texts(images).contains(savedText))
        val saved = shadowOf(app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(bean.images.indices.map { "${bean.fileName}_${it + 1}.png" }, saved.map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        assertTrue(saved.all { it.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH) == "Pictures/" + app.applicationInfo.loadLabel(app.packageManager) })
        bean.images.forEachIndexed { i, image ->
            val stored = app.contentResolver.openInputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}"))!!.use { it.readBytes() }
            assertTrue(File(image.imagePath).readBytes().contentEquals(stored))
        }

        // Mine: the saved project opens in the editor with the changes kept
        main.findViewById<View>(R.id.nav_mine).performClick()
        AppLauncher.idle(3000)
        val videos = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShortVideoFragment>().single()
        tap(list(videos.requireView()), 0)
        val reopening = AppLauncher.startedOrNull(AiMakerActivity::class.java)!!
        val reopened = reopening.get() as AiMakerActivity
        AppLauncher.idle(3000)
        val kept = reopened.createVideoBean
        assertEquals("A red fox under the moon", kept.autoCreateScences!![0].text2imagePrompt)
        assertEquals(voice, kept.voicesId)
        assertEquals(bean.bgmPath, kept.bgmPath)

        // video export: a name is needed; then the encoder screen ends in its own failure message
        // here (the FFmpeg stand-in fails every command)
        reopened.findViewById<View>(R.id.btnExport).performClick()
        AppLauncher.idle(2000)
        val export = ShadowDialog.getLatestDialog().window!!.decorView
        export.findViewById<EditText>(R.id.etRename).setText("")
        assertFalse(export.findViewById<View>(R.id.btnExportVideo).isEnabled)
        export.findViewById<EditText>(R.id.etRename).setText("Fox")
        export.findViewById<View>(R.id.btnExportVideo).performClick()
        AppLauncher.idle(1000)
        val video = AppLauncher.started(EncoderVideoActivity::class.java) as EncoderVideoActivity
        val failed = video.getString(R.string.export_failed)
        AppLauncher.waitUntil { AppLauncher.texts(video).contains(failed) }
        assertTrue(AppLauncher.texts(video).contains(failed))
        // the editor, left, is closed by the system (its preview's GL thread told to stop rendering)
        reopening.pause().stop().destroy()
        assertTrue(reopened.isDestroyed)

        // Me → Videos: the row's more icon opens its menu, whose Delete (confirmed) takes the row away
        val rows = list(videos.requireView())
        val count = rows.adapter!!.itemCount
        val more = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMore)
        assertTrue(more.isShown && more.width > 0 && more.height > 0)
        more.performClick()
        AppLauncher.idle(1000)
        tapWord("Delete")
        tapWord("Delete") // the confirmation's
        assertEquals(count - 1, rows.adapter!!.itemCount)
    }

    @Test
    fun pastedStorysRedrawShowsTheScenePromptAndTakesThePriceShown() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "pasted-redraw")
        val editor = storyToEditor(mainScreen(), pasted = true)
        val bean = editor.createVideoBean
        val redraw = redrawDialog(editor)
        // the scene's prompt (the story's scene analysis) to edit, and the price on Apply
        assertTrue(redraw.findViewById<EditText>(R.id.etInput).text.isNotBlank())
        val price = Regex("\\d+").find(redraw.findViewById<TextView>(R.id.tvApply).text)!!.value.toInt()
        val coins = UserInfoStore.getPoints()
        redraw.findViewById<EditText>(R.id.etInput).setText("A green owl on a snowy branch")
        val picture = File(bean.images[0].imagePath)
        val drawn = picture.readBytes()
        redraw.findViewById<View>(R.id.tvApply).performClick()
        AppLauncher.waitUntil { UserInfoStore.getPoints() != coins && !bean.images[0].isLoading() && !picture.readBytes().contentEquals(drawn) }
        assertEquals("A green owl on a snowy branch", bean.scenesPrompts!![0].environment_prompt)
        assertFalse(picture.readBytes().contentEquals(drawn))
        assertEquals(coins - price, UserInfoStore.getPoints())
    }

    @Test
    fun anEffectWhoseFramesWereLeftHalfMadeIsFetchedAgain() {
        val editor = storyToEditor(mainScreen())
        val tabs = editor.findViewById<DslTabLayout>(R.id.dslTabLayout)
        tabs.getChildAt(tabs.childCount - 1).performClick()
        AppLauncher.idle(3000)
        // an earlier load of the first effect stopped while its frames were being made: one background frame
        File(editor.filesDir, "effect/snow/imageBG").apply { mkdirs() }.resolve("frame_001.png").writeBytes(ByteArray(8))
        tap(editor.effectFragment.requireView().findViewById(R.id.homeRecyclerList), 1)
        AppLauncher.idle(2000)
        // the effect's pictures are fetched again to make its frames anew
        assertTrue(File(editor.filesDir, "effect/snow/imageBG.png").isFile)
    }

    /** Scene 1's redraw dialog: its tile tapped (shot editing), the picture tab, Redraw. */
    private fun redrawDialog(editor: AiMakerActivity): View {
        editor.imageFragment.requireView().findViewById<RecyclerView>(R.id.rvImage).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        AppLauncher.idle(1500)
        val shots = editor.supportFragmentManager.fragments.filterIsInstance<ShotsEditDialog>().single().dialog!!.window!!.decorView
        val shotTabs = shots.findViewById<DslTabLayout>(R.id.dslTabLayout)
        assertEquals(2, shotTabs.childCount)
        shotTabs.getChildAt(1).performClick()
        AppLauncher.idle(1000)
        shots.findViewById<View>(R.id.btnCreateImage).performClick()
        AppLauncher.idle(1000)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** Taps the shown word [word] in the dialog on top. */
    private fun tapWord(word: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == word) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertTrue(view.width > 0 && view.height > 0)
        view.performClick()
        AppLauncher.idle(1000)
    }

    /** Home's "AI shorts": a typed story (or, [pasted], the user's own, consistent characters off) through the character and creating screens to the editor. */
    private fun storyToEditor(main: MainActivity, pasted: Boolean = false): AiMakerActivity {
        main.findViewById<View>(R.id.btnCreateVideo).performClick()
        val input = AppLauncher.started(AiCreateInputActivity::class.java) as AiCreateInputActivity
        AppLauncher.idle(3000)
        val form = input.binding as FormPageBinding
        if (pasted) input.findViewById<View>(R.id.radioGeneral).performClick().also { form.swConsistent.isChecked = false }
        form.etText.setText("Anna walked into the dark forest. She found a small red fox. The fox led Anna to a hidden lake. They watched the stars together.")
        AppLauncher.idle(2000)
        form.btnSubmit.performClick()
        var screen: Activity = input
        while (screen !is AiMakerActivity) {
            screen = AppLauncher.started(waitMillis = 120_000)
            // the character screen's Start, once its characters are drawn
            screen.findViewById<View>(R.id.tvStart)?.let { start ->
                val ready = System.currentTimeMillis() + 20_000
                while (!start.isEnabled && System.currentTimeMillis() < ready) AppLauncher.idle(300)
                start.performClick()
            }
        }
        AppLauncher.idle(4000)
        return screen
    }

    private fun list(root: View): RecyclerView =
        if (root is RecyclerView) root else (0 until (root as ViewGroup).childCount).firstNotNullOf { i -> (root.getChildAt(i) as? ViewGroup)?.let { runCatching { list(it) }.getOrNull() } }

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        AppLauncher.idle(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppLauncher.idle(1000)
    }

    @Test
    fun theMusicVolumeSheetOpenWhenTheEditorIsRecreatedCloses() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "volume-sheet")
        val editor = storyToEditor(mainScreen())
        val bean = editor.createVideoBean
        editor.findViewById<DslTabLayout>(R.id.dslTabLayout).getChildAt(3).performClick()
        AppLauncher.idle(3000)
        val music = bean.bgmPath
        tap(list(editor.getBgmFragment().requireView()), 3)
        AppLauncher.waitUntil { bean.bgmPath != music }
        // the chosen track tapped again: its volume sheet
        tap(list(editor.getBgmFragment().requireView()), 3)
        assertTrue(editor.supportFragmentManager.fragments.any { it is BgmVolumeDialog })
        // a rotation: the system makes the editor and its sheet anew, with no caller for the sheet
        assertTrue(AppLauncher.recreate(editor).supportFragmentManager.fragments.none { it is BgmVolumeDialog })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTextStylesWideBorderShowsAroundItsThickBorder() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "wide-border")
        val editor = storyToEditor(mainScreen())
        // a style of three borders: thin black, thick green, wide red (20 px)
        editor.applyFontConfig("""{"font":{"color":"#FFFFFF"},"borders":[{"color":"#000000","width":2,"on":true},""" +
            """{"color":"#00FF00","width":9,"on":true},{"color":"#FF0000","width":20,"on":true}]}""", false)
        AppLauncher.idle(1000)
        val title = editor.findViewById<StrokeTextView>(R.id.tvTitle)
        title.text = "Fox"
        title.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        title.layout(0, 0, title.measuredWidth, title.measuredHeight)
        val drawn = Bitmap.createBitmap(title.width, title.height, Bitmap.Config.ARGB_8888).also { title.draw(Canvas(it)) }
        val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }

        // the thick border is drawn, and the wide border shows outside it
        assertTrue(pixels.count { Color.green(it) > 200 && Color.red(it) < 60 && Color.alpha(it) > 200 } > 0)
        assertTrue(pixels.count { Color.red(it) > 200 && Color.green(it) < 60 && Color.alpha(it) > 200 } > 0)
    }
}
