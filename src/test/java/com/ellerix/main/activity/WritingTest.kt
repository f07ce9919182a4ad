/*
 * Tests the AI writing screen through the app's own entry points. A custom-scheme link is resolved
 * to whichever activity the manifest names; that activity is built, and the intent it starts is
 * rebuilt as CreateArticleActivity, whose views are reached through AccountBinding. Helpers tap
 * submit and idle the looper until the result shows, or pick rows from picker dialogs by scrolling
 * their lists as a user would. The balance in the main screen's tvCoin is compared before and
 * after each write to check the charge. The clipboard, toasts and the started-intent queue cover
 * the paste, over-limit and hand-off paths.
 */
package com.ellerix.main.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AccountBinding
import app.ui.binding.FormPanelBinding
import app.voice.StoryCreateDialog
import android.view.View
import com.ellerix.main.AppLauncher
import com.ellerix.main.R
import com.ellerix.main.StandInAppTest
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * AI writing, from the start: the writing screen opened by the app's message link (action 4 writes
 * a story, action 5 rewrites an article), written through the stand-in's chat, paid in coins.
 */
@RunWith(RobolectricTestRunner::class)
class WritingTest : StandInAppTest() {

    /**
     * Captured once per test instance, unlike a getter; the queue it reads still empties as
     * intents are taken.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Set only by openWriting, so a test must open the writing screen before reading coins.
     */
    private lateinit var coinsShown: TextView

    /** A returning user's start to the main screen, then the message link with [action]; the writing screen it opens. */
    private fun openWriting(action: String): Pair<CreateArticleActivity, AccountBinding> {
        // mainScreen() comes first so tvCoin exists and the returning user's balance is loaded
        // before the link is followed.
        val main = mainScreen()
        coinsShown = main.findViewById(R.id.tvCoin)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellerix://message?action=$action")).addCategory(Intent.CATEGORY_BROWSABLE)
        @Suppress("UNCHECKED_CAST")
        val target = Class.forName(main.packageManager.resolveActivity(link, 0)!!.activityInfo.name) as Class<Activity>
        Robolectric.buildActivity(target, link).setup()
        // The routing activity only starts the writing screen, so the writing screen is built from
        // the intent it queued.
        val screen = Robolectric.buildActivity(CreateArticleActivity::class.java, app.nextStartedActivity).setup().get()
        AppLauncher.idle()
        // The binding is made on the content root's first child, so its fields point at the live
        // screen's views.
        return screen to AccountBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun write(writing: AccountBinding) {
        writing.btnSubmit.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Idles in 200 ms steps until tvResult is shown or 10 seconds pass; callers then read
        // etText for the written text.
        do AppLauncher.idle(200) while (!writing.tvResult.isShown && System.currentTimeMillis() < end)
    }

    /** Opens a picker dialog with [button], scrolls its list to the top and taps the row whose text is [word]. */
    private fun pick(button: View, list: Int, text: Int, word: String) {
        button.performClick()
        AppLauncher.idle()
        // scrollToPosition only requests a scroll; the following idle lets the list lay out from
        // the top before rows are searched.
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(list).apply { scrollToPosition(0) }
        AppLauncher.idle()
        // the list is scrolled down, as a person does, until the row shows
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(text).text == word }
        // Each step scrolls half the list's height and stops at the bottom; if the word is never
        // found, row()!! throws.
        while (row() == null && rows.canScrollVertically(1)) rows.scrollBy(0, rows.height / 2).also { AppLauncher.idle() }
        row()!!.performClick()
    }

