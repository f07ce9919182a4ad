/*
 * Forwards to app.network2: one call wraps a file as a multipart part, the other turns text fields
 * into a map of request bodies.
 */
package network

import app.network2.createFilePart
import app.network2.toTextParts
import java.io.File
import java.util.TreeMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Multipart pieces for upload calls (app.network2.createFilePart / toTextParts). */
object FormParts {
    fun fromFile(file: File, fieldName: String, mediaType: String): MultipartBody.Part =
        createFilePart(file, fieldName, mediaType)

    /**
     * A TreeMap keeps the fields sorted by key.
     */
    fun fromMap(fields: TreeMap<String, String>): Map<String, RequestBody> = toTextParts(fields)
}
