/*
 * Two tests differ only in UserInfoStore.setFirstOpen: without it the launcher leads to
 * WelcomeActivity, with it straight to MainActivity. The shown helper walks the fragment tree,
 * keeping visible fragments and descending into their child managers, so a HomeFragment nested
 * inside a container fragment still counts.
 */
package com.ellerix.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.audio.UserInfoStore
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.WelcomeActivity
import com.ellerix.main.fragment.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: from the launcher, a new user reaches WelcomeActivity and past its Start MainActivity, a returning user MainActivity on its Home tab. */
@RunWith(RobolectricTestRunner::class)
class StartTest : StandInAppTest() {

    @Test
    fun newUserReachesWelcome() {
        val screen = AppLauncher.follow(WelcomeActivity::class.java.name)
        assertTrue(screen.javaClass.name, screen is WelcomeActivity)
        AppLauncher.agreeAndStart(screen)
        AppLauncher.started(MainActivity::class.java)
    }

    @Test
    fun returningUserReachesMainOnItsHomeTab() {
        UserInfoStore.setFirstOpen()
        val screen = AppLauncher.follow(MainActivity::class.java.name)
        assertTrue(screen.javaClass.name, screen is MainActivity)
        assertTrue(shown((screen as FragmentActivity).supportFragmentManager).any { it is HomeFragment })
    }

    /**
     * A fragment that is not visible is dropped with its whole subtree, so fragments of a hidden
     * tab never count as shown.
     */
    private fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
