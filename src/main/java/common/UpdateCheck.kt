package common

/**
 * Whether the main screen asks the server for a newer version on start.
 */
object UpdateCheck {
    fun isEnabled(): Boolean = true
}
