/*
 * Base for an OpenGL renderer of one image scene that keeps the shared GL state (program handle,
 * texture, sizes, MVP matrix) for subclasses to fill in. prepare() fixes the setup order: store
 * the parameters, build the matrix, init buffers, create the program, activate the texture, bind
 * the bitmap, then draw once. Before each GL step it calls GlErrorChecker.check with that step's
 * name. The matrix is fitted from the sizes, so setSurfaceSize and setViewport belong before
 * prepare. Afterwards draw() renders each frame, picture first and subtitle second.
 */
package demo.image;

import android.opengl.Matrix;

import com.ellerix.aimaker.test.model.CreateVideoBean;
import com.ellerix.aimaker.test.model.ImageScene;

import app.graphics.MatrixFit;
import res.ids.ResourceIdsD;

public abstract class SceneRenderer {
    public float rotation;
    public ImageScene imageScene;
    public CreateVideoBean videoBean;
    public int programHandle;
    public int textureId = 0;
    /**
     * -1 marks a size not yet set. If prepare runs before the setters, MatrixFit.fit receives
     * these -1 values.
     */
    public int width = -1;
    public int height = -1;
    public int viewportWidth = -1;
    public int viewportHeight = -1;
    public int orientation = 0;
    public boolean ready = false;
    public float[] mvpMatrix;
    public static long NANOS_PER_SECOND = 1000000000L;
    public String textureKey;
    public final int[] resourceIds = new int[]{ResourceIdsD.idFifth, ResourceIdsD.idSecond, ResourceIdsD.idFourth, ResourceIdsD.idThird};
    public int auxiliaryId = -1;
    public boolean identityMatrix;

    public SceneRenderer(CreateVideoBean createVideoBean, ImageScene imageScene) {
        this.videoBean = createVideoBean;
        this.imageScene = imageScene;
    }

    public void prepare(boolean identityM, int orientation, float rotation, String textureKey) {
        this.rotation = rotation;
        this.textureKey = textureKey;
        this.orientation = orientation;
        this.identityMatrix = identityM;
        // The matrix is built before the GL steps and then cached, so the identityM passed to the
        // first prepare decides it for the object's lifetime.
        this.updateMatrix(identityM);
        this.initBuffers();
        GlErrorChecker.check("createGLPrg");
        this.createProgram();
        GlErrorChecker.check("activateTexture");
        this.activateTexture();
        GlErrorChecker.check("bindBitmapToTexture");
        this.bindBitmapToTexture();
        this.drawFrame(identityM);
    }

    public abstract void activateTexture();

    public abstract void createProgram();

    public void updateMatrix(boolean identityM) {
        // Once mvpMatrix exists, the method returns at once, ignoring a new identityM or changed
        // sizes.
        if (this.mvpMatrix != null) {
            return;
        }
        this.mvpMatrix = new float[16];
        if (identityM) {
            Matrix.setIdentityM(this.mvpMatrix, 0);
        } else {
            // Passes the surface size and the viewport size stored earlier into MatrixFit.fit,
            // which writes the result into mvpMatrix at offset 0.
            MatrixFit.fit(this.mvpMatrix, 0, width, height, this.viewportWidth, this.viewportHeight);
        }
    }

    public abstract void initBuffers();

    public abstract void bindBitmapToTexture();

    public void setSurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setViewport(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
        // The fields are stored before the subclass is notified, so onViewportChanged can read the
        // new viewport.
        this.onViewportChanged(width, height);
    }

    public abstract void onViewportChanged(int width, int height);

    public abstract void drawFrame(boolean identityM);

    public int frame;
    public boolean subtitleVisible;
    public float subtitleSize;
    public String fontPath = "";

    /**
     * Draws one frame of the scene: the picture, then the subtitle. Subtitles are drawn into the
     * frame only in frame mode (export); the preview shows them outside GL.
     */
    public void draw(boolean isFrameMode, int frame, float subtitleSize, String fontPath) {
        this.frame = frame;
        this.subtitleSize = subtitleSize;
        this.fontPath = fontPath;
        // Subtitles count as visible only in frame mode, matching what drawText is told below.
        this.subtitleVisible = isFrameMode;
        // Reuses the identityMatrix flag saved by prepare, which therefore must have run first.
        drawFrame(identityMatrix);
        drawText(isFrameMode);
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void release();

    public abstract void setProgress(float progress);

    public abstract long durationNanos();

    public abstract void drawText(boolean isFromGL);
}
