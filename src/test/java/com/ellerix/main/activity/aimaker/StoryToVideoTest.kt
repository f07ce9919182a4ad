package com.ellerix.main.activity.aimaker

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import app.audio.UserInfoStore
import app.voice.ScreenRatioDialog
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.main.AppLauncher
import com.ellerix.main.R
import com.ellerix.main.StandInAppTest
import com.ellerix.main.activity.CreateListActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.role.CharacterAnalysisActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The job "an AI story becomes a video" (issue 13): a story typed into the input that Home's
 * "AI shorts" entry opens goes through character analysis, the role screen and creating to the
 * editor, which opens with the project's scenes; the project is saved and the coins are spent.
 */
@RunWith(RobolectricTestRunner::class)
class StoryToVideoTest : StandInAppTest() {

    companion object {
        private val SENTENCES = listOf(
            "Anna walked into the dark forest.", "She found a small red fox.",
            "The fox led Anna to a hidden lake.", "They watched the stars together."
        )
    }

    private lateinit var main: MainActivity

    @Test
    fun aTypedStoryBecomesAProjectWithOneSceneForEachSentence() {
        val input = storyInput()
        val form = input.binding
        val coins = form.tvCoin.text.toString().toInt()
        form.swConsistent.isChecked = false
        form.etText.setText(SENTENCES.joinToString(" "))
        // the style after "Auto" in the row, and 16:9 from the ratio dialog
        form.rvStyles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_video_style_image).performClick()
        form.moreOpSize.performClick()
        AppLauncher.idle(500)
        val ratios = input.supportFragmentManager.fragments.filterIsInstance<ScreenRatioDialog<*>>().single()
        ratios.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ratios.vb.tvApply.performClick()
        val voice = form.tvVoiceName.text.toString()
        form.btnSubmit.performClick()

        assertTrue(next() is CharacterAnalysisActivity)
        val roles = next() as RoleAutoStyleCreateVideoActivity
        val start = roles.binding.tvStart
        val cost = Regex("\\d+").findAll(start.text).last().value.toInt()
        start.performClick()
        assertTrue(next() is CreatingAutoStyleCreateVideoActivity)
        val editor = next(60_000) as AiMakerActivity

        val bean = editor.getCreateVideoBean()
        assertEquals(SENTENCES, bean.scenes.map { it.titles.single() })
        assertEquals("modern_style", bean.videoStyle?.style)
        assertEquals(ScreenType.getScreenType("16:9"), bean.screen)
        assertTrue(voice, voice.isNotEmpty() && bean.voicesId != 0)
        bean.scenes.forEachIndexed { i, scene ->
            // the voice file and its timings were made from this scene's sentence
            assertTrue(File(bean.audioFiles[i]).length() > 44)
            assertTrue(File(bean.videoPath, "audio_$i.config").readText().contains("\"characters\":[\"" + SENTENCES[i][0]))
            assertTrue(File(scene.image.imagePath).isFile)
        }
        // the creating screen draws the first three pictures (the editor the rest); each is the stand-in's picture
        val drawn = bean.images.filter { it.state == MakerImageState.SUCCESS }
        assertEquals(bean.images.take(3), drawn.take(3))
        drawn.forEach { assertEquals(128, BitmapFactory.decodeFile(it.imagePath).width) }
        assertEquals(coins - cost, UserInfoStore.getPoints())

        // Home's list of the jobs made on this device
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.ivCreateList).performClick()
        val list = next() as CreateListActivity
        assertTrue(AppLauncher.texts(list).contains(bean.fileName))
    }

    @Test
    fun anEmptyStoryIsRefused() {
        val form = storyInput().binding
        form.etText.setText("")
        assertFalse(form.btnSubmit.isEnabled)
        form.btnSubmit.performClick()
        assertNull(next(2_000))
    }

    /** The start (a returning user, whose guest coin account the main screen sets up), then Home's "AI shorts" entry. */
    private fun storyInput(): AiCreateInputActivity {
        UserInfoStore.setFirstOpen()
        main = AppLauncher.follow(MainActivity::class.java.name) as MainActivity
        val end = System.currentTimeMillis() + 15_000
        do AppLauncher.idle(500) while (!UserInfoStore.isLogin() && System.currentTimeMillis() < end)
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.btnCreateVideo).performClick()
        return next() as AiCreateInputActivity
    }

    /** The next screen the app starts, created as the system would; null when none comes within [waitMillis]. */
    private fun next(waitMillis: Long = 30_000): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < end) {
            app.nextStartedActivity?.takeIf { it.component != null }?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(type, intent).setup().get().also { AppLauncher.idle(1000) }
            }
            AppLauncher.idle(200)
        }
        return null
    }
}
