package common

import android.content.Context
import java.io.File

/**
 * Copies a system font into the app's font folder once and hands out the copy, for the FreeType
 * subtitle renderer.
 */
object FontCache {
    enum class Family(val fileName: String) {
        CJK("NotoSansCJK-Regular.ttc")
    }

    fun getCachedFont(context: Context, family: Family): File {
        val cached = File(context.filesDir, "font/${family.fileName}")
        if (!cached.exists()) {
            val system = File("/system/fonts/${family.fileName}")
            if (system.exists()) {
                cached.parentFile?.mkdirs()
                system.copyTo(cached, overwrite = true)
            }
        }
        return cached
    }
}
