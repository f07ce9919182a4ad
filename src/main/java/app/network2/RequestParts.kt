/*
 * Builds OkHttp multipart pieces: a file part with a chosen media type, and plain-text bodies from
 * sorted form fields.
 */
package app.network2

import java.io.File
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The part's filename is file.name, and the body streams from disk when the request is sent.
 */
fun createFilePart(file: File, fieldName: String, mediaType: String): MultipartBody.Part {
    val mediaTypeObj = mediaType.toMediaType()
    val fileRequestBody = file.asRequestBody(mediaTypeObj)
    return MultipartBody.Part.createFormData(fieldName, file.name, fileRequestBody)
}

/**
 * Keys are kept as-is and each value becomes a text/plain body; an empty map gives an empty
 * result.
 */
fun toTextParts(fields: TreeMap<String, String>): Map<String, RequestBody> {
    return fields.mapValues { (_, value) ->
        value.toRequestBody("text/plain".toMediaType())
    }
}
