/*
 * Prepares images for video creation. One function builds a placeholder image entry for each
 * subtitle page. The other checks a picked image's size and dimensions and re-saves it as a JPEG
 * at a given path.
 */
package com.ellerix.main.activity.role

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.App
import java.io.File
import java.io.FileOutputStream

fun createImagesFromSubtitles(createVideoBean: CreateVideoBean) {
    // The list is rebuilt from scratch, and entry i points to videoPath/image_i.png with time
    // "00:00", so three subtitles give image_0 to image_2.
    createVideoBean.images.clear()
    createVideoBean.subtitles.forEachIndexed { index, page ->
        val image = MakerImageBean(index, createVideoBean.videoPath+"/image_${index}.png", "00:00")
        createVideoBean.images.add(image)
    }
}

fun saveScaledImage(
    path: String,
    uri: Uri
): Boolean {
    try {
        val context = App.context
        val resolver = context.contentResolver

        // 读取原图（openInputStream）
        resolver.openInputStream(uri)?.use { input ->
            // 大小
            val fileSize = resolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: -1
            // Rejects an unknown or empty size (-1 or 0) and anything over 10485760 bytes (10 *
            // 1024 * 1024).
            if (fileSize <= 0 || fileSize > 10 * 1024 * 1024) return false

            // 宽高检测
            val probeOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, probeOptions) }

            val width = probeOptions.outWidth
            val height = probeOptions.outHeight
            if (width < 300 || height < 300) return false

            // 正式解码（重新打开 InputStream）
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return false

            val outFile = File(path)
            outFile.parentFile?.mkdirs()

            FileOutputStream(outFile).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }

            bitmap.recycle()
            return true
        }
        return false
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}
