/*
 * Scans in-memory ZIP bytes entry by entry and writes the first entry whose name equals the given
 * one to filePath. It returns true once that entry is written, and false when no entry matches or
 * an IOException occurs.
 */
package app.media

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipEntryExtractor {

    // 直接接受二进制数据作为输入
    @JvmStatic
    fun extractEntryToFile(string: ByteArray, name: String, filePath: String): Boolean {
        val inputStream = try {
            ByteArrayInputStream(string)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        try {
            inputStream.use { bais ->
                val zis = ZipInputStream(bais)
                zis.use { stream ->
                    var entry: ZipEntry?
                    while (stream.nextEntry.also { entry = it } != null) {
                        // Names must match exactly, including any folder prefix inside the
                        // archive.
                        if (entry?.name == name) {
                            val outputFile = File(filePath)
                            if (!outputFile.exists()) {
                                outputFile.parentFile?.mkdirs()
                            }
                            // Any existing file is overwritten; copyTo reads only the current
                            // entry's data.
                            FileOutputStream(outputFile).use { fos ->
                                stream.copyTo(fos)
                            }
                            println("保存 PNG 文件: ${outputFile.absolutePath}")
                            // Returning here closes both streams through use and leaves later
                            // entries unread.
                            return true
                        }
                        stream.closeEntry()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return false
    }
}
