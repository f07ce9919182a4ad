package com.ellerix.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.audio.UserInfoStore
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.fragment.ClipFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pc.VideoListViewModel
import java.net.URL

/**
 * Text to video (issue 16), from Home's "Text to video" entry: a typed prompt with a duration and a
 * ratio spends the coins the button shows and creates a job on the stand-in, which the Clip tab
 * lists done with its video; an empty prompt is refused; too few coins lead to the purchase page.
 * The Compose screens are driven through their semantics actions (what a tap or typing runs).
 */
@RunWith(RobolectricTestRunner::class)
class TextToVideoTest : StandInAppTest() {

    @Test
    fun aTypedPromptSpendsTheCoinsShownAndTheClipTabListsItsVideoDone() {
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
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_clip
        AppLauncher.idle(1000)
        val clip = main.supportFragmentManager.fragments.flatMap { listOf<Fragment>(it) + it.childFragmentManager.fragments }.first { it is ClipFragment }
        val list = ViewModelProvider(clip)[VideoListViewModel::class.java]
        val made = { list.finished.value.singleOrNull { it.params.payload?.param?.prompt == "A red fox runs through snow" } }
        repeat(40) { if (made() == null) AppLauncher.idle(250) }
        val video = made()!!
        assertTrue(video.isSuccess)
        assertEquals("ftyp", String(URL(video.video).readBytes(), 4, 4))
        // one creation fits the first page: the list's footer asks for no page past the last
        assertEquals(1, list.animationState.page)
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

    private fun mainScreen(): MainActivity {
        UserInfoStore.setFirstOpen()
        return (AppLauncher.follow(MainActivity::class.java.name) as MainActivity).also {
            // the guest sign-in the main screen starts has landed
            val end = System.currentTimeMillis() + 15_000
            do AppLauncher.idle(500) while (!UserInfoStore.isLogin() && System.currentTimeMillis() < end)
            while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        }
    }

    /** Home's "Text to video" entry, and the screen it starts. */
    private fun textToVideo(main: MainActivity): Activity {
        main.findViewById<View>(R.id.tvText2video).performClick()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { AppLauncher.idle(2500) }
    }

    private fun nodes(screen: Activity): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        fun views(view: View) {
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                nodes += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(screen.window.decorView)
        return nodes
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun createButton(screen: Activity) =
        nodes(screen).single { node -> node.texts().any { it.startsWith("Create with coin") } && SemanticsActions.OnClick in node.config }

    /** Runs the click action of a Compose node, as a tap on it does. */
    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle(500)
    }

    private fun tap(screen: Activity, text: String) =
        tap(nodes(screen).first { node -> node.texts().any { it == text } && SemanticsActions.OnClick in node.config })

    /** Types [text] into the prompt field through its set-text action, as the keyboard does. */
    private fun type(screen: Activity, text: String) {
        nodes(screen).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppLauncher.idle(300)
    }
}
