package app.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

/**
 * Files the app writes, copies, shares and measures (videos, audio, pictures, assets).
 * Shared files go out through the FileProvider "<package>.fileprovider".
 */
object MediaFileUtils {

    /** Writes [bytes] to [path] (creating its folder); [listener] hears whether it worked. */
    @JvmStatic
    fun writeBytes(bytes: ByteArray?, path: String, listener: ((Boolean) -> Unit)?): Boolean {
        val ok = try {
            val file = File(path)
            file.parentFile?.mkdirs()
            file.writeBytes(bytes ?: ByteArray(0))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        listener?.invoke(ok)
        return ok
    }

    /** Writes [text] to [path] (creating its folder); [listener] hears whether it worked. */
    @JvmStatic
    @JvmOverloads
    fun writeText(text: String?, path: String, listener: ((Boolean) -> Unit)? = null): Boolean =
        writeBytes((text ?: "").toByteArray(), path, listener)

    /** Deletes [path] with everything under it. */
    @JvmStatic
    fun deleteDir(path: String?): Boolean = path != null && File(path).deleteRecursively()

    /** Copies every file of the asset folder [assetDir] into [destDir]. */
    @JvmStatic
    fun copyAssets(context: Context, destDir: String, assetDir: String) {
        val names = context.assets.list(assetDir) ?: return
        File(destDir).mkdirs()
        for (name in names) {
            copyAsset(context, "$assetDir/$name", File(destDir, name))
        }
    }

    /** Copies the asset [assetPath] to [dest]. */
    @JvmStatic
    fun copyAsset(context: Context, assetPath: String, dest: File) {
        dest.parentFile?.mkdirs()
        context.assets.open(assetPath).use { input ->
            FileOutputStream(dest).use { output -> input.copyTo(output) }
        }
    }

    /** Offers [text] to other apps (share sheet). */
    @JvmStatic
    fun shareText(text: String, context: Context) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun uriOf(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** Offers [file] to other apps (share sheet). */
    @JvmStatic
    @JvmOverloads
    fun shareFile(context: Context, file: File, mimeType: String = "video/*") {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uriOf(context, file))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens [file] in an app that views [mimeType]. */
    @JvmStatic
    @JvmOverloads
    fun openFile(context: Context, file: File, mimeType: String = "video/*") {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uriOf(context, file), mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Lets the gallery see the new file at [path]. */
    @JvmStatic
    fun notifyGallery(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /** The play length of the audio or video at [path], in milliseconds (0 when unknown). */
    @JvmStatic
    fun getDuration(path: String?): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /** The play length of the file at [path] as "mm:ss". */
    @JvmStatic
    fun formatDuration(path: String?): String {
        val seconds = getDuration(path) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Saves [bitmap] as PNG at [path]; [callback] hears whether it worked. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String, callback: (Boolean) -> Unit) {
        val ok = try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        callback(ok)
    }

    /** The display name of the picked document [uri]. */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return uri.lastPathSegment
    }

    /** Copies the picked document [uri] (read from [input]) into the cache and returns the copy's path. */
    @JvmStatic
    fun getFilePath(context: Context, input: InputStream?, uri: Uri): String? {
        if (input == null) return null
        val file = File(context.cacheDir, getFileName(context, uri) ?: System.currentTimeMillis().toString())
        input.use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
        return file.absolutePath
    }

    /**
     * Downloads [url] into the cache folder and shares the file. Blocking: call it off the main
     * thread. Throws when the file cannot be fetched.
     */
    fun download(url: String, context: Context) {
        val bytes = java.net.URL(url).readBytes()
        val file = File(context.cacheDir, url.substringAfterLast('/').substringBefore('?'))
        file.writeBytes(bytes)
        shareFile(context, file)
    }

    /** Copies the content at uri into path, creating its folder (a picked image saved for upload). */
    fun saveUri(context: Context, uri: Uri, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
    }
}
