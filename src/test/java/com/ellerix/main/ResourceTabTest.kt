package com.ellerix.main

import android.app.Activity
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.voice.NovelLangDialog
import app.voice.ResourceApplyDialog
import com.ellerix.aimaker.test.model.EffectBeans
import com.ellerix.main.AppLauncher.nodes
import com.ellerix.main.AppLauncher.tap
import com.ellerix.main.AppLauncher.texts
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.fragment.ResourceFragment
import com.ellerix.main.fragment.resource.EffectFragment
import com.ellerix.main.fragment.resource.HotFragment
import com.ellerix.main.fragment.resource.NovelFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The Resource tab to a story: a novel of the chosen language, one of its chapters and
 * "make a video" fill the story field; an effect applied from its page and a Hot text style reach the story input.
 * The Compose screens are driven through their semantics actions (what a tap on them runs).
 */
@RunWith(RobolectricTestRunner::class)
class ResourceTabTest : StandInAppTest() {

    @Test
    fun aChapterOfANovelInTheChosenLanguageBecomesTheStory() {
        val (main, resource) = resourceTab()
        resource.tabSkip(1)
        AppLauncher.idle(1000)
        val page = resource.childFragmentManager.fragments.filterIsInstance<NovelFragment>().single().requireView()
        page.findViewById<View>(R.id.langView).performClick()
        AppLauncher.idle(1500)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<NovelLangDialog>().single()
        dialog.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.vb.tvCancel.performClick()
        AppLauncher.idle(2000)

        val novels = page.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvNovels)
        val novel = novels.getChildAt(0)
        val title = novel.findViewById<TextView>(R.id.name).text.toString()
        assertTrue(title, title.endsWith("(Japanese)"))
        novel.performClick()
        val detail = AppLauncher.started()
        tap(detail, detail.getString(R.string.detail_action_button))
        // the chapter list selects chapter 1; a tap on another chapter's title previews that one
        val chapters = AppLauncher.started()
        tap(chapters, "Chapter 2")
        val preview = AppLauncher.started()
        // the chapter comes from the stand-in; a tap before it shows sends an empty story
        awaitText(preview, "$title, chapter 2. ")
        tap(preview, preview.getString(R.string.ec_convert_to_video))
        val input = AppLauncher.started() as AiCreateInputActivity

        val story = input.findViewById<EditText>(R.id.etText).text.toString()
        assertTrue(story, story.startsWith("$title, chapter 2. "))
    }

    @Test
    fun anEffectAppliedFromItsPageReachesTheStoryInput() {
        val (name, input) = applySecondEffect()

        assertEquals(name, input.getVideoBean().defaultUseConfig?.effect?.name)
    }

    @Test
    fun anEffectWhoseFramesWereLeftHalfMadeIsFetchedAgainForTheStoryInput() {
        // an earlier load of the effect stopped while its frames were being made: one background frame
        val (name, input) = applySecondEffect { main, name ->
            File(main.filesDir, "effect/$name/imageBG").apply { mkdirs() }.resolve("frame_001.png").writeBytes(ByteArray(8))
        }
        AppLauncher.idle(2000)
        // the effect's pictures are fetched again to make its frames anew
        assertTrue(File(input.filesDir, "effect/$name/imageBG.png").isFile)
    }

    /** The Effects page's second effect applied to a story ([before] runs first): its shown name and the story input. */
    private fun applySecondEffect(before: (MainActivity, String) -> Unit = { _, _ -> }): Pair<String, AiCreateInputActivity> {
        val (main, resource) = resourceTab()
        resource.tabSkip(2)
        AppLauncher.idle(1500)
        val effects = resource.childFragmentManager.fragments.filterIsInstance<EffectFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerViewId)
        val effect = effects.getChildAt(1)
        val name = effect.findViewById<TextView>(R.id.name).text.toString()
        before(main, name)
        effect.performClick()
        AppLauncher.idle(1000)
        main.supportFragmentManager.fragments.filterIsInstance<ResourceApplyDialog>().single().vb.tvApply.performClick()
        return name to AppLauncher.started() as AiCreateInputActivity
    }

    @Test
    fun aHotTextStyleReachesTheStoryInput() {
        hotTextStyleDialog().vb.tvApply.performClick()
        val input = AppLauncher.started() as AiCreateInputActivity

        assertEquals("text_style_testing_glow_an", input.getVideoBean().textStyleId)
    }

    /** The apply dialog of the Hot section's second text style, Glow (a fixed id in HotFragment), once tapped. */
    private fun hotTextStyleDialog(): ResourceApplyDialog {
        val (main, resource) = resourceTab()
        val hot = resource.childFragmentManager.fragments.filterIsInstance<HotFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        hot.scrollToPosition(3)
        AppLauncher.idle(1000)
        hot.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(R.id.recycler).getChildAt(1).performClick()
        AppLauncher.idle(1000)
        return main.supportFragmentManager.fragments.filterIsInstance<ResourceApplyDialog>().single()
    }

    /** A returning user's main screen on its Resource tab. */
    private fun resourceTab(): Pair<MainActivity, ResourceFragment> {
        val main = mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_resource
        AppLauncher.idle(2000)
        return main to main.getResourceFragment()!!
    }

    /** Waits up to ten seconds for a text that starts with [start]: what the stand-in sent has been shown. */
    private fun awaitText(screen: Activity, start: String) {
        repeat(40) { if (nodes(screen).none { node -> node.texts().any { it.startsWith(start) } }) AppLauncher.idle(250) }
    }

    @Test
    fun theEffectListComesBackWholeFromAParcel() {
        val (main, resource) = resourceTab()
        resource.tabSkip(2)
        AppLauncher.idle(1500)
        val effects = main.getResourceNovelViewModel()!!.effectBeans.value!!
        val parcel = Parcel.obtain()
        parcel.writeParcelable(effects, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable(EffectBeans::class.java.classLoader, EffectBeans::class.java)!!
        parcel.recycle()

        assertTrue(effects.size > 1)
        assertEquals(effects, back)
    }

    @Test
    fun theNovelLanguageSheetOpenWhenTheMainScreenIsRecreatedCloses() {
        val (main, resource) = resourceTab()
        resource.tabSkip(1)
        AppLauncher.idle(1000)
        resource.childFragmentManager.fragments.filterIsInstance<NovelFragment>().single().requireView().findViewById<View>(R.id.langView).performClick()
        AppLauncher.idle(1500)
        assertTrue(main.supportFragmentManager.fragments.any { it is NovelLangDialog })
        // a rotation: the system makes the main screen and its sheet anew, with no caller for the sheet
        assertTrue(AppLauncher.recreate(main).supportFragmentManager.fragments.none { it is NovelLangDialog })
    }

    @Test
    fun theApplyDialogsPlayerIsReleasedWhenTheDialogIsClosed() {
        val dialog = hotTextStyleDialog()
        val player = dialog.mediaPlayer!!
        dialog.vb.ivClose.performClick()
        AppLauncher.idle(1000)

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
