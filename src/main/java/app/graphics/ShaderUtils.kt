package app.graphics

import android.opengl.GLES20
import android.util.Log
import app.media2.RawResourceReader

/**
 * Builds GL programs. A handle other than -1 is taken as already built and returned as it is, so
 * callers can pass their current handle on every call. Needs the GL context current.
 */
object ShaderUtils {
    private const val TAG = "ShaderUtils"

    @JvmStatic
    fun createProgram(program: Int, vertexSource: String, fragmentSource: String): Int {
        if (program != -1) return program
        val created = GLES20.glCreateProgram()
        GLES20.glAttachShader(created, compileShader(GLES20.GL_VERTEX_SHADER, vertexSource))
        GLES20.glAttachShader(created, compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource))
        GLES20.glLinkProgram(created)
        val status = IntArray(1)
        GLES20.glGetProgramiv(created, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            Log.e(TAG, "link: ${GLES20.glGetProgramInfoLog(created)}")
        }
        return created
    }

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            Log.e(TAG, "compile: ${GLES20.glGetShaderInfoLog(shader)}")
        }
        return shader
    }
}

fun linkProgram(program: Int, vertexSource: String, fragmentSource: String): Int =
    ShaderUtils.createProgram(program, vertexSource, fragmentSource)

/**
 * Same as linkProgram, with the two shader sources read from raw resources.
 */
fun loadShader(program: Int, vertexResId: Int, fragmentResId: Int): Int {
    if (program != -1) return program
    return ShaderUtils.createProgram(
        program,
        RawResourceReader.readRawResource(vertexResId),
        RawResourceReader.readRawResource(fragmentResId)
    )
}
