package app.audio

import com.ellerix.kidsguard.net.ServerRedirect
import android.content.Context
import b.u6e5u6e0u6e3_2
import b.u6e5u6e1u6e7_2
import cj.u6e5u6e2u6e8_2
import app.io2.u6e5u6dfu6e8_2
import l.u6e5u6dfu6e0_2
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Builds the image loader: a fetcher keyed by [u6e5u6e1u6e7_2], a decoder factory,
 * a memory cache at 30% and a disk cache at 3% under cacheDir/image_cache.
 */
fun createImageLoaderFactory(context: Context): u6e5u6e0u6e3_2 {
    return q.u6e5u6dfu6e4_2.`ۥ`(
        q.u6e5u6dfu6e3_2.`ۥ`(
            u6e5u6e0u6e3_2.u6e5_2(context).`ۥ۟ۢ`(
                b.u6e5u6dfu6e4_2.u6e5_2().apply {
                    // Registered against this class, so only that type goes through this fetcher.
                    `ۥ۟ۤ`(o.u6e5u6dfu6df_2.`ۥۣ۟` { provideImageCache() }, u6e5u6e1u6e7_2::class)
                    `ۥۣ۟`(v.u6e5u6dfu6df_2.u6e5_2())
                }.`ۥ۠ۡ`()
            ).`ۥ۟ۥ` {
                // Passed as lambdas, so the loader and disk cache are built here only when the
                // builder calls them.
                provideImageLoader(context)
            }.`ۥۣ۟` {
                provideDiskCache(context)
            },
            true
        ),
        true
    ).`ۥ۟۟`()
}

fun provideImageCache(): Call.u6e5_2 {
    return createImageCacheStore()
}

fun createImageCacheStore(): OkHttpClient = OkHttpClient.u6e5_2()
    .addInterceptor(ServerRedirect())
    .`ۥ۟۟`()

fun provideImageLoader(context: Context): u6e5u6dfu6e0_2 =
    u6e5u6dfu6e0_2.u6e5_2()
        .`ۥ۟۟`(context, 0.30)
        .`ۥ۟`()

/**
 * Under cacheDir, so Android may delete these files when storage runs low.
 */
fun provideDiskCache(context: Context): g.u6e5_2 = g.u6e5_2.u6e5_3()
    .`ۥ۟`(
        u6e5u6e2u6e8_2.`ۥۣۡ`.`ۥ۟۠`(
            u6e5u6dfu6e8_2.`ۥ۠ۤ`(context.cacheDir, "image_cache"),
            false
        )
    ).`ۥ۟۟`(0.03)
    .`ۥ`()
