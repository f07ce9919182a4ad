/*
 * Sets the background music file path on a video creation bean, downloading a remote track into
 * the cache directory when given an http address. If that attempt throws, it falls back to the
 * first BGM record stored for the video's style, reusing its saved path or downloading its url.
 * Each download writes the new local path back to database records that share the url and have no
 * path yet.
 */
package app.media

import com.ellerix.main.utils.tryRun
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.db.simple.db
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/** BGM 管理器：拉取/缓存背景音乐资源，屏蔽资源查询与下载细节。 */
object BgmManager {
    suspend fun attachBgm(bean: CreateVideoBean, bgm: String) {
        try {
            if (bgm.startsWith("http")) {
                tryRun { Logger.log("下载bgm $bgm") }
                // the project plays and exports the downloaded file, not the url
                downloadBgm(bgm).takeIf { it.isNotEmpty() }?.let { bean.bgmPath = it }
                tryRun { Logger.log("下载bgm 成功") }
            }
            // Returns here whether or not bgm is an http address, so the style fallback below runs
            // only when the download or logging throws.
            return
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of falling through to
            // the fallback.
            throw e
        } catch (_: Throwable) {
            // Fall back to the BGM stored for the video style.
        }
        val record = db.bgmInfoDao().queryByStyle(bean.videoStyle?.style ?: "")
            .firstOrNull() ?: return
        if (record.path.isNotEmpty()) {
            bean.bgmPath = record.path
            return
        }
        val posted = downloadBgm(record.url ?: "")
        if (posted.isNotEmpty()) {
            bean.bgmPath = posted
        }
    }

    private suspend fun downloadBgm(url: String): String {
        val path = AppConfig.cacheDir() + System.currentTimeMillis() + ".mp3"
        val bytes = ApiClient.shared.getBytes(url, LinkedHashMap())
            ?: return ""
        File(path).writeBytes(bytes)
        // Only records with an empty path take this file, so a later style fallback reuses it
        // instead of downloading again.
        db.bgmInfoDao().queryByUrl(url).forEach {
            if (it.path.isEmpty()) {
                it.path = path
                db.bgmInfoDao().update(it)
            }
        }
        return path
    }
}
