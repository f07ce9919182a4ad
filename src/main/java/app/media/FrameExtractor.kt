/*
 * Splits an animation file into PNG frames named by the frame_%03d.png pattern under an output
 * folder through CommandRunner, then passes the command's result to the callback.
 */
package app.media

/** 截帧入口：直接拼命令抽帧。 */
object FrameExtractor {

    /** Split to images */
    fun extractFrames(apngPath: String, outputPath: String, callback: (Boolean) -> Unit) {
        val cmd = buildString {
            append("-i ")
            append(quoteArgument(apngPath))
            append(" ")
            append(quoteArgument("$outputPath/frame_%03d.png"))
        }
        val result = CommandRunner.runCommand(cmd)
        callback.invoke(result)
    }

    private fun quoteArgument(value: String): String {
        // Single-quotes the value; each embedded quote closes the quoting, adds a double-quoted
        // quote, then reopens it.
        return "'" + value.replace("'", "'\"'\"'") + "'"
    }

}
