/*
 * FileOperationException subtype requiring all three arguments; same formatted message.
 */
package app.io2

import java.io.File

class FileAccessException(file: File, other: File?, reason: String?) :
    FileOperationException(file, other, reason)
