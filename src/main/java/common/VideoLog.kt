package common

import app.media.VideoLogReporter

/**
 * Settings of the video log: the device id it is filed under, the app version and the file
 * VideoLogReporter writes to.
 */
object VideoLog {
    var id: String = ""
        private set

    fun setId(id: String) {
        this.id = id
    }

    fun setVersion(version: String) {
        VideoLogReporter.version = version
    }

    fun setLogPath(path: String) {
        VideoLogReporter.logPath = path
    }
}
