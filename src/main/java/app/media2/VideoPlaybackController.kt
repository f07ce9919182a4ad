/*
 * Keeps a renderer, a sectioned audio player and a background-music player in step during
 * playback. A Choreographer callback polls the audio player about every frame and pushes its
 * section and time into the renderer. Audio progress is turned into global time and sent to
 * mProgress. Seeks, play, pause and speed changes go to all three players. When the audio ends,
 * everything rewinds to zero and starts again.
 */
package app.media2

import android.util.Log
import android.view.Choreographer
import app.common.TransitionVideoRenderer

class VideoPlaybackController(
    val mRender: TransitionVideoRenderer,
    val mAudioPlayer: AudioPlayer,
    val mBgmPlayer: SoundPlayer,
    val mProgress: (Float, Long) -> Unit
) : Choreographer.FrameCallback, AudioPlayer.ProgressListener {

    private val logTag = "播放测试"

    var onFrameTick: ((Int) -> Unit?) = { }
    var frameCount = 0
    var playing = true
    var resumeAfterPause = true
    init {
        // Starts the frame loop at construction; it keeps going until release() removes the
        // callback.
        postFrame()
        mAudioPlayer.progressListener = this
        mAudioPlayer.setOnEndedListener {
            mBgmPlayer.pause()
            mRender.stop()
            mBgmPlayer.seekTo(0)
            mAudioPlayer.seekTo(0, 0L)
            mProgress?.invoke(0f, 0L)
            // Because play() follows the rewind, playback loops from the start.
            play()
        }
    }

    var onPlayStateChanged: (Boolean) -> Unit = {}

    override fun doFrame(frameTimeNanos: Long) {
        // Posted first so the loop goes on even if the steps below throw.
        postFrame()
        // onFrameTick fires on every other frame, with frame counts 0, 2, 4 and so on.
        if (frameCount % 2 == 0) {
            onFrameTick?.invoke(frameCount)
        }
        frameCount++
        playing = mAudioPlayer.isPlaying

        if (playing) {
            val currentSection = mAudioPlayer.currentIndex

            mRender.setSection(currentSection, true)
            mRender.playTimeSeconds = mAudioPlayer.progress
        } else {
            mRender.playTimeSeconds = mAudioPlayer.progress
        }
    }

    override fun onProgress(progress: Float) {
        // Section start plus audio progress scaled by 1_000_000 and divided by speed. For example,
        // section start 3_000_000_000, progress 500 and speed 1 give 3_500_000_000, reported as
        // 3500.
        val innerTime = mRender.timeSections[mAudioPlayer.currentIndex] + progress * 1000000L / speed
        mProgress.invoke(innerTime / mRender.totalDuration, (innerTime / 1000000).toLong())
    }

    var speed = 1f

    fun setAudible(audible: Boolean) {
        mAudioPlayer.setSoundEnabled(audible)
    }

    fun setBgmAudible(audible: Boolean) {
        mBgmPlayer.setAudible(audible)
    }

    fun sectionAt(innerTime: Long?): Int {
        // Null means the section now playing in audio.
        if (innerTime == null) {
            return mAudioPlayer.currentIndex
        } else {
            mRender.timeSections.forEachIndexed { index, time ->
                Log.e(logTag, "seekTo: time = $innerTime , timeSections  = $time ")
                // Returns the section whose start is the last boundary not above innerTime. With
                // boundaries [0, 3000, 7000], 5000 gives 1. A time below the first boundary gives
                // -1.
                if (innerTime < time) {
                    return index - 1
                }
            }
            return mRender.timeSections.size - 1
        }
    }

    fun sectionOffset(innerTime: Long): Long {
        val sectionIndex = sectionAt(innerTime)
        val timeSections = mRender.timeSections
        // Section 0 returns the time unchanged. Other sections subtract their start, e.g. 5000 in
        // section 1 starting at 3000 gives 2000.
        return if (sectionIndex == 0) {
            innerTime
        } else {
            innerTime - timeSections[sectionIndex]
        }
    }

    fun duration() = mRender.totalDuration
    fun sectionCount() = mRender.timeSections.size

    /**
     * 是否应该在暂停后恢复播放
     */
    fun shouldResume() = resumeAfterPause

    fun isPlaying() = playing

    fun postFrame() {
        // Posted with a 16 ms delay, which roughly matches a 60 Hz frame rate.
        Choreographer.getInstance().postFrameCallbackDelayed(this, 16)
    }

    fun pause() {
        onPlayStateChanged.invoke(false)
        mBgmPlayer.pause()
        mRender.stop()
        mAudioPlayer.pause()
        playing = false
    }

    fun play() {
        onPlayStateChanged.invoke(true)
        mBgmPlayer.resume()
        mAudioPlayer.play()
        mRender.restart()
        playing = true
    }

    fun release(){
        Choreographer.getInstance().removeFrameCallback(this)
        mRender.stop()
        mAudioPlayer.pause()
        mBgmPlayer.pause()
        mAudioPlayer.release()
        mBgmPlayer.release()
    }

    fun stopRendering() {
        mRender.release()
    }

    fun setDurations(durations: List<Long>): Boolean {
        mAudioPlayer.reset()
        mBgmPlayer.seekTo(0)
        mRender.setDurations(durations)
        // Always starts playback and always returns true.
        play()
        return true
    }

    fun playBgm(bgmPath: String) {
        // The new track starts playing only if playback is running now.
        mBgmPlayer.loadBgm(bgmPath = bgmPath, playing)
    }

    fun setBgmVolume(volume: Float?) {
        volume?.let {
            mBgmPlayer.setVolume(it)
        }
    }

    fun selectSection(index: Int) {
        mRender.setSection(index)
    }

    fun setFrame(frame: Int) {
        mRender.advanceFrame(frame.toLong())
    }

    fun setIndex(index: Int) {
        mRender.loadImageAt(index)
    }

    fun seekToTime(innerTime: Long) {
        val sectionIndex = sectionAt(innerTime)
        val currentSection = sectionIndex
        val sectionInnerTime = sectionOffset(innerTime)
        // Audio takes a section index and an offset within it, scaled down by 1_000_000.
        // Background music takes the full global time.
        mAudioPlayer.seekTo(currentSection, sectionInnerTime / 1000000)
        mBgmPlayer.seekTo(innerTime)
        mRender.seekTo(innerTime)
        mRender.setSection(sectionIndex)
        Log.e(logTag, "isPlay: $playing , ${mAudioPlayer.isPlaying} , ${mRender.isPlaying()}")
        // Seeking may restart parts of playback, so pause() is applied again to keep everything
        // stopped.
        if (!playing) {
            pause()
        }
    }

    fun seekToIndex(sectionIndex: Int) {
        val innerTime = mRender.timeSections[sectionIndex]
        val globalProgress = 1f * innerTime / mRender.totalDuration
        // Progress is reported before the seek runs.
        mProgress.invoke(globalProgress, innerTime / 1000000)
        Log.e(
            logTag,
            "seekToIndex: time = $innerTime,progress = $globalProgress ,mRender.totalDuration = ${mRender.totalDuration} "
        )
        seekToTime(innerTime)
    }

    fun setPlaybackSpeed(f: Float) {
        Log.e(logTag, "调整播放速度:$f")
        // Also divides progress in onProgress, so reported time follows the new speed.
        speed = f
        mAudioPlayer.setSpeed(f)
    }

    fun setVolume(volume: Float) {
        // Failures are only printed, never thrown to the caller.
        runCatching {
            Log.e(logTag, "setVolume: 设置音量 $volume")
            mAudioPlayer.setVolume(volume)
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun rememberAndPause() {
        // Stores whether playback was running, for shouldResume() to read later.
        resumeAfterPause = playing
        pause()
    }
}
