/*
 * Holds one SoundPlayer. The first openVideo creates it, attaches the stored playback control and
 * resumes it; later calls reload the new path into the same player and keep the position.
 */
package app.media

import app.media2.SoundPlayer

class VideoPlayerHolder {
    @JvmField
    public var player: SoundPlayer? = null
    @JvmField
    public var playbackControl: SoundPlayer.PlaybackControl? = null

    fun pause() {
        pauseIfPlaying()
    }

    fun openVideo(path: String) {
        if (player === null) {
            val newPlayer = SoundPlayer(path, false)
            player = newPlayer
            newPlayer.setPlaybackControl(playbackControl)
            player?.resume()
        } else {
            player?.let {
                it.loadBgm(path, play = true, keepPosition = true)
            }
        }
    }

    /**
     * Only updates the field; a player that already exists keeps its old control, so set this
     * before the first openVideo.
     */
    fun setPlaybackControl(control: SoundPlayer.PlaybackControl?) {
        playbackControl = control
    }

    fun setVolume(volume: Float) {
        player?.let { it.setVolume(volume) }
    }

    fun setSpeed(speed: Float) {
        player?.let { it.setSpeed(speed) }
    }

    fun pauseIfPlaying() {
        if (player != null && player?.isPlaying() == true) {
            player?.let { it.pause() }
        }
    }
}
