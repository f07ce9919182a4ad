/*
 * Logs the message with its code, then gives the callback null.
 */
package app.media

object FailureLogHandler {
    suspend fun runWith(code : Int, msg: String, function: suspend (result: Boolean?) -> Unit) {
        Logger.log("msg = " + msg + " ,code = " + code)
        function(null)
    }
}
