package app.prompt

import app.media.Logger

/**
 * Logs the returned state flag
 */
suspend fun logReturnState(purchasePresent: Boolean) {
    // The Boolean is appended to the message as the literal true or false.
    Logger.info("退回情况$purchasePresent")
}
