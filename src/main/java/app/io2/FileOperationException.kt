/*
 * IOException keeping file, other and reason, message composed by message().
 */
package app.io2

import java.io.File
import java.io.IOException

open class FileOperationException(
    val file: File, val other: File?, val reason: String?
) : IOException(message(file, other, reason))
