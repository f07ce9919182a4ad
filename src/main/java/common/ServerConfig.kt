package common

import app.media.AppConfig

/**
 * The server configuration chosen by the remote config, and the local video folder.
 */
object ServerConfig {
    var currentConfig: String = ""
        private set

    val videoDir: String get() = AppConfig.videoDir()

    fun setConfig(name: String) {
        currentConfig = name
    }
}
