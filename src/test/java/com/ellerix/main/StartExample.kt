package com.ellerix.main

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.AppServer
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stand-in server, gives the
 * setting, lets Robolectric create the application from the manifest, starts the launcher and
 * follows the app to its main screen, printing each screen and its texts, and saves a screenshot
 * of the main screen to target/start/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class StartExample {

    companion object {
        private lateinit var server: AppServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppLauncher.startServer()
            println("stand-in server: ${server.url()}")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        val main = AppLauncher.follow("com.ellerix.main.activity.MainActivity", onScreen = { screen ->
            println("screen: ${screen.javaClass.name}")
            AppLauncher.texts(screen).forEach { println("  text: $it") }
        }, act = AppLauncher::agreeAndStart)
        val file = File("target/start/main-screen.png")
        AppLauncher.screenshot(main, file)
        println("screenshot: ${file.absolutePath}")
    }
}
