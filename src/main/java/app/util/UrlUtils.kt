/*
 * String helpers for URLs: a file name and MIME type from a URL, a localized name lookup, and Coil
 * requests whose cache keys drop the query string.
 */
package app.util

import android.content.Context
import android.webkit.MimeTypeMap
import com.ellerix.main.bean.ModelBean
import coil.request.ImageRequest
import java.net.URI
import java.util.Locale

fun String.fileNameFromUrl(): String {
    val cleanUrl = substringBefore('?')
    val rawName = cleanUrl.substringAfterLast('/')
    return rawName.ifEmpty { "downloaded_file" }
}

fun String.mimeTypeFromUrl(): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
}


fun String.localizedName(context: Context): String {
    val lowerName = lowercase(Locale.ROOT)
    // Keys are matched ignoring case; with no match, the string itself is returned.
    val resId = ModelBean.VIDEO_MOTION_RANGE_NAME_MAP.entries.firstOrNull {
        it.key.lowercase(Locale.ROOT) == lowerName
    }?.value ?: return this
    return context.getString(resId)
}

inline fun String.buildImageRequest(
    context: Context,
    crossinline block: ImageRequest.Builder.() -> Unit = {},
): ImageRequest {
    // The request data keeps the full URL, so the query is still sent; only the cache keys use the
    // normalized form.
    val urlWithoutQuery = normalizeUrl()
    return ImageRequest.Builder(context)
        .data(this)
        .memoryCacheKey(urlWithoutQuery)
        .diskCacheKey(urlWithoutQuery)
        .apply(block)
        .build()
}

fun String.normalizeUrl(): String {
    return try {
        val uri = URI(this)
        URI(
            uri.getScheme(),
            uri.getAuthority(),
            uri.getPath(),
            null,
            uri.getFragment()
        ).toString()
    } catch (e: Exception) {
        // A string that URI cannot parse is used unchanged as the cache key.
        this
    }
}

/** A Coil request for this url; block adds options (a video frame, for instance). */
fun String.buildRequest(context: android.content.Context, block: coil.request.ImageRequest.Builder.() -> Unit = {}): coil.request.ImageRequest =
    coil.request.ImageRequest.Builder(context).data(this).apply(block).build()
