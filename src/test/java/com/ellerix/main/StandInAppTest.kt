package com.ellerix.main

import app.audio.UserInfoStore
import com.ellerix.main.db.simple.NoviAiDatabase
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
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

    // Room refuses the main thread
    @After
    fun clearProjects() = Thread { NoviAiDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }.run { start(); join() }
}
