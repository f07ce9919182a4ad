/*
 * Reports false to the first callback and logs the message. It then passes the message and the
 * code, as a string, to the second callback.
 */
package app.media

object MsgCodeHandler {
    suspend fun runWith(code : Int, msg: String, function: suspend (result: Boolean) -> Unit,
                        callback: suspend (msg: String?, code:String?) -> Unit) {
        function(false)
        Logger.log("msg = " + msg + " ,code = " + code)
        callback(msg, code.toString())
    }
}
