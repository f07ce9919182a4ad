/*
 * Tests the settings area end to end under Robolectric. The feedback form is reached by tapping
 * the settings screen's Feedback row and rebuilding the activity it started; the form is then
 * filled, submitted and idled until it finishes. A custom-scheme link is resolved through the
 * package manager and followed through its forwarding activity into the web screen. The
 * caption-size controls of a dialog and a fragment are checked against values written to
 * UserInfoStore beforehand. The tests share one state: the application shadow's queue of started
 * intents, and each read removes an intent from it.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.audio.UserInfoStore
import app.dialog2.VideoScreenDialog
import com.ellerix.main.AppLauncher
import com.ellerix.main.R
import com.ellerix.main.StandInAppTest
import com.ellerix.main.fragment.create.ScreenSizeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Settings: feedback typed on the form reaches the server and the form reports success; an empty
 * one is refused; a deep link with action 1 opens its page in the app.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StandInAppTest() {

    /**
     * A getter, so every use fetches the application's shadow afresh; its nextStartedActivity
     * removes the intent it returns from the queue.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The feedback form as the settings screen opens it (its Feedback row). */
    private fun openFeedback(): FeedBackActivity {
        // An empty Intent is enough for the settings screen, and setup() drives it through create,
        // start and resume so its rows exist before the click.
        val settings = Robolectric.buildActivity(MineActivity::class.java, Intent()).setup().get()
        AppLauncher.idle()
        settings.findViewById<ViewGroup>(R.id.layoutFeedback).performClick()
        // The row's click only queues an intent; the form activity is built from that same intent
        // so it sees the extras the settings screen passed.
        val intent = app.nextStartedActivity
        return Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get().also { AppLauncher.idle() }
    }

    @Test
    fun feedbackReachesTheServerAndTheFormReportsSuccess() {
        val form = openFeedback()
        form.findViewById<EditText>(R.id.etEmail).setText("reader@example.com")
        form.findViewById<EditText>(R.id.etContent).setText("Subtitles overlap on the last scene")
        form.findViewById<TextView>(R.id.btnSubmit).performClick()
        // The loop idles at least once and stops when the form is finishing or after 10 seconds;
        // on a timeout the assertions below report the failure.
        val end = System.currentTimeMillis() + 10_000
        do AppLauncher.idle() while (!form.isFinishing && System.currentTimeMillis() < end)

        // single() fails if the server got no feedback or more than one, so a double submit is
        // caught too.
        val received = server.feedback().single()
        assertEquals("Subtitles overlap on the last scene", received.get("content").asString)
        assertEquals("reader@example.com", received.get("customer_email").asString)
        // The toast uses a custom view, so its text is read from toast_msg rather than from the
        // toast itself.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_msg).text.toString()
        assertEquals(form.getString(R.string.submit_success), toast)
        assertTrue(form.isFinishing)
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val form = openFeedback()
        form.findViewById<EditText>(R.id.etEmail).setText("reader@example.com")
        form.findViewById<EditText>(R.id.etContent).setText("")
        // With empty content the button is disabled, so the test checks that state instead of
        // clicking.
        assertFalse(form.findViewById<TextView>(R.id.btnSubmit).isEnabled)
    }

    @Test
    fun deepLinkWithAction1OpensItsPageInTheApp() {
        val page = "https://www.example.com/news?id=7"
        // Uri.encode escapes the page's own ':', '/', '?' and '=', e.g. "?id=7" becomes
        // "%3Fid%3D7", so it stays one url parameter and does not split the link's query.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellerix://message?action=1&url=" + Uri.encode(page)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving with the BROWSABLE category checks that the manifest sends a browser-style
        // link to MessageActionActivity and exports it, as an outside app's link needs.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MessageActionActivity::class.java.name, target.name)
        assertTrue(target.exported)

        val action = Robolectric.buildActivity(MessageActionActivity::class.java, link).setup().get()
        // The action activity forwards to the web screen and finishes, so its started intent is
        // the one to rebuild.
        val opened = app.nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertTrue(action.isFinishing)
        val web = Robolectric.buildActivity(WebActivity::class.java, opened).setup().get()
        // The WebView is taken as the content root's first child; the cast fails if the layout
        // wraps it.
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // Equal to the unencoded page, which shows the url parameter arrives decoded.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theScreenSheetShowsTheSavedCaptionSize() {
        UserInfoStore.setVideoScreen("auto")
        UserInfoStore.setCaptionsSize(12)
        val host = Robolectric.buildActivity(MineActivity::class.java, Intent()).setup().get()
        val sheet = VideoScreenDialog(host).apply { show() }
        // A saved size of 12 is expected to check the Large button in the sheet that the settings
        // host shows.
        assertEquals(R.id.rbLarge, sheet.findViewById<RadioGroup>(R.id.rgSize).checkedRadioButtonId)
    }

    @Test
    fun theScreenSizePageShowsTheSavedCaptionSize() {
        val main = mainScreen()
        // The values are written after the main screen has started, so the page must read them
        // when it attaches, not earlier.
        UserInfoStore.setVideoScreen("auto")
        UserInfoStore.setCaptionsSize(10)
        val page = ScreenSizeFragment()
        // The fragment is added with no container and a null tag, and commitNow runs the
        // transaction synchronously, so captionSize can be read on the next line.
        main.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        assertEquals(10, page.captionSize)
    }
}
