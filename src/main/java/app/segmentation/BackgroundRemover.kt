/*
 * Removes the background from a photo with ML Kit's selfie segmenter and can then crop the result
 * to the person. removeBackground copies the bitmap and sends it to the segmenter. On success, an
 * IO coroutine passes the mask to applyMask, and the result may also go through cropBitmap.
 * applyMask stores the mask's buffer and size in shared fields under a mutex, then
 * makeBackgroundTransparent reads them. The listener gets either the finished bitmap or the error
 * on the main thread.
 */
package app.segmentation

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object BackgroundRemover {
    const val BLOCK_SIZE = 8
    /**
     * Holds one float per mask pixel in row-major order. It is only valid while maskLock is held.
     */
    private var buffer: ByteBuffer = ByteBuffer.allocate(0)
    private var cols: Int = 0
    private var rows : Int = 0
    /**
     * Stops concurrent calls from overwriting buffer, cols and rows while another image is still
     * reading them.
     */
    private val maskLock = Mutex()


    // Initializing the selfie segmenter
    private val segmenter: Segmenter = run {
        val options = SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
            .build()
        Segmentation.getClient(options)
    }
    // Staring Point is the processing of  the Bitmap
    fun removeBackground(originalBitmap: Bitmap,crop: Boolean?,listener: BitmapCallback) {
        // A mutable ARGB_8888 copy lets setPixel write transparency later and leaves the caller's
        // bitmap untouched.
        val bitmapForProcessing = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        bitmapForProcessing.setHasAlpha(true)
        // Converting Bitmap to  InputImage
        val inputImage = InputImage.fromBitmap(bitmapForProcessing, 0)
        // Post Processing
        segmenter.process(inputImage)
            .addOnSuccessListener { it ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Assigned on both crop branches, so a crop value of null or false gives the
                    // masked but uncropped bitmap.
                    val finalBitmap: Bitmap?
                     try {
                         val startTime = System.currentTimeMillis()
                         // Removing the background
                         if(crop == true) {
                             val maskedBitmap = applyMask(it, bitmapForProcessing)
                             // Cropping the Bitmap to the Person to Centre
                             finalBitmap = cropBitmap(maskedBitmap)
                         }else{
                             finalBitmap = applyMask(it, bitmapForProcessing)
                         }

                         // Results and errors are sent back on the main thread, because this block
                         // runs on an IO dispatcher.
                         withContext(Dispatchers.Main){listener.onSuccess(finalBitmap)}
                         Log.e("TAG", "bitmapForProcessingTime: ${System.currentTimeMillis()-startTime}")
                    } catch (e: Exception) {
                         withContext(Dispatchers.Main){listener.onFailure(e)}
                    }
                }
            }
            .addOnFailureListener {
                println("Image processing failed: $it")
                // Task listeners added without an executor run on the main thread, so the callback
                // is called directly here.
                listener.onFailure(it)
            }
    }

    // Loads one mask into the shared fields and applies it, one image at a time
    private suspend fun applyMask(mask: SegmentationMask, bitmap: Bitmap): Bitmap =
        maskLock.withLock {
            buffer = mask.buffer
            cols = mask.width
            rows = mask.height
            makeBackgroundTransparent(bitmap)
        }

    // Making the background pixels of the Image transparent
    private suspend fun makeBackgroundTransparent(bitmap: Bitmap): Bitmap {
        return CoroutineScope(Dispatchers.IO).async {
            for (y in 0 until rows) {
                for (x in 0 until cols) {
                    // Each relative float read moves the buffer to the next pixel. For example, a
                    // foreground confidence of 0.6 gives 102, and 0.7 gives 76.
                    val backgroundConfidence = ((1.0 - buffer.float) * 255).toInt()
                    // With this cutoff, pixels whose foreground confidence is below about 0.61 are
                    // cleared.
                    if (backgroundConfidence >= 100) {
                        // Setting the background pixel transparent
                        bitmap.setPixel(x, y, Color.TRANSPARENT)
                    }
                }
            }
            // Resets the read position so that the next pass over this buffer starts at pixel
            // zero.
            buffer.rewind()
            bitmap
        }.await()
    }


    // Function to crop the Bitmap to the Person of interest
    private suspend fun cropBitmap(originalBitmap: Bitmap): Bitmap {
        return CoroutineScope(Dispatchers.Default).async{
            val width = originalBitmap.width
            val height = originalBitmap.height
            // A pixel value of zero means fully transparent, so any non-zero entry belongs to the
            // kept subject.
            val alphaPixels = IntArray(width * height)
            originalBitmap.getPixels(alphaPixels, 0, originalBitmap.width, 0, 0, width, height)

            // Function to find the Crop frame
            var left = 0
            // These defaults stay in place when no pixel is non-zero, so a fully transparent
            // bitmap keeps its full size.
            var right = width
            var top = 0
            var bottom = height
            leftMost@ for (x in 0 until width) {
                for (y in 0 until height) {
                    if (alphaPixels[x + y * width] != 0) {
                        left = x
                        break@leftMost
                    }
                }
            }

            // Columns before left were already found to be empty, so this scan starts from left.
            topMost@ for (y in 0 until height) {
                for (x in left until width) {
                    if (alphaPixels[x + y * width] != 0) {
                        top = y
                        break@topMost
                    }
                }
            }

            rightMost@ for (x in width - 1 downTo left) {
                for (y in height - 1 downTo top) {
                    if (alphaPixels[x + y * width] != 0) {
                        // The right and bottom bounds are exclusive. For example, non-zero pixels
                        // in columns 3 to 5 and rows 2 to 4 give left 3, top 2, right 6 and bottom
                        // 5, which makes a 3×3 crop.
                        right = x + 1
                        break@rightMost
                    }
                }
            }

            bottomMost@ for (y in height - 1 downTo top) {
                for (x in width - 1 downTo left) {
                    if (alphaPixels[x + y * width] != 0) {
                        bottom = y + 1
                        break@bottomMost
                    }
                }
            }

            // Crop the bitmap using the found bounding box
            Bitmap.createBitmap(originalBitmap, left, top, right - left, bottom - top)
        }.await()
        }


}
