/*
 * Fetches fonts and text-style JSON from a static server, caching each font at
 * filesDir/fonts/<name>.ttf so a file already on disk is reused without a download.
 */
package app.media

import com.ellerix.main.App
import java.io.File

object ResourceLoader {
    fun loadFont(font:String?):Boolean {
        if (font == null)return false
        Logger.log("loadFont = ${font}")
        val fmw = App.instance.filesDir.absolutePath + "/fonts/${font}.ttf"
        if (File(fmw).exists()){
            return true
        }
        val data = ApiClient.shared.getBytes("https://static.example//media/resource/fonts/${font}.ttf", mutableMapOf())
        // With no bytes it returns false; otherwise the result is whatever the write reports.
        if (data == null)return false
        Logger.log("loadFont = ${data}")
        return MediaFileUtils.writeBytes(data, fmw, null)
    }

    fun loadTextStyle(id:String):String {
        return ApiClient.shared.getString("https://static.example//media/resource/textStyle/${id}.json", mutableMapOf()) ?: ""
    }
}
