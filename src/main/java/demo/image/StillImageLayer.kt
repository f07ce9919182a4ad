package demo.image

import android.opengl.GLES20
import android.opengl.Matrix
import app.graphics.linkProgram
import com.ellerix.aimaker.test.model.ImageScene
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws a scene's still image (its texture from the TextureManager) as a quad through the
 * scene's projection and view matrices, like the video layer. Needs the GL context current.
 */
class StillImageLayer(
    private val modelMatrix: FloatArray,
    private val projectionMatrix: FloatArray,
    private val viewMatrix: FloatArray,
    private val imageScene: ImageScene,
    private val index: Int,
    private val textureManager: TextureManager
) {
    private var program = -1
    private val vertexBuffer: FloatBuffer = floatBuffer(
        floatArrayOf(-1f, 1f, 0f, -1f, -1f, 0f, 1f, -1f, 0f, 1f, 1f, 0f)
    )
    // The eye looks along +z, which mirrors x on screen; the image textures are decoded mirrored
    // (BitmapUtils.decodeRgb565), so u runs from 0 on the left and the picture shows the right way.
    private val textureBuffer: FloatBuffer = floatBuffer(floatArrayOf(0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f))

    private val vertexShader = """
attribute vec4 Position;
attribute vec2 TextureCoords;
varying vec2 vTextureCoord;
uniform mat4 uMVPMatrix;
void main() {
    gl_Position = uMVPMatrix * Position;
    vTextureCoord = TextureCoords;
}
"""

    private val fragmentShader = """
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D uTexture;
uniform float u_Alpha;
void main() {
    gl_FragColor = texture2D(uTexture, vTextureCoord) * u_Alpha;
}
"""

    /**
     * Draws the image at path with the given alpha; time is the playback time in seconds.
     */
    fun setImage(path: String, alpha: Float, time: Float) {
        program = linkProgram(program, vertexShader, fragmentShader)
        GLES20.glUseProgram(program)
        textureManager.bind(index, path)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        val position = GLES20.glGetAttribLocation(program, "Position")
        val coords = GLES20.glGetAttribLocation(program, "TextureCoords")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer)
        GLES20.glEnableVertexAttribArray(coords)
        GLES20.glVertexAttribPointer(coords, 2, GLES20.GL_FLOAT, false, 8, textureBuffer)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Alpha"), alpha)
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, -3f, 0f, 0f, 0f, 0f, 1f, 0f)
        Matrix.multiplyMM(modelMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, modelMatrix, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(coords)
    }

    fun onDestroy() {
        textureManager.unload(index)
        if (program != -1) {
            GLES20.glDeleteProgram(program)
            program = -1
        }
    }
}

private fun floatBuffer(values: FloatArray): FloatBuffer =
    ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(values).apply { position(0) }
