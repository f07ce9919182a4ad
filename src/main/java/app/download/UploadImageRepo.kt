package app.download

import android.net.Uri
import android.util.Log
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import app.media.LocaleHelper
import app.media.MediaFileUtils
import app.network2.createFilePart
import app.network2.toTextParts
import java.io.File
import java.util.TreeMap
import api.aimaker.VideoApi

class UploadImageRepo {
    val tag = "UploadImageRepo"

    /**
     * Copies the image into the cache directory, then uploads it with a signed timestamp; a null
     * uri throws.
     */
    suspend fun uploadImage(uri: Uri?, preMessageId: String) = run {
        if (uri == null) {
            throw IllegalArgumentException("Invalid image URI")
        }
        Log.d(this.tag, "uploadImage: $uri")

        val treeMap = TreeMap<String, String>()
        // Seconds, not milliseconds, e.g. 12345 ms becomes "12".
        treeMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign covers only entries already in the map, so any signed field must be added
        // before this line.
        treeMap["sign"] = LocaleHelper.signMap(treeMap)
        val cacheDirPath = App.getContext().cacheDir.absolutePath
        val sb = StringBuilder()
        sb.append("/imageCache/character_")
        sb.append(System.currentTimeMillis())
        sb.append(".jpg")
        // The same path string is reused below, so the uploaded file is the one just saved.
        MediaFileUtils.saveUri(App.getContext(), uri, cacheDirPath + sb.toString())

        val imagePart = createFilePart(File(cacheDirPath + sb.toString()), "image", "image/jpeg")
        val params = toTextParts(treeMap)
        val videoApi = Api.withOther(VideoApi::class.java)
        videoApi.uploadImage(imagePart, params, preMessageId)
    }
}
