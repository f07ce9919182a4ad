package app.audio

import com.ellerix.kidsguard.net.ServerRedirect
import android.content.Context
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import java.io.File
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Builds the image loader: network calls through [provideImageCache], a video-frame decoder,
 * a memory cache at 30% and a disk cache at 3% under cacheDir/image_cache.
 */
fun createImageLoaderFactory(context: Context): ImageLoader {
    return ImageLoader.Builder(context).components {
                add(VideoFrameDecoder.Factory())
            }.callFactory {
                // Passed as lambdas, so the client and the caches are built here only when the
                // builder calls them.
                provideImageCache()
            }.memoryCache {
                provideImageLoader(context)
            }.diskCache {
                provideDiskCache(context)
            }
            .crossfade(true)
            .allowHardware(true)
            .build()
}

fun provideImageCache(): Call.Factory {
    return createImageCacheStore()
}

fun createImageCacheStore(): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(ServerRedirect())
    .build()

fun provideImageLoader(context: Context): MemoryCache =
    MemoryCache.Builder(context)
        .maxSizePercent(0.30)
        .build()

/**
 * Under cacheDir, so Android may delete these files when storage runs low.
 */
fun provideDiskCache(context: Context): DiskCache = DiskCache.Builder()
    .directory(
        File(context.cacheDir, "image_cache")
    ).maxSizePercent(0.03)
    .build()
