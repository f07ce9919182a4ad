/*
 * FileOperationException subtype; other and reason default null, leaving just the path.
 */
package app.io2

import java.io.File

class FileExceptionWithDefaults(file: File, other: File? = null, reason: String? = null) :
    FileOperationException(file, other, reason)
