/*
 * Wraps Glide calls that load a drawable resource or a URL into an ImageView. Each method starts a
 * request tied to the view through Glide.with, optionally adds an error drawable and
 * transformations, and then targets the same view. Rounded variants use RoundedCorners with the
 * given radius in pixels. Crop variants apply CenterCrop before rounding and bypass both caches.
 */
package app.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageLoader {

    fun loadResource(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    fun loadUrl(imageView: ImageView, url: String, errorRes: Int) {
        Glide.with(imageView).load(url).error(errorRes).into(imageView)
    }

    /**
     * The view is non-null-asserted, so passing null throws NullPointerException before any
     * request starts.
     */
    fun loadRoundedResource(view: ImageView?, resId: Int, radius: Int, errorRes: Int = 0) {
        val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(radius)).error(errorRes)
        Glide.with(view!!).load(resId).apply(options).into(view)
    }

    fun loadRoundedUrl(view: ImageView?, url: String, radius: Int, errorRes: Int = 0) {
        val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(radius)).error(errorRes)
        Glide.with(view!!).load(url).apply(options).into(view)
    }

    // Center-cropped, rounded, and loaded without memory or disk caching.
    fun loadRoundedCropResource(view: ImageView?, resId: Int, radius: Int, errorRes: Int = 0) {
        val roundedCorners = RoundedCorners(radius)
        // CenterCrop comes first so the image is cropped to the view's bounds before the corners
        // are rounded; in the other order the crop could cut off the rounded corners.
        val options: RequestOptions = RequestOptions().transform(CenterCrop(), roundedCorners).error(errorRes)
        // Skipping the memory and disk caches means every call decodes the resource again, and
        // transformed results are never reused from cache.
        Glide.with(view!!).load(resId).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(view)
    }

    // Center-cropped, rounded, and loaded without memory or disk caching.
    fun loadRoundedCropUrl(view: ImageView?, url: String, radius: Int, errorRes: Int = 0) {
        val roundedCorners = RoundedCorners(radius)
        val options: RequestOptions = RequestOptions().transform(CenterCrop(), roundedCorners).error(errorRes)
        // With DiskCacheStrategy.NONE, the URL is fetched and transformed again on every call.
        Glide.with(view!!).load(url).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(view)
    }
}
