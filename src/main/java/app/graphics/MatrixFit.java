/*
 * Builds an orthographic projection multiplied by a fixed camera view, which places a quad
 * spanning -1..1 into a view according to a scale mode. Comparing the image and view aspect ratios
 * decides which axis of the projection range is widened or narrowed. The mode then decides whether
 * the image is cropped, letterboxed, or aligned to one edge.
 */
package app.graphics;

import android.opengl.Matrix;

public enum MatrixFit {;

  private static final int FIT_XY = 0;
  private static final int CENTER_CROP = 1;
  private static final int FIT_CENTER = 2;
  private static final int FIT_START = 3;
  private static final int FIT_END = 4;

  public static void fit(
      float[] matrix,
      int fitMode,
      int imageWidth,
      int imageHeight,
      int viewWidth,
      int viewHeight) {
    // When any size is not positive, the output matrix is left exactly as the caller passed it.
    if (imageHeight <= 0 || imageWidth <= 0) return;
    if (viewWidth <= 0 || viewHeight <= 0) return;
    float[] projectMatrix = new float[16];
    float[] cameraMatrix = new float[16];
    // Stretch mode uses the plain -1..1 range. Execution then continues below, where the switches
    // reach default, so the same product is written again.
    if (fitMode == FIT_XY) {
      Matrix.orthoM(projectMatrix, 0, -1, 1, -1, 1, 1, 3);
      Matrix.setLookAtM(cameraMatrix, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
      Matrix.multiplyMM(matrix, 0, projectMatrix, 0, cameraMatrix, 0);
    }
    // Example: a view of 1080x1920 gives viewRatio 0.5625, and an image of 1920x1080 gives
    // imageRatio about 1.778, so the first branch runs.
    float viewRatio = 1f * viewWidth / viewHeight;
    float imageRatio = 1f * imageWidth / imageHeight;
    // 图片的宽高比大于视图的宽高比
    if (imageRatio > viewRatio) {
      switch (fitMode) {
        case CENTER_CROP:
          Matrix.orthoM(
              projectMatrix, 0, -viewRatio / imageRatio, viewRatio / imageRatio, -1f, 1f, 1f, 3f);
          break;
        case FIT_CENTER:
          Matrix.orthoM(
              projectMatrix, 0, -1f, 1f, -imageRatio / viewRatio, imageRatio / viewRatio, 1f, 3f);
          break;
        case FIT_START:
          // The range keeps its top at 1 and extends downward by 2*imageRatio/viewRatio. Quad edge
          // y=1 therefore maps to the view's top.
          Matrix.orthoM(projectMatrix, 0, -1f, 1f, 1f - imageRatio * 2f / viewRatio, 1f, 1f, 3f);
          break;
        case FIT_END:
          Matrix.orthoM(projectMatrix, 0, -1f, 1f, -1f, imageRatio * 2f / viewRatio - 1f, 1f, 3f);
          break;
        default:
          break;
      }
    } else {
      switch (fitMode) {
        case CENTER_CROP:
          Matrix.orthoM(
              projectMatrix, 0, -1f, 1f, -imageRatio / viewRatio, imageRatio / viewRatio, 1f, 3f);
          break;
        case FIT_CENTER:
          Matrix.orthoM(
              projectMatrix, 0, -viewRatio / imageRatio, viewRatio / imageRatio, -1f, 1f, 1f, 3f);
          break;
        case FIT_START:
          // This mirrors the wide-image case on the x axis: the left bound stays at -1, so the
          // quad's left edge lines up with the view's left.
          Matrix.orthoM(projectMatrix, 0, -1f, viewRatio * 2f / imageRatio - 1f, -1f, 1f, 1f, 3f);
          break;
        case FIT_END:
          Matrix.orthoM(projectMatrix, 0, 1f - viewRatio * 2f / imageRatio, 1f, -1f, 1f, 1f, 3f);
          break;
        default:
          break;
      }
    }
    // The camera sits at z=1 looking at the origin with +y up. With near 1 and far 3, the quad at
    // z=0 lies inside the clip depth.
    Matrix.setLookAtM(cameraMatrix, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
    Matrix.multiplyMM(matrix, 0, projectMatrix, 0, cameraMatrix, 0);
  }
}
