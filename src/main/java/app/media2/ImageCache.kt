/*
 * Holds decoded bitmaps in a byte-bounded LruCache keyed by path, falling back to decoding from
 * app assets or from files. getInstance hands out one lazily created shared instance, and
 * initialize must run before use, since it supplies the context for assets and sizes the cache.
 * loadBitmap sends keys containing a set package substring to file decoding, and others to the
 * cache and then assets, caching what assets return.
 */
package app.media2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import java.io.FileInputStream
import java.io.InputStream

class ImageCache {
    private var cache: LruCache<String, Bitmap>? = null
    private var context: Context? = null

    /**
     * The snapshot lookup avoids counting a miss; bitmaps decoded from files here are not cached,
     * and any exception, such as an uninitialized cache, gives null.
     */
    fun getFromCacheOrFile(key: String): Bitmap? {
        return try {
            val hits = cache!!.snapshot()
            if (hits.containsKey(key)) {
                cache!![key]
            } else {
                val input: InputStream = FileInputStream(key)
                input.use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun loadBitmap(key: String): Bitmap? {
        try {
            // Keys containing this substring are read as file paths, not asset names.
            if (key.contains("com.ellerix.novi")){
                return getFromCacheOrFile(key)
            }
            getBitmap(key)?.let {
                return it
            }
            // Asset bitmaps are cached under the same key; any failure falls through to null.
            context?.let {
                val `is`: InputStream? = it.assets?.open(key)
                val bitmap = BitmapFactory.decodeStream(`is`)
                putBitmap(key, bitmap!!)
                if (`is` != null) {
                    `is`.close()
                }
                return bitmap
            }
        } catch (e: Exception) {
        }
        return null
    }

    private fun getBitmap(key: String): Bitmap? {
        return cache?.get(key)
    }

    fun putBitmap(key: String, value: Bitmap) {
        cache!!.put(key, value)
    }

    /**
     * 初始化图片缓存
     */
    fun initialize(context: Context) {
        setup(context)
    }

    private fun setup(context: Context) {
        // 链接assets
        this.context = context
        // 缓存大小为应用内存上限的1/8
        val am: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is in megabytes: 256 gives 256/8 = 32, times 1048576 = 33554432 bytes; the
        // division runs first, so a value under 8 gives 0.
        val size: Int = am.memoryClass / 8 * 1024 * 1024
        cache = object : LruCache<String, Bitmap>(size) {
            // Sizing by byte count makes the limit bytes, not entries.
            override fun sizeOf(key: String?, value: Bitmap): Int {
                return value.byteCount
            }

            override fun entryRemoved(
                evicted: Boolean,
                key: String?,
                oldValue: Bitmap?,
                newValue: Bitmap?
            ) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                Log.e("BitmapMemoryCache", "entryRemoved:$key ")
                // Evicted or replaced bitmaps are recycled, so a caller holding one must not draw
                // it after eviction or clear.
                oldValue?.recycle()
            }
        }
    }

    fun clear() {
        cache?.evictAll()
    }

    companion object {
         private var instance : ImageCache? = null
        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun getInstance(): ImageCache {
            if (instance == null){
                instance = ImageCache()
            }
            return instance!!
        }
    }
}
