/*
 * Draws a video onto a full-screen quad with OpenGL ES 2.0. A MediaPlayer decodes into a
 * SurfaceTexture tied to an external OES texture, and each draw latches the newest frame and
 * samples it. The constructor, startPlayback, reloadVideo and prepareMaker all go through
 * initVideoTexture. It builds the texture, SurfaceTexture and player once, and after that, guarded
 * by isPrepared, only rewinds and restarts them. renderFrame links the program when program is -1,
 * then drawFrame updates the texture and drawQuad sets attributes, uniforms and the MVP matrix.
 * Once render time passes the video's duration, drawQuad switches the vertex shader to a slow
 * zoom, while pauseVideo, onResume and resumeVideo share isPaused and isPrepared to decide whether
 * the player may start.
 */
package demo.image

import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import android.view.Surface
import app.graphics.loadShader
import app.graphics.linkProgram
import com.ellerix.aimaker.test.model.CreateMode
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ImageScene
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import res.ids.ResourceIdsD

/**
 * mvpMatrix and viewMatrix are overwritten on every drawQuad, and only projectionMatrix is read as
 * supplied. isMaker forces the player's volume to 0, and playIndex is passed to BaseRenderer and
 * also seeds sceneIndex.
 */
class VideoTextureRenderer(
    var mvpMatrix: FloatArray,
    var projectionMatrix: FloatArray,
    var viewMatrix: FloatArray,
    var mCreateVideoBean: CreateVideoBean,
    var mImageScene: ImageScene,
    playIndex: Int,
    isMaker: Boolean
) : BaseRenderer(playIndex) {


    /**
     * Created in initVideoTexture around textureId. The MediaPlayer renders into it, and drawFrame
     * latches frames from it.
     */
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Direct, native-order buffers that GL reads from, built by ensureBuffers or setupProgram;
     * null until the first draw.
     */
    var vertexBuffer: FloatBuffer? = null

    var textureBuffer: FloatBuffer? = null

    private var mediaPlayer: MediaPlayer? = null
    /**
     * GL name of the external OES texture. 0 means there is none, and releaseResources skips
     * deletion in that case.
     */
    private var textureId = 0
    /**
     * Set only after prepare succeeds. While it is true, initVideoTexture takes the replay path,
     * and the pause, resume and seek methods act on the player.
     */
    private var isPrepared = false

    /**
     * Set by pauseVideo and cleared only by onResume; while it is set, resumeVideo returns without
     * starting playback.
     */
    private var isPaused = false

    private var sceneIndex = playIndex


    /**
     * When true, initVideoTexture forces volume 0 both on setup and on replay; onResume and
     * resumeVideo apply only the VLOG mute rule, not this one.
     */
    private var isMaker = isMaker

    /**
     * Four corners in triangle-fan order: top-left, bottom-left, bottom-right, top-right, each as
     * x, y, z.
     */
    private var vertexCoords = floatArrayOf(
        -1.0f, 1.0f, 0.0f,  // Top-left corner
        -1.0f, -1.0f, 0.0f, // Bottom-left corner
        1.0f, -1.0f, 0.0f,  // Bottom-right corner
        1.0f, 1.0f, 0.0f    // Top-right corner
    )


    /**
     * One s,t pair per corner above. s runs from 1 at the left edge to 0 at the right, and t from
     * 0 at the top to 1 at the bottom.
     */
    private var textureCoords = floatArrayOf(
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f,
        0.0f, 0.0f
    )


    /**
     * Shader branch used after the video's duration has elapsed. In the vertex shader, 5 is the
     * zoom from scale 1.0 to 1.2 over five seconds.
     */
    private val videoType = 5


    /**
     * type picks the motion. Types 1 to 4 scale the quad by 1.2 and shift it by up to 0.2 over 4
     * seconds, along +x, -x, -y and +y. Type 5 zooms linearly from 1.0 to 1.2 over 5 seconds. Any
     * other value draws the quad unmoved. Example for type 1 at uTime 2: translation = 0.2 × 2 / 4
     * = 0.1. Type 5 at uTime 2.5 gives scale 1.0 + 0.2 × 0.5 = 1.1.
     */
    private val vertexShader = """
        
        attribute vec4 Position;
attribute vec2 TextureCoords;
varying vec2 vTextureCoord;
uniform mat4 uMVPMatrix;
uniform float uTime;  // 新增：时间变量
uniform int type;  // 新增：方向

void main() {
    if(type == 1){
        float duration = 4.0;
        float maxTranslation = 0.2;
        float scaleFactor = 1.2;
    
        float time = clamp(uTime, 0.0, duration);
        float translation = maxTranslation * (time / duration); // 向右移动
    
        // 缩放 + 平移操作
        vec4 scaledPosition = vec4(Position.xy * scaleFactor, Position.z, Position.w);
        vec4 translatedPosition = vec4(scaledPosition.x + translation, scaledPosition.y, scaledPosition.z, scaledPosition.w);
    
        gl_Position = uMVPMatrix * translatedPosition;
        vTextureCoord = TextureCoords;
    }else if(type == 2){
        float duration = 4.0;
        float maxTranslation = 0.2;
        float scaleFactor = 1.2;
    
        float time = clamp(uTime, 0.0, duration);
        float translation = -maxTranslation * (time / duration); // 向右移动
    
        // 缩放 + 平移操作
        vec4 scaledPosition = vec4(Position.xy * scaleFactor, Position.z, Position.w);
        vec4 translatedPosition = vec4(scaledPosition.x + translation, scaledPosition.y, scaledPosition.z, scaledPosition.w);
    
        gl_Position = uMVPMatrix * translatedPosition;
        vTextureCoord = TextureCoords;
    } else if(type == 3){
        float duration = 4.0;
        float maxTranslation = 0.2;
        float scaleFactor = 1.2;
    
        float time = clamp(uTime, 0.0, duration);
        float translation = -maxTranslation * (time / duration); // 向右移动
    
        // 缩放 + 平移操作
        vec4 scaledPosition = vec4(Position.xy * scaleFactor, Position.z, Position.w);
        vec4 translatedPosition = vec4(scaledPosition.x, scaledPosition.y + translation, scaledPosition.z, scaledPosition.w);

        gl_Position = uMVPMatrix * translatedPosition;
        vTextureCoord = TextureCoords;
    } else if(type ==4 ){
        float duration = 4.0;
        float maxTranslation = 0.2;
        float scaleFactor = 1.2;
    
        float time = clamp(uTime, 0.0, duration);
        float translation = maxTranslation * (time / duration); // 向右移动
    
        // 缩放 + 平移操作
        vec4 scaledPosition = vec4(Position.xy * scaleFactor, Position.z, Position.w);
        vec4 translatedPosition = vec4(scaledPosition.x, scaledPosition.y + translation, scaledPosition.z, scaledPosition.w);

        gl_Position = uMVPMatrix * translatedPosition;
        vTextureCoord = TextureCoords;
    }  else if(type == 5){
            float duration = 5.0;        // 总动画时间
            float minScale = 1.0;        // 初始缩放比例
            float maxScale = 1.2;        // 最终缩放比例
            float time = clamp(uTime, 0.0, duration);  // 限制时间在 0 和 duration 之间
        
            // 计算当前时间的缩放因子，从minScale线性增加到maxScale
            float currentScale = minScale + (maxScale - minScale) * (time / duration);
        
            // 只对顶点进行缩放操作，注意要从中心点缩放
            vec4 scaledPosition = vec4(Position.xy * currentScale, Position.z, Position.w);
        
            gl_Position = uMVPMatrix * scaledPosition;  // 计算最终的顶点位置
            vTextureCoord = TextureCoords;  // 传递纹理坐标给片段着色器
    } else{
        gl_Position = uMVPMatrix * Position;
        vTextureCoord = TextureCoords;
    }
    
}

        
        
        
        
"""


    /**
     * Samples the external OES texture that the SurfaceTexture fills and outputs the colour
     * unchanged. The extension line is needed for samplerExternalOES.
     */
    private val fragmentShader = """
#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES uTexture;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    gl_FragColor = color;
}
"""

    /**
     * Runs at construction, so the GL calls in initVideoTexture act on whatever EGL context is
     * current on the constructing thread. The pause inside each callback runs only when the video
     * completes, because a first-time setup invokes the callback only from its completion
     * listener.
     */
    init {
        if (mImageScene.isVideo == true && index == 0) {
            mImageScene.videoPath?.let {
                Log.e("视频初始化", "开始初始化")
                initVideoTexture(it) {
                    Log.e("视频初始化", "开始初始化 start()")
                    mediaPlayer?.pause()
                }
            }
        }
        // Same setup for index 1; the player is left paused at position 0 by initVideoTexture
        // itself.
        if (mImageScene.isVideo == true && index == 1) {
            mImageScene.videoPath?.let {
                initVideoTexture(it) {
                    mediaPlayer?.pause()
                }
            }
        }
        // If the call above succeeded, isPrepared is now true, so this call takes the replay path.
        // It seeks to 0 and starts the player, and its empty callback leaves playback running.
        if (mImageScene.isVideo == true && index == 0) {
            mImageScene.videoPath?.let {
                initVideoTexture(it) { }
            }
        }
    }

    private var shaderHandle = -1


    /**
     * These uniform locations are looked up once, on first access against the current program, and
     * then reused.
     */
    private val timeLocation: Int by lazy {
        GLES20.glGetUniformLocation(program, "uTime")
    }

    val typeLocationValue: Int by lazy {
        GLES20.glGetUniformLocation(program, "type")
    }

    private val textureLocationValue: Int by lazy {
        GLES20.glGetUniformLocation(program, "uTexture")
    }


    /**
     * If the player is already prepared, the replay path starts it and calls this callback at
     * once, so playback is paused again right after seeking to 0. On a first-time setup the
     * callback fires only when the video completes.
     */
    fun startPlayback() {
        Log.e(classTag, "MediaPlayerTestbb start:$index ,mImageScene.videoPath")
        mImageScene.videoPath?.let {
            initVideoTexture(it) {
                mediaPlayer?.pause()
                if (mCreateVideoBean.createMode == CreateMode.VLOG) {
                    if (mCreateVideoBean.vlogUserEffectAudio != true) {
                        mediaPlayer?.setVolume(0f, 0f)
                    }
                }
            }
        }
    }

    /**
     * The program must exist before drawing, so it is linked first.
     */
    fun renderFrame(uTime: Float) {
        setupProgram()
        drawFrame(uTime)
    }

    /**
     * Each float takes 4 bytes: 12 vertex floats use 48 bytes and 8 texture floats use 32.
     * position(0) makes GL read from the start of each buffer.
     */
    fun ensureBuffers() {
        if (vertexBuffer == null) {
            vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexCoords).apply { position(0) }
        }
        if (textureBuffer == null) {
            textureBuffer = ByteBuffer.allocateDirect(textureCoords.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(textureCoords).apply { position(0) }
        }
    }

    /**
     * Binds textureId on unit 0 before updateTexImage so the latched frame goes to the texture the
     * shader samples.
     */
    fun drawFrame(uTime: Float, isUpdateTexture: Boolean = true) {
        ensureBuffers()
        // Clear the screen
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        // With isUpdateTexture false, or if updateTexImage throws (which runCatching swallows),
        // the frame latched last is drawn again.
        if (isUpdateTexture) {
            kotlin.runCatching {
                surfaceTexture?.updateTexImage()
            }
        }

        drawQuad(uTime)
    }

    /**
     * Attribute locations are looked up on every call, while the uniform locations come from the
     * lazy fields.
     */
    fun drawQuad(uTime: Float) {
        // Use the shader program
        GLES20.glUseProgram(program)
        val positionLocation = GLES20.glGetAttribLocation(program, "Position")
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(
            positionLocation,
            3,
            GLES20.GL_FLOAT,
            false,
            3 * 4,
            vertexBuffer
        )

        // Filtering and edge clamping are set again on the bound texture each draw, with the same
        // values used in initVideoTexture.
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )

        val textureLocation = GLES20.glGetAttribLocation(program, "TextureCoords")
        GLES20.glEnableVertexAttribArray(textureLocation)
        GLES20.glVertexAttribPointer(
            textureLocation,
            2,
            GLES20.GL_FLOAT,
            false,
            2 * 4,
            textureBuffer
        )
        // Set the texture unit
        GLES20.glUniform1i(textureLocationValue, 0)

        // Example with a 4000 ms duration and audioSpeed 1: at uTime 3, 4000 > 3000, so type 0
        // leaves the quad still. At uTime 5, time becomes 5 − 4 = 1 and type 5 scales by 1.04. A
        // null player always takes the zoom branch.
        val videoDuration = videoDuration() * mCreateVideoBean.audioSpeed
        if (mediaPlayer != null && videoDuration > uTime * 1000) {
            GLES20.glUniform1i(timeLocation, 0)
            GLES20.glUniform1i(typeLocationValue, 0)
        } else {
            GLES20.glUniform1f(timeLocation, uTime - (videoDuration / 1000))
            GLES20.glUniform1i(typeLocationValue, videoType)
        }

        // Set up the MVP matrix (model-view-projection matrix)
        val matrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        // mvpMatrix ends up as projectionMatrix × viewMatrix. The eye at z = −3 looks toward +z,
        // which mirrors x, and the reversed s coordinates undo this. The fan of 4 vertices draws
        // two triangles.
        Matrix.setIdentityM(mvpMatrix, 0)


        // Set up your view and projection matrices
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, -3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)

        // Combine matrices
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)

        // Pass the MVP matrix to the shader
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, mvpMatrix, 0)

        // Draw the quad (2 triangles)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)


        // Disable vertex attributes after drawing
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(textureLocation)
        // Unbinding leaves no external texture bound on unit 0 for other renderers.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    // Initialize MediaPlayer and SurfaceTexture for video playback
    fun initVideoTexture(videoPath: String, playCallback: (Boolean) -> Unit) {
        // Replay path: no new objects are made. The player is rewound and started, the mute rules
        // are reapplied, and the callback runs at once with false.
        if (isPrepared) {
            Log.e(classTag, "initVideoTexture: 避免重复初始化,不执行 , $index")
            Log.e(classTag, "initVideoTexture: isMaker , $isMaker")
            mediaPlayer?.seekTo(0)
            mediaPlayer?.start()
            if (mCreateVideoBean.createMode == CreateMode.VLOG) {
                if (mCreateVideoBean.vlogUserEffectAudio != true) {
                    mediaPlayer?.setVolume(0f, 0f)
                }
            }
            if (isMaker){
                mediaPlayer?.setVolume(0f, 0f)
            }
            // false marks a replay; true comes only from the completion listener.
            playCallback.invoke(false)
            return
        }

        Log.e(classTag, "initVideoTexture初始化 $index")
        Log.e(classTag, "initVideoTexture: isMaker , $isMaker")
        // Clears any earlier player, SurfaceTexture and texture so a full rebuild starts empty;
        // this also resets isPrepared.
        releaseResources()
        Log.e(classTag, "initVideoTexture: 删除旧的纹理和释放资源")
        // Generate texture
        val textures = IntArray(1)
        // The new texture name replaces textureId, which releaseResources has just reset to 0.
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]

        // Bind and set texture parameters
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
        // Unbinding leaves the texture configured but not bound until drawFrame binds it.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)

        // Create SurfaceTexture and MediaPlayer
        surfaceTexture?.release()
        // The SurfaceTexture is tied to textureId, so its updateTexImage fills that texture.
        surfaceTexture = SurfaceTexture(textureId)

        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(videoPath)
                // Decoded frames go to surfaceTexture through this Surface.
                Surface(surfaceTexture).let { setSurface(it); it.release() }
                // A rebuild always resets looping to off, whatever setLooping set on the previous
                // player.
                isLooping = false
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (mCreateVideoBean.createMode == CreateMode.VLOG) {
                    if (mCreateVideoBean.vlogUserEffectAudio != true) {
                        setVolume(0f, 0f)
                    }
                }
                if (isMaker){
                    setVolume(0f, 0f)
                }
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener for it.
                setOnErrorListener { mp, what, extra ->
                    Log.e(classTag, "initVideoTexture: what = $what ,extra = $extra")
                    true
                }.also {
                    Log.e("视频初始化", "开始初始化 setOnErrorListener()")
                }
                // Reapplies the mute rules at the end of the video, then reports completion with
                // true.
                setOnCompletionListener {
                    if (mCreateVideoBean.createMode == CreateMode.VLOG) {
                        if (mCreateVideoBean.vlogUserEffectAudio != true) {
                            mediaPlayer?.setVolume(0f, 0f)
                        }
                    }
                    if (isMaker){
                        mediaPlayer?.setVolume(0f, 0f)
                    }
                    Log.e("视频初始化", "开始初始化 setOnCompletionListener()")
                    playCallback.invoke(true)
                }
                Log.e("视频初始化", "开始初始化 prepare start")
                // prepare is synchronous and blocks until the source is ready. A bad path or
                // format throws here and goes to the catch block.
                prepare()
                Log.e("视频初始化", "开始初始化 prepare end")
                // start, seekTo(0) and pause leave the player paused at the beginning.
                start()
                seekTo(0)
                pause()
                Log.e(classTag, "initVideoTexture: prepareAsync")
            }
            // Reached only when every step above succeeded.
            isPrepared = true
        } catch (e: Exception) {
            // The player is dropped and isPrepared stays false, so the next call retries a full
            // setup. textureId and surfaceTexture stay allocated until releaseResources.
            Log.e(classTag, "initVideoTexture: IOException")
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Returns milliseconds. The first real value is cached, and a null player yields −1, which
     * matches the "not cached" marker, so it is read again next time. An exception returns 0
     * without caching.
     */
    fun videoDuration() = try {
        if (cachedDuration == -1) {
            cachedDuration = (mediaPlayer?.duration ?: -1)
        }
        cachedDuration
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    private var cachedDuration = -1
    /**
     * Runs its body only while program is −1, which onResume sets, so the next renderFrame links
     * again and rebuilds both buffers.
     */
    fun setupProgram() {
        if (program == -1) {
            program = linkProgram(program, vertexShader, fragmentShader)
            shaderHandle = loadShader(shaderHandle, ResourceIdsD.primaryId, ResourceIdsD.secondaryId)
            vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexCoords).apply { position(0) }

            textureBuffer = ByteBuffer.allocateDirect(textureCoords.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(textureCoords).apply { position(0) }
        }
    }

    /**
     * Sets isPaused even when no player is prepared, so a later resumeVideo stays blocked until
     * onResume.
     */
    fun pauseVideo() {
        kotlin.runCatching {
            isPaused = true
            if (isPrepared) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                }
            }
        }
    }

    /**
     * runCatching is inline, so the return when already playing exits onResume itself and skips
     * the program reset below. Only the VLOG mute rule is reapplied here.
     */
    fun onResume(isPlay: Boolean = true) {
        kotlin.runCatching {
            if (isPrepared) {
                if (mediaPlayer?.isPlaying == true) {
                    return
                }
                Log.e(classTag, "onResume = $isPlay")
                Log.e(classTag, "MediaPlayerTestb start:onResume $index")

                isPaused = false
                if (isPlay) {
                    mediaPlayer?.start()
                    if (mCreateVideoBean.createMode == CreateMode.VLOG) {
                        if (mCreateVideoBean.vlogUserEffectAudio != true) {
                            mediaPlayer?.setVolume(0f, 0f)
                        }
                    }
                } else {
                    mediaPlayer?.pause()
                }
            }
        }
        // Forces setupProgram to link again on the next renderFrame.
        program = -1
    }

    /**
     * Delegates to pauseVideo, so isPaused becomes true.
     */
    fun onPause() {
        pauseVideo()
        Log.e(classTag, "onPause")
    }


    // Release MediaPlayer and SurfaceTexture
    fun release() {
        // The pause goes first while the player still exists. Unlike releaseResources, this keeps
        // textureId and the surfaceTexture reference.
        pauseVideo()

        // 释放 MediaPlayer 资源
        isPrepared = false
        mediaPlayer?.release()
        mediaPlayer = null
        // 释放 SurfaceTexture
        surfaceTexture?.release()
    }

    /**
     * Stops the player if it is playing, then releases it. It deletes the GL texture only if one
     * exists and clears isPrepared so the next initVideoTexture rebuilds.
     */
    fun releaseResources() {
        // 释放 MediaPlayer
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null

        // 释放 SurfaceTexture
        surfaceTexture?.release()
        surfaceTexture = null

        // 删除 OpenGL 纹理
        if (textureId != 0) {
            val textures = intArrayOf(textureId)
            GLES20.glDeleteTextures(1, textures, 0)
            textureId = 0
        }
        isPrepared = false
    }

    /**
     * For a video scene, clearing isPrepared forces a full rebuild, and the callback then runs
     * only on completion, calling onPause. Otherwise a prepared player replays at once with false,
     * so onResume and then onPause run.
     */
    fun reloadVideo() {
        Log.e(classTag, "MediaPlayerTestb start:reloadVideo $index")
        if (mImageScene.isVideo == true) {
            isPrepared = false
        }
        mImageScene.videoPath?.let {
            initVideoTexture(it) { play ->
                if (!play) {
                    onResume()
                }
                onPause()
            }
        }
    }

    /**
     * Does nothing while paused by pauseVideo, while already playing, or within 100 ms of the end.
     */
    fun resumeVideo(isPlay: Boolean = true) {
        kotlin.runCatching {
            if (isPrepared) {
                if (mediaPlayer?.isPlaying == true) {
                    return
                }
                if (isPaused) return
                val currentPosition = mediaPlayer?.currentPosition ?: -1
                val duration = mediaPlayer?.duration ?: 1
                // Example: at position 4950 of 5000 ms, 4950 >= 4900, so the player is not
                // restarted.
                if (currentPosition >= duration - 100) {
                    Log.e(classTag, "resumeVideo: ")
                    return
                }
                Log.e(classTag, "MediaPlayerTestb start:resumeVideo(isPlay:Boolean) $index")
                Log.e(
                    classTag,
                    "resumeVideo: mediaPlayer?.currentPosition = ${mediaPlayer?.currentPosition} ,mediaPlayer?.duration = ${mediaPlayer?.duration}"
                )
                if (isPlay) {
                    mediaPlayer?.start()
                    if (mCreateVideoBean.createMode == CreateMode.VLOG) {
                        if (mCreateVideoBean.vlogUserEffectAudio != true) {
                            mediaPlayer?.setVolume(0f, 0f)
                        }
                    }
                } else {
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.pause()
                    }
                }
            }
        }
    }

    /**
     * position is in milliseconds and is ignored until the player is prepared.
     */
    fun seekVideo(position: Int) {
        kotlin.runCatching {
            if (isPrepared) {
                mediaPlayer?.seekTo(position)
            }
        }
    }


    /**
     * Affects only the current player; before a player exists, or after a rebuild, it has no
     * effect.
     */
    fun setLooping(looping: Boolean) {
        mediaPlayer?.isLooping = looping
    }

    /**
     * isMaker is updated before initVideoTexture so both setup and replay mute the player. On
     * replay the callback pauses straight after the restart.
     */
    fun prepareMaker(isMaker: Boolean) {
        this.isMaker = isMaker
        Log.e(classTag, "MediaPlayerTestb start:$index ,mImageScene.videoPath")
        mImageScene.videoPath?.let {
            initVideoTexture(it) {
                mediaPlayer?.pause()
            }
        }
    }
}
