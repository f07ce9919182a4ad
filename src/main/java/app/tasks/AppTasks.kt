/*
 * Suspending helpers that run a Coil request on the IO dispatcher, using the image loader for the
 * App instance.
 */
package app.tasks

import app.util.buildRequest
import com.ellerix.main.App
import coil.Coil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coil.request.videoFramePercent

suspend fun loadCachedPage(url: String) = withContext(Dispatchers.IO) {
    val app = App.instance
    val imageLoader = Coil.imageLoader(app)
    val request = url.buildRequest(app)
    imageLoader.execute(request)
}

suspend fun loadCachedVideoFrame(url: String, time: Double) = withContext(Dispatchers.IO) {
    val app = App.instance
    val imageLoader = Coil.imageLoader(app)
    val request = url.buildRequest(app) {
        // Coil reads time as a position relative to the video's duration, not a timestamp.
        videoFramePercent(time)
    }
    imageLoader.execute(request)
}
