/*
 * Drives the main screen under Robolectric through its bottom tabs and checks that each tab shows
 * its own fragment and content. It also checks that coming back from the creation list to the
 * running main screen leaves the main looper idle. Each test clicks views, then lets queued work
 * run through AppLauncher.idle before inspecting. The shown helpers walk the fragment tree so that
 * nested pages, such as Mine's pager pages, can be found.
 */
package com.ellerix.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.UserInfoStore
import com.ellerix.main.activity.CreateListActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.fragment.ClipFragment
import com.ellerix.main.fragment.HomeFragment
import com.ellerix.main.fragment.MineFragment
import com.ellerix.main.fragment.ResourceFragment
import com.ellerix.main.fragment.home.InspirationItemFragment
import com.ellerix.main.fragment.mine.CharactersFragment
import com.ellerix.main.fragment.mine.ShortVideoFragment
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import java.net.URL

/** The main screen: each bottom tab shows its own fragment with its content. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : StandInAppTest() {

    @Test
    fun eachTabShowsItsContent() {
        UserInfoStore.setFirstOpen()
        val main = AppLauncher.follow(MainActivity::class.java.name) as MainActivity

        // the tab's fragment takes the room above the bottom navigation, which sits at the bottom
        val nav = main.findViewById<View>(R.id.bottomNav)
        // The bar's bottom equals its parent's height, so it sits on the bottom edge. The nav host
        // spans from 0 down to the bar's top, so the two never overlap.
        assertTrue(nav.bottom == (nav.parent as View).height && main.findViewById<View>(R.id.navHost).let { it.top == 0 && it.bottom == nav.top })

        // Home: the five create entries, and the first category's samples as the stand-in serves them
        assertTrue(shown(main).any { it is HomeFragment })
        // The resource entry name is the assertion message, so a failure names the entry that is
        // not shown.
        for (id in listOf(R.id.btnCreateVideo, R.id.btnCreateVlog, R.id.tvCreateCharacter, R.id.tvImage2video, R.id.tvText2video))
            assertTrue(main.resources.getResourceEntryName(id), main.findViewById<View>(id).isShown)
        // Keeps only samples whose categoryTag array holds "1", in server order, and takes their
        // English names. The list comparison below therefore checks both the names and their
        // order.
        val samples = JsonParser.parseString(URL(server.url() + "android/sample/HomepageSampleVideo.json").readText()).asJsonArray
            .map { it.asJsonObject }.filter { it["categoryTag"].asJsonArray.any { tag -> tag.asString == "1" } }
            .map { it["multiLanguageName"].asJsonObject["en"].asString }
        val grid = shown(main).filterIsInstance<InspirationItemFragment>().single().requireView() as RecyclerView
        // Only child views currently laid out are read, so this holds only while every sample has
        // an attached row in the grid.
        assertEquals(samples, (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() })

        tap(main, R.id.nav_resource)
        assertTrue(shown(main).any { it is ResourceFragment })

        tap(main, R.id.nav_clip)
        assertTrue(shown(main).any { it is ClipFragment })

        // Mine, for a guest: the login entry, the buy entry and the pager's videos page (empty)
        tap(main, R.id.nav_mine)
        val mine = shown(main).filterIsInstance<MineFragment>().single().requireView()
        // If the login text is hidden, takeIf yields null and null.toString() gives "null". The
        // check then fails on the value instead of throwing.
        assertEquals(main.getString(R.string.LOGIN), mine.findViewById<TextView>(R.id.tvLogin).takeIf { it.isShown }?.text.toString())
        assertTrue(mine.findViewById<View>(R.id.tvUnlock).isShown)
        assertTrue(shown(main).filterIsInstance<ShortVideoFragment>().single().requireView().findViewById<View>(R.id.emptyView).isShown)
        // its tab row's second tab opens the characters page
        mine.findViewById<DslTabLayout>(R.id.dslTabLayout).getChildAt(1).performClick()
        AppLauncher.idle(1000)
        assertTrue(shown(main).any { it is CharactersFragment })
    }

    @Test
    fun theCreationListsCreateButtonBringsBackHomeAndTheMainThreadSettles() {
        val main = mainScreen()
        main.findViewById<View>(R.id.ivCreateList).performClick()
        val list = AppLauncher.started(CreateListActivity::class.java) as CreateListActivity
        list.binding.btnCreate.performClick()
        // the running main screen takes the list's intent (clear top, single top), as a device hands it over
        val back = generateSequence { shadowOf(main.application).nextStartedActivity }.last { it.component?.className == MainActivity::class.java.name }
        // generateSequence drains every started intent until none is left, and back is the last
        // one aimed at MainActivity. Earlier intents are dropped.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, back)
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // Runs queued tasks one at a time, capped at 1000. Work that keeps posting more work hits
        // the cap, and the next assertion reports the count.
        while (!looper.isIdle && tasks++ < 1000) looper.runOneTask()
        assertTrue("the main thread still has work after $tasks tasks", looper.isIdle)
        assertTrue(shown(main).any { it is HomeFragment })
    }

    /**
     * The one-second idle lets the tab's fragment transaction commit before the shown fragments
     * are read.
     */
    private fun tap(main: MainActivity, item: Int) {
        main.findViewById<View>(item).performClick()
        AppLauncher.idle(1000)
    }

    private fun shown(activity: FragmentActivity): List<Fragment> = shown(activity.supportFragmentManager)

    /**
     * A child fragment is collected only when its parent is visible too, because the children of
     * hidden fragments are never walked.
     */
    private fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
