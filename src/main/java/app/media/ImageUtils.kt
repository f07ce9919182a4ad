package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.ellerix.main.App
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Crops the center of [source] to match the desired aspect ratio.
     *
     * @param source the original bitmap
     * @param targetRatio target aspect ratio (width / height)
     * @return cropped bitmap with requested aspect ratio, or [source] if cropping fails
     */
    fun cropToAspect(source: Bitmap, targetRatio: Float): Bitmap {
        val width = source.width
        val height = source.height

        // Compare source ratio vs target ratio
        val sourceRatio = width.toFloat() / height
        // A source wider than the target keeps its full height and trims the width; otherwise it
        // keeps the full width and trims the height. Example: 4000x3000 with ratio 1.0 gives a
        // 3000x3000 crop.
        val (cropWidth, cropHeight) = if (sourceRatio > targetRatio) {
            ((height * targetRatio).toInt() to height)
        } else {
            (width to (width / targetRatio).toInt())
        }

        // Halving centres the crop. When the leftover is odd, the extra pixel falls on the right
        // or bottom edge. For the 4000x3000 example, x = 500 and y = 0.
        val x = (width - cropWidth) / 2
        val y = (height - cropHeight) / 2

        return try {
            Bitmap.createBitmap(source, x, y, cropWidth, cropHeight)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the caller gets the uncropped source, so the result may not have the
            // requested ratio.
            source
        }
    }

    fun createTextBitmap(width: Int, height: Int, text: String, path: String) {
        // Create a bitmap with the specified dimensions
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Fill background
        canvas.drawColor(Color.parseColor("#3C3C3C"))

        // Configure paint
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.BLACK
            textSize = 60f
            textAlign = Paint.Align.CENTER
        }

        // Calculate baseline so text is vertically centered
        val xPos = (width / 2).toFloat()
        // Ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down to centre the glyphs. Example: ascent -56, descent 14 gives yPos =
        // height/2 + 21.
        val yPos = (height / 2) - ((paint.descent() + paint.ascent()) / 2)

        // Draw text onto bitmap
        canvas.drawText(text, xPos, yPos, paint)

        // Save the bitmap as PNG to the specified path
        savePng(bitmap, path)
    }

    fun decodeFile(filePath: String): Bitmap? {
        return try {
            BitmapFactory.decodeFile(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun scaleBitmap(inputBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(inputBitmap, newWidth, newHeight, true)
    }

    /**
     * IOException is caught inside the body, but close() in the finally block can still throw it.
     */
    @Throws(IOException::class)
    fun saveJpeg(bitmap: Bitmap, path: String): String? {
        val file = File(path)
        // The old file is removed first so the stream writes a fresh file.
        if (file.exists()) file.delete()

        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            file.absolutePath   // Save success, return the final file path
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            fos?.close()
        }
    }

    fun savePng(bitmap: Bitmap, path: String): String? {
        val file = File(path)
        if (file.exists()) file.delete()

        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            file.absolutePath   // Save success, return the final file path
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            fos?.close()
        }
    }

    fun compressUriToFile(
        ratio: Float,
        uri: Uri,
        path: String
    ): Boolean {
        val contentResolver = App.instance.contentResolver

        // Read data from Uri
        val inputStream = contentResolver.openInputStream(uri) ?: return false
        val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) } ?: return false
        Logger.log("width = ${originalBitmap.width} , height = ${originalBitmap.height}")

        // Width is checked first, so height only decides when width is 4000 or less. Example:
        // 6000x4500 scales by 0.32 to 1920x1440, and 3000x5000 scales by 0.384 to 1152x1920.
        val scale = if (originalBitmap.width > 4000) {
            // Width > 4000, scale to 1920
            1920f / originalBitmap.width
        } else if (originalBitmap.height > 4000) {
            // Height > 4000, scale to 1920
            1920f / originalBitmap.height
        } else {
            // No scaling
            1f
        }

        // Calculate new width and height
        val scaledWidth = (originalBitmap.width * scale).toInt()
        val scaledHeight = (originalBitmap.height * scale).toInt()

        // Scaling happens before cropping, so the crop runs on the smaller bitmap.
        val newPhoto = cropToAspect(
            scaleBitmap(
                originalBitmap,
                scaledWidth,
                scaledHeight
            ), ratio
        )

        val finalStream = ByteArrayOutputStream()
        newPhoto.compress(Bitmap.CompressFormat.JPEG, 100, finalStream)
        val finalData = finalStream.toByteArray()
        return MediaFileUtils.writeBytes(
            finalData,
            path,
            null
        )
    }
}
