package demo.image

import android.opengl.GLES20

/**
 * A GL layer of a scene: its scene index, its program (-1 until linked) and the locations of the
 * quad inputs its shaders share (Position, TextureCoords, uTexture).
 */
abstract class BaseRenderer(val index: Int) {
    val classTag: String = javaClass.simpleName
    var program = -1
    var fragmentHandle = -1

    val vertexPositionLocation: Int get() = GLES20.glGetAttribLocation(program, "Position")
    val vertexTexCoordLocation: Int get() = GLES20.glGetAttribLocation(program, "TextureCoords")
    val textureLocation: Int get() = GLES20.glGetUniformLocation(program, "uTexture")
}
