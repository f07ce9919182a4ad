package app.io2

import java.io.File

object FileUtils {
    /** Writes [bytes] to [file], replacing its content. */
    fun write(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
