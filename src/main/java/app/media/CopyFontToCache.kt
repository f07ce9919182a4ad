/*
 * Copies a readable file into a named subfolder of the app cache on the IO dispatcher and returns
 * the copy, reusing an existing copy of equal length.
 */
package app.media

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyFontToCache(
    sourceFile: File,
    context: Context,
    cacheDir: String,
    customFileName: String? = null
): File = withContext(Dispatchers.IO) {
    if (!sourceFile.exists() || !sourceFile.canRead()) {
        throw IllegalStateException("Source font not readable: ${sourceFile.absolutePath}")
    }
    val destDir = File(context.cacheDir, cacheDir).apply { mkdirs() }
    val dest = File(destDir, customFileName ?: sourceFile.name)
    // Only sizes are compared, so a destination of the same length is returned without copying
    // even if its bytes differ.
    if (dest.exists() && dest.length() == sourceFile.length()) return@withContext dest

    val best = sourceFile
    FileInputStream(best).channel.use { input ->
        FileOutputStream(dest).channel.use { output ->
            var pos = 0L
            val size = input.size()
            while (pos < size) {
                // transferTo may move fewer bytes than asked, so pos grows by each result until it
                // reaches size.
                pos += input.transferTo(pos, size - pos, output)
            }
        }
    }
    // The copy is readable by the owner only.
    dest.setReadable(true, true)
    dest
}
