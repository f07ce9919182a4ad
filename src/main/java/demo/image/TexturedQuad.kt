/*
 * Draws a 2D texture across the viewport as the two triangles of a strip, with no matrix
 * transform. draw links the program lazily, points both attributes at direct float buffers, and
 * binds the texture on unit 0. It disables the attributes after drawing so they do not stay
 * enabled for the next program.
 */
package demo.image

import android.opengl.GLES20
import app.graphics.linkProgram
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws textureId (a bitmap texture) over the whole viewport, upright and blended; nothing while
 * it is 0. Needs the GL context current.
 */
class TexturedQuad {
    var textureId = 0
    /**
     * -1 until the first draw. The value linkProgram returns is stored back, so later draws pass
     * it in again.
     */
    private var program = -1
    /**
     * Corners as x,y pairs in strip order: bottom-left, bottom-right, top-left, top-right. A
     * stride of 0 below means tightly packed.
     */
    private val vertexBuffer: FloatBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    // Bitmap rows start at the top, so v runs from 1 at the bottom edge to 0 at the top.
    private val textureBuffer: FloatBuffer = floatBuffer(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f))

    private val vertexShader = """
attribute vec4 Position;
attribute vec2 TextureCoords;
varying vec2 vTextureCoord;
void main() {
    gl_Position = Position;
    vTextureCoord = TextureCoords;
}
"""

    private val fragmentShader = """
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D uTexture;
void main() {
    gl_FragColor = texture2D(uTexture, vTextureCoord);
}
"""

    fun onSizeChanged(width: Int, height: Int) {
        // Sets the viewport for the whole GL context, not only for this quad.
        GLES20.glViewport(0, 0, width, height)
    }

    fun draw() {
        if (textureId <= 0) return
        program = linkProgram(program, vertexShader, fragmentShader)
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "Position")
        val coords = GLES20.glGetAttribLocation(program, "TextureCoords")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(coords)
        GLES20.glVertexAttribPointer(coords, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(coords)
    }

    /**
     * GL reads from direct buffers in native byte order. position(0) rewinds after put, so drawing
     * starts at the first vertex.
     */
    private fun floatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(values).apply { position(0) }
}
