/*
 * Writes a tag and a message to standard output as one "tag:msg" line.
 */
package app.media

abstract class LogHelper {
    companion object {
        fun print(tag: String, msg: String) {
            println("$tag:$msg")
        }
    }
}
