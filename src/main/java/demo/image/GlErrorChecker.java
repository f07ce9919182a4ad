package demo.image;

import android.opengl.GLES20;
import android.util.Log;

/** Logs every pending GL error under the given label. */
public final class GlErrorChecker {
    private GlErrorChecker() {
    }

    public static void check(String label) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlErrorChecker", label + ": glError " + error);
        }
    }
}
