package com.ellerix.main

import app.audio.UserInfoStore
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.db.simple.NoviAiDatabase
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppServer

/**
 * Base of the tests that run the app against the stand-in server: one server for each test class
 * (AppLauncher gives the setting), and each test on a fresh install. The app's prefs and database
 * outlive a test in the shared test JVM (UserInfoStore and Room keep them for the process), so an
 * earlier test's user, unknown to this server, or its projects would otherwise show here.
 */
abstract class StandInAppTest {

    companion object {
        lateinit var server: AppServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppLauncher.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before @After
    fun resetPrefs() = UserInfoStore.clearPrefs()

    /**
     * The main screen of a returning user, once the guest sign-in it starts and the coin account it
     * binds to the device have landed (slow on a loaded machine); the screens it started meanwhile are dropped.
     */
    protected fun mainScreen(): MainActivity {
        UserInfoStore.setFirstOpen()
        val main = AppLauncher.follow(MainActivity::class.java.name) as MainActivity
        val end = System.currentTimeMillis() + 20_000
        do AppLauncher.idle(500) while (!(UserInfoStore.isLogin() && UserInfoStore.getCoinUserId() != "0") && System.currentTimeMillis() < end)
        check(UserInfoStore.isLogin() && UserInfoStore.getCoinUserId() != "0") { "the guest sign-in or its coin account did not land in 20 s" }
        AppLauncher.idle(500)
        while (shadowOf(main.application).nextStartedActivity != null) Unit
        return main
    }

    // Room refuses the main thread
    @After
    fun clearProjects() = Thread { NoviAiDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }.run { start(); join() }
}
