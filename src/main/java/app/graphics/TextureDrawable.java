/*
 * Draws one bitmap as a textured quad using GLES 2.0. The constructor stores the bitmap and
 * texture name and fills direct vertex buffers. The first useProgram builds the shader program and
 * caches attribute and uniform locations. Each render then binds texture unit 0, re-uploads the
 * bitmap, and draws a four-vertex strip, and release deletes the texture and program. Every call
 * needs a current GL context on the rendering thread.
 */
package app.graphics;

import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** 通过uniform传入单个纹理进行绘制 */
public class TextureDrawable extends GlDrawable {

  public final Bitmap bitmap;

  public TextureDrawable(Bitmap preload, int textureId) {
    bitmap = preload;
    this.textureId = textureId;
    initBuffers();
  }

  /**
   * Clip-space corners in strip order: bottom-left, bottom-right, top-left, top-right.
   */
  public float[] vertexCoords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

  /**
   * The v coordinate is flipped, so bitmap row 0, uploaded at t=0, appears at the top of the quad.
   */
  public float[] textureCoords = {
    0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f,
  };

  public FloatBuffer vertexBuffer;
  public FloatBuffer textureBuffer;

  /**
   * A value of -1 marks that the program has not been built yet, so useProgram builds it once.
   */
  public int programId = -1;
  public int positionLocation = -1;
  public int coordinateLocation = -1;
  public int textureLocation = -1;
  public int matrixLocation = -1;

  @Override
  public void bindTexture() {
    glActiveTexture(GL_TEXTURE0);
    glBindTexture(GL_TEXTURE_2D, textureId);
    // Sampler value 0 matches the unit selected by glActiveTexture just above.
    glUniform1i(textureLocation, 0);
    // These parameters apply to the currently bound texture, so they must come after
    // glBindTexture.
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
  }

  @Override
  public void uploadBitmap() {
    // Runs on every render, so the pixels are uploaded each frame. A recycled bitmap is skipped,
    // and the texture keeps its earlier contents.
    if (!bitmap.isRecycled()) {
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
  }

  @Override
  public void useProgram() {
    if (programId == -1) {
      programId = ShaderUtils.createProgram(programId, vertexShaderSource(), fragmentShaderSource());
      glLinkProgram(programId);
      // Attribute and uniform locations are valid only after linking, so they are read here.
      positionLocation = glGetAttribLocation(programId, "aPosition");
      coordinateLocation = glGetAttribLocation(programId, "aCoordinate");
      textureLocation = glGetUniformLocation(programId, "uTexture");
      matrixLocation = glGetUniformLocation(programId, "uMatrix");
    }
    glUseProgram(programId);
  }

  public final String fragmentShaderSource() {
    return "precision mediump float;"
        + "uniform sampler2D uTexture;"
        + "varying vec2 vCoordinate;"
        + "void main() {"
        + "  vec4 color = texture2D(uTexture, vCoordinate);"
        + "  gl_FragColor = color;"
        + "}";
  }

  public final String vertexShaderSource() {
    return "attribute vec4 aPosition;"
        + "uniform mat4 uMatrix;"
        + "attribute vec2 aCoordinate;"
        + "varying vec2 vCoordinate;"
        + "void main() {"
        + "  gl_Position = aPosition * uMatrix;"
        + "  vCoordinate = aCoordinate;"
        + "}";
  }

  @Override
  public void draw() {
    glEnableVertexAttribArray(positionLocation);
    glEnableVertexAttribArray(coordinateLocation);
    // Sends the matrix that updateMatrix built. render computes it before calling draw.
    glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);
    glVertexAttribPointer(positionLocation, 2, GL_FLOAT, false, 0, vertexBuffer);
    glVertexAttribPointer(coordinateLocation, 2, GL_FLOAT, false, 0, textureBuffer);
    // Four strip vertices form the two triangles that cover the quad.
    glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
  }

  @Override
  public long timeoutNanos() {
    // That is three seconds.
    return NANOS_PER_SECOND * 3;
  }

  @Override
  public void release() {

    // Clears the current framebuffer to transparent black before the GL objects are freed.
    glClearColor(0f, 0f, 0f, 0f);
    glClear(GL_COLOR_BUFFER_BIT);
    glDisableVertexAttribArray(positionLocation);
    glDisableVertexAttribArray(coordinateLocation);
    // Unbind the texture
    glBindTexture(GL_TEXTURE_2D, 0);
    // Delete the texture
    int[] textures = new int[] {textureId};
    glDeleteTextures(1, textures, 0);
    // Delete the program
    glDeleteProgram(programId);
  }

  @Override
  public void setAlpha(float alpha) {}

  public final void initBuffers() {
    // Each float takes 4 bytes. Native byte order and a direct buffer let GL read the data in
    // place.
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertexCoords.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    vertexBuffer = vbb.asFloatBuffer();
    vertexBuffer.put(vertexCoords);
    ((Buffer) vertexBuffer).position(0);

    ByteBuffer tbb = ByteBuffer.allocateDirect(textureCoords.length * 4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer = tbb.asFloatBuffer();
    textureBuffer.put(textureCoords);
    ((Buffer) textureBuffer).position(0);
  }
}
