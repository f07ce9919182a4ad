/*
 * Base for a GL object drawn from one texture. render always runs the same steps in order: compute
 * the matrix, select the program, bind the texture, upload pixels, then draw, with subclasses
 * supplying each GL step. Image and view sizes must be set before the first render, because the
 * matrix is computed once and kept.
 */
package app.graphics;

import android.opengl.Matrix;

public abstract class GlDrawable {
  public static long NANOS_PER_SECOND = 1000 * 1000 * 1000;

  public int imageWidth = -1;
  public int imageHeight = -1;
  public int viewWidth = -1;
  public int viewHeight = -1;

  public int fitMode;
  public int textureId;
  public float[] matrix;

  public void render(boolean ignoreMatrix) {
    updateMatrix(ignoreMatrix);
    this.useProgram();
    this.bindTexture();
    this.uploadBitmap();
    this.draw();
  }

  // 矩阵只计算一次
  public void updateMatrix(boolean ignoreMatrix) {
    // A non-null matrix means it was already built, so later size changes have no effect on it.
    if (matrix != null) return;
    float[] current = new float[16];
    matrix = current;
    if (ignoreMatrix) {
      Matrix.setIdentityM(current, 0);
      return;
    }
    // With sizes still at -1, fit returns without writing anything, and the all-zero array stays
    // cached as the matrix.
    MatrixFit.fit(current, 0, imageWidth, imageHeight, viewWidth, viewHeight);
  }

  public void setImageSize(int imageWidth, int imageHeight) {
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
  }

  public void setViewSize(int viewWidth, int viewHeight) {
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
  }

  public abstract void bindTexture();

  public abstract void uploadBitmap();

  public abstract void useProgram();

  public abstract void draw();

  /** 动画的最长渲染时长(纳秒) */
  public abstract long timeoutNanos();

  /** 释放资源 */
  public abstract void release();

  /** 设置透明度 */
  public abstract void setAlpha(float alpha);
}
