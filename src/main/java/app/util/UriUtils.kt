package app.util

import android.net.Uri
import android.webkit.MimeTypeMap
import com.ellerix.main.App

fun Uri.extensionFromUri(): String? {
    val mimeType = App.getInstance().contentResolver.getType(this)
    val extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    if (extension != null) return extension
    val path = this.path
    if (path != null) {
        // Uses the last dot, so "a.tar.gz" yields "gz"; text that is not alphanumeric
        // gives null.
        val index = path.lastIndexOf('.')
        if (index != -1) {
            val pathExtension = path.substring(index + 1)
            if (pathExtension.matches("[a-zA-Z0-9]+".toRegex())) return pathExtension
        }
    }
    return extension
}