    /**
     * Each step is null-safe, so this returns null when no toast was shown or it has no toast_msg
     * view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()

    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun aPromptWithAStyleIsWrittenIntoAStoryForTheCoinsShownAndHandedToVideo() {
        val (_, writing) = openWriting("4")
        val coins = coinsShown.text.toString().toInt()
        // Submit stays disabled while the prompt is empty.
        assertFalse(writing.btnSubmit.isEnabled)

        pick(writing.btnStyle, R.id.rvStyles, R.id.styleText, "Adventure")
        assertEquals("Adventure", writing.tvStyleName.text.toString())
        // the list's last row, scrolled to on a 720x1600 screen, lies within the dialog
        writing.btnLanguage.performClick()
        AppLauncher.idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val langs = dialog.findViewById<RecyclerView>(R.id.recyclerView).apply { scrollToPosition(adapter!!.itemCount - 1) }
        AppLauncher.idle()
        val last = langs.getChildAt(langs.childCount - 1)
        // The row's top in window coordinates plus its height gives its bottom edge, which must
        // not pass the dialog's decor height.
        assertTrue(IntArray(2).also(last::getLocationInWindow)[1] + last.height <= dialog.height)
        last.performClick()
        // The language name and the max count are joined to check both at once: choosing this
        // language also changes the limit.
        assertEquals("简体中文/100", writing.tvLangName.text.toString() + writing.tvMaxCount.text)
        pick(writing.btnLanguage, R.id.recyclerView, R.id.storyLangText, "Português")
        assertEquals("Português", writing.tvLangName.text.toString())

        writing.etText.setText("A brave fox finds a lost key in the forest")
        write(writing)
        val story = writing.etText.text.toString()
        assertEquals("Once upon a time, a brave fox finds a lost key in the forest. " +
            "This Adventure story tells of brave, finds, lost, from its beginning to its end.", story)
        // A story costs 5 coins, read back from the main screen's balance view, which is updated
        // while the writing screen is on top.
        assertEquals((coins - 5).toString(), coinsShown.text.toString())

        writing.btnToVideo.performClick()
        val input = AppLauncher.started() as AiCreateInputActivity
        assertEquals(story, input.findViewById<TextView>(R.id.etText).text.toString())
        // Choosing Português is handed on as the input screen's import language code "pt".
        assertEquals("pt", input.vm.mImportLang.value)
    }

    @Test
    fun aPastedArticleIsRewritten() {
        val (_, writing) = openWriting("5")
        val coins = coinsShown.text.toString().toInt()
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newPlainText("article", "The town opened a library. Children came to read. The mayor gave a speech."))
        writing.btnPaste.performClick()
        write(writing)
        assertEquals("Retold in the Fantasy style. First, the town opened a library. Then, Children came to read. " +
            "In the end, the mayor gave a speech.", writing.etText.text.toString())
        // A rewrite costs 10 coins, twice the story price checked above.
        assertEquals((coins - 10).toString(), coinsShown.text.toString())
    }

    @Test
    fun textOverTheLimitIsRefused() {
        val (_, writing) = openWriting("4")
        val coins = coinsShown.text.toString()
        // 41 repeats of the 5-character "word " make 205 characters, over the 200 limit, which is
        // why the counter reads 205/200.
        writing.etText.setText("word ".repeat(41))
        AppLauncher.idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_exceeded), toast())
        assertEquals("205/200", writing.tvCount.text.toString() + writing.tvMaxCount.text)

        // a guest over the limit is offered the subscription instead of a story
        writing.btnSubmit.performClick()
        AppLauncher.idle(1000)
        // A guest over the limit is sent to the purchase screen; the next line checks that no
        // other activity started after it.
        assertEquals(BuyProduct0826Activity::class.java.name, app.nextStartedActivity.component!!.className)
        assertFalse(writing.tvResult.isShown)
        assertNull(app.nextStartedActivity)
        // No coins are taken when no text is written.
        assertEquals(coins, coinsShown.text.toString())
    }

    @Test
    fun theWritingDialogStreamsAStoryIntoTheStoryInput() {
        val main = mainScreen()
        main.findViewById<View>(R.id.btnCreateVideo).performClick()
        val input = AppLauncher.started() as AiCreateInputActivity
        input.findViewById<View>(R.id.layAiWrite).performClick()
        AppLauncher.idle(1000)
        // The dialog is found among the input screen's fragments, and single() fails if it was
        // opened twice.
        val dialog = FormPanelBinding.bind(input.supportFragmentManager.fragments.filterIsInstance<StoryCreateDialog>().single().requireView())
        dialog.etMain.setText("A girl named Lina builds a boat")
        dialog.etRole.setText("Lina")
        // a tap on the style picker, then Adventure in its list
        val t = SystemClock.uptimeMillis()
        // The spinner opens on a touch, not on performClick, so a down and an up at (5, 5) with
        // the same timestamp are sent.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dialog.styleSpinner.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5f, 5f, 0))
        AppLauncher.idle()
        val styles = app.latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.spinnerList)
        (0 until styles.childCount).map { styles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemTitle).text == input.getString(R.string.styleAdventure) }.performClick()
        dialog.tvApply.performClick()
        val end = System.currentTimeMillis() + 10_000
        // The text streams in, so the loop waits for the closing "end." (up to 10 seconds) rather
        // than for the first update.
        do AppLauncher.idle(200) while (!dialog.etStory.text.endsWith("end.") && System.currentTimeMillis() < end)
        // The expected story embeds the localized style name and lower-cased words from the
        // prompt.
        val story = "Once upon a time, a girl named Lina builds a boat. This ${input.getString(R.string.styleAdventure)} story tells of girl, named, lina, from its beginning to its end."
        assertEquals(story, dialog.etStory.text.toString())

        dialog.btnApply.performClick()
        AppLauncher.idle()
        // Apply copies the dialog's story into the input screen's text field.
        assertEquals(story, input.findViewById<TextView>(R.id.etText).text.toString())
    }
}
