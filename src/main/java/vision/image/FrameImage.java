/*
 * Wraps one Bitmap and its rotation as task input, recording the width and height at construction.
 * The create method builds the object and then logs a metric with the start timestamp, the
 * bitmap's height, width, byte count and rotation. A bitmap frame has format -1, a null matrix and
 * null planes.
 */
package vision.image;

import task.support.TaskParams;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import app.schema2.ComponentRegistry;
import app.schema2.MetricsLogger;

import util.Checks;

public class FrameImage implements TaskParams {
  public final int width;
  public final int height;
  public final int rotation;
  public final int format;
  public final Matrix matrix;
  /**
   * No code in this class assigns buffer, so for a bitmap frame getBuffer returns null.
   */
  public volatile Bitmap bitmap;
  public volatile ByteBuffer buffer;

  public FrameImage(Bitmap bitmap, int rotation) {
    this.bitmap = Checks.checkNotNull(bitmap);
    width = bitmap.getWidth();
    height = bitmap.getHeight();
    // Width and height are read before the rotation check, so a value such as 45 is rejected only
    // after they are set.
    this.rotation = validateRotation(rotation);
    format = -1;
    matrix = null;
  }

  public static FrameImage create(Bitmap bitmap, int rotation) {
    // The timestamp is taken before construction, so the logged start covers the rotation check.
    long startTs = SystemClock.elapsedRealtime();
    FrameImage frameImage = new FrameImage(bitmap, rotation);
    // Height is passed before width, matching the parameter order of logMetrics.
    logMetrics(
        -1,
        1,
        startTs,
        bitmap.getHeight(),
        bitmap.getWidth(),
        bitmap.getAllocationByteCount(),
        rotation);
    return frameImage;
  }

  public static int validateRotation(int currentRotation) {
    boolean isValid =
        currentRotation == 0
            || currentRotation == 90
            || currentRotation == 180
            || currentRotation == 270;
    Checks.checkArgument(isValid, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
    return currentRotation;
  }

  public static void logMetrics(
      int id, int operation, long startTimestampMs, int height, int width, int size, int rotation) {
    MetricsLogger.log(
        ComponentRegistry.getComponent("vision-common"),
        id,
        operation,
        startTimestampMs,
        height,
        width,
        size,
        rotation);
  }

  public int getFormat() {
    return format;
  }

  /**
   * Bitmap frames carry no image planes, so this always returns null.
   */
  public Image.Plane[] getPlanes() {
    return null;
  }

  public ByteBuffer getBuffer() {
    return buffer;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getRotation() {
    return rotation;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
