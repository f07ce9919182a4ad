package app.headers

import okhttp3.Headers
import okio.BufferedSource

/**
 * Reads a sequence of HTTP header lines from a [BufferedSource].
 */
class HeaderReader(val source: BufferedSource) {

    companion object {
        /**
         * Default cap on the number of bytes [readHeaders] is allowed to consume.
         */
        const val DEFAULT_HEADER_SECTION_LIMIT = 256L * 1024
    }

    /** Remaining number of header bytes that may still be read. */
    var limit: Long = DEFAULT_HEADER_SECTION_LIMIT

    /**
     * Reads all header lines up to (but not including) the blank line that terminates the
     * header section.
     */
    fun readHeaders(): Headers {
        val headerBuilder = Headers.Builder()
        var line: String = readLine()

        // An empty line ends the loop and is never added, so the terminating blank line is
        // consumed but excluded.
        while (line.isNotEmpty()) {
            headerBuilder.add(line)
            line = readLine()
        }
        return headerBuilder.build()
    }

    fun readLine(): String {
        // Each line read is charged against the remaining limit.
        val line = source.readUtf8LineStrict(limit)
        // The limit shrinks by the line's length; a 10-character line takes the default 262144
        // down to 262134.
        limit -= line.length
        return line
    }
}
