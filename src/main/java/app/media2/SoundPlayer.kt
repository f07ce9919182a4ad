/*
 * Wraps one Android MediaPlayer for a single audio file, built and synchronously prepared as soon
 * as the object is constructed. Playback calls go to that player through null-safe calls, so after
 * release() they do nothing. Any PlaybackControl set on it is told to start or stop whenever
 * playback resumes, pauses, completes, reloads or resets.
 */
package app.media2

import android.media.MediaPlayer
import android.util.Log

class SoundPlayer(val mediaPath: String, val looping: Boolean = true) {
    private var onCompletion: () -> Unit = {}

    interface PlaybackControl {
        fun start()
        fun stop()
    }

    /**
     * Null only after release(); reset() replaces it with a new prepared instance.
     */
    private var mediaPlayer: MediaPlayer? = null

    init {
        initMediaPlayer()
    }

    fun initMediaPlayer() {
        Log.e("initMediaPlayer", "initMediaPlayer: mediaPath = $mediaPath")
        // prepare() blocks until the file is ready, so start() works as soon as the constructor
        // returns.
        mediaPlayer = MediaPlayer().apply {
            setDataSource(mediaPath)
            isLooping = looping
            prepare()
            setOnPreparedListener { }
            setOnCompletionListener {
                Log.e("MediaPlayer", "initMediaPlayer: MediaPlayer completed playback")
                onCompletion.invoke()
                playbackControl?.stop()
            }
        }
    }

    fun setAudible(audible: Boolean) {
        mediaPlayer?.setVolume(
            if (audible) 1f else 0f,
            if (audible) 1f else 0f
        )
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying == true
    }

    fun pause() {
        // Pausing a player that is not playing is skipped, but the control is still told to stop.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        playbackControl?.stop()
    }

    fun resume() {
        // A null player gives null here, not false, so nothing starts after release().
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
            playbackControl?.start()
        }
    }

    fun release() {
        mediaPlayer?.apply {
            release()
            // Clearing the field turns later calls through mediaPlayer?.* into no-ops.
            this@SoundPlayer.mediaPlayer = null
        }
    }

    fun loadBgm(bgmPath: String, play: Boolean, keepPosition: Boolean = false) {
        mediaPlayer?.apply {
            // Read before reset(), which clears the player's position.
            val currentPosition = currentPosition
            if (isPlaying) {
                stop()
            }
            reset()
            setDataSource(bgmPath)
            isLooping = looping
            setOnPreparedListener {
                start()
                if (!keepPosition) {
                    seekTo(currentPosition)
                }
                playbackControl?.start()
                if (!play) {
                    pause()
                }
            }
            // Async prepare, so start, seek and the optional pause run later in the listener
            // above, not before this method returns.
            prepareAsync()
        }
    }

    /**
     * @param timeNanos 纳秒
     */
    fun seekTo(timeNanos: Long) {
        // Nanoseconds to the milliseconds MediaPlayer expects, e.g. 2_500_000_000 becomes 2500.
        val timeMilli = (timeNanos / 1000000).toInt()
        mediaPlayer?.seekTo(timeMilli)
    }

    private var playbackControl: PlaybackControl? = null
    fun setPlaybackControl(control: PlaybackControl?) {
        this.playbackControl = control
    }

    fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    fun setSpeed(speed: Float) {
        val playbackParams = mediaPlayer?.playbackParams
        playbackParams?.setSpeed(speed)
        // Speed is written back only when the player exists and gave parameters to change.
        if (playbackParams != null) {
            mediaPlayer?.playbackParams = playbackParams
        }
    }

    fun reset() {
        mediaPlayer?.apply {
            playbackControl?.stop()
            stop()
            reset()
            release()
            // Assigns a fresh prepared player to the field, with the same path and looping flag.
            initMediaPlayer()
        }
    }
}
