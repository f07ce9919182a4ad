package app.tasks

import app.util.buildRequest
import com.ellerix.main.App
import imageloader.ImageLoaderProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.setFrameTime

/**
 * The loader runs on Dispatchers.IO, so callers on the main thread are not blocked.
 */
suspend fun loadCachedPage(url: String) = withContext(Dispatchers.IO) {
    val app = App.instance
    val imageLoader = ImageLoaderProvider.provide(app)
    val request = url.buildRequest(app)
    imageLoader.load(request)
}

suspend fun loadCachedVideoFrame(url: String, time: Double) = withContext(Dispatchers.IO) {
    val app = App.instance
    val imageLoader = ImageLoaderProvider.provide(app)
    // This builds the same request as loadCachedPage, with a frame time added.
    val request = url.buildRequest(app) {
        setFrameTime(time)
    }
    imageLoader.load(request)
}
