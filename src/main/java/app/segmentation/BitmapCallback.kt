package app.segmentation

import android.graphics.Bitmap

/** Result of BackgroundRemover.removeBackground, delivered on the main thread. */
interface BitmapCallback {
    fun onSuccess(bitmap: Bitmap)
    fun onFailure(exception: Exception)
}
