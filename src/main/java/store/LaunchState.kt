package store

/**
 * Whether the main screen has been reached in this process.
 */
object LaunchState {
    var launched = false
        private set

    fun markLaunched() {
        launched = true
    }
}
