/*
 * Loads Android bitmaps from files or app assets and can flip them horizontally. decodeSampled
 * reads only the file's dimensions first, then decodes it downsampled. decodeRgb565 decodes in a
 * 16-bit format and mirrors the result; if any exception occurs, it returns a bundled asset
 * through loadAsset instead.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

import app.common.AppContextHolder;

public abstract class BitmapUtils {
  public static Bitmap decodeSampled(int sample, String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass fills only outWidth and outHeight without allocating pixels, so the sample
    // size can be chosen before the real decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int width = options.outWidth;
    options.inJustDecodeBounds = false;
    float s = 1.0f * width;
    float ns = s * 1.0f / sample;
    int ratio = (int) ns;
    // 采样率向下取偶数
    options.inSampleSize = ratio >> 1 << 1;
    return BitmapFactory.decodeFile(path, options);
  }

  public static Bitmap mirror(Bitmap bitmap) {
    try {
      Matrix matrix = new Matrix();
      matrix.preScale(-1.0f, 1.0f);
      Bitmap mirrored =
          Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      // The source bitmap is recycled, so callers must not draw or read it after this call.
      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return mirrored;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static Bitmap loadAsset(String path) {
    InputStream stream;
    try {
      stream = AppContextHolder.appContext.getAssets().open(path);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    try {
      return BitmapFactory.decodeStream(stream);
    } finally {
      // Closing in finally releases the asset stream even when decoding throws.
      try {
        stream.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static Bitmap decodeRgb565(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    try {
      // If the file cannot be decoded, decodeFile yields null, mirror then throws, and the catch
      // below returns the asset.
      return mirror(BitmapFactory.decodeFile(path, options));
    } catch (Exception e) {
      e.printStackTrace();
      return loadAsset("anim/temp/test.png");
    }
  }
}
