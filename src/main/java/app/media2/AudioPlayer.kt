/*
 * Plays a list of local audio files back to back as one concatenated ExoPlayer source, and reports
 * progress and the end of playback through callbacks. load must be called first: it builds the
 * player, queues the files through loadAudio, registers this object as the player's listener and
 * creates a main-thread handler. When playback starts or stops, onIsPlayingChanged starts or stops
 * a loop in which run re-posts itself every 100 ms while playing and passes the position to
 * progressListener. reset empties the player and the shared concatenating source, then rebuilds it
 * from the same paths.
 */
package app.media2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource

open class AudioPlayer : Player.Listener, Runnable  {
  private lateinit var mContext : Context;
  private var player: ExoPlayer? = null;
  private var handler:Handler?=null
  private var position: Long = 0;
  private lateinit var mAudioPaths : Array<String>
  private val tag = "AudioPlayerActivity"
  /**
   * The same source is reused by every loadAudio call, so items pile up unless clearSources runs
   * first, as reset does.
   */
  private val concatSource  = ConcatenatingMediaSource() // ExoPlayer的媒体源合并器

  /**
   * Defaults to a no-op so STATE_ENDED can call it before any listener is set.
   */
  private var onEnded = fun() {}
  var progressListener:ProgressListener?=null
  interface ProgressListener{
    fun onProgress(progress:Float)
  }

  open fun load(context:Context, audioPaths: Array<String>){
    this.mAudioPaths = audioPaths
    this.mContext = context
    player = ExoPlayer.Builder(context).build()
    player?.playWhenReady = false
    loadAudio()
    player?.addListener(this)
    handler = Handler(Looper.getMainLooper())
  }

  fun setSoundEnabled(value:Boolean){
    player?.volume = if(value) 1f else 0f
  }

  /**
   * 清空合并器中的资源
   */
  fun clearSources() {
    // Removes from the highest index down so lower indices stay valid; the count comes from
    // mAudioPaths, e.g. 3 paths removes indices 2, 1, 0.
    var queSize =  mAudioPaths.size -1;
    Log.e(tag, "clearing items here quesize $queSize")
    while (queSize > -1) {
      concatSource.removeMediaSource(queSize)
      queSize--
    }
  }

  /**
   * Ties the 100 ms progress loop to actual playback, so pausing, stalling or ending stops the
   * callbacks.
   */
  override fun onIsPlayingChanged(isPlaying: Boolean) {
    if(isPlaying)
      startProgressUpdates()
    else
      stopProgressUpdates()
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    when (playbackState) {
      Player.STATE_IDLE -> Log.d(
        "ExoPlayerUtils",
        "Player.STATE_IDLE"
      )

      Player.STATE_BUFFERING -> Log.d(
        "ExoPlayerUtils",
        "Player.STATE_BUFFERING"
      )

      Player.STATE_READY -> {
        Log.d("ExoPlayerUtils", "Player.STATE_READY")
      }

      // Fires the callback from setOnEndedListener once the last concatenated item finishes.
      Player.STATE_ENDED -> {
        onEnded.invoke()
        Log.d("ExoPlayerUtils", "Player.STATE_ENDED")
      }
    }
  }

  val currentIndex :Int get() = player?.currentMediaItemIndex ?: 0

  /**
   * Position of the current item divided by its duration, e.g. 30000 ms of 120000 ms gives 0.25;
   * gives 0 once the player is released.
   */
  val progress :Float get(){
    return (player?: return 0f).let {
      val factor = player!!.duration.toFloat()
      player!!.currentPosition * 1.0f / factor
    }
  }

  val isPlaying :Boolean get() = player!!.isPlaying

  fun release(){
    player?.let {
      it.release()
      player=null
    }
  }

  /**
   * Runs on the main looper and reschedules itself only while playing, so the loop ends on its own
   * when playback stops; it reports currentPosition in milliseconds as a float.
   */
  override fun run() {
    player?:return
    player!!.run {
      if (isPlaying()) {
        position = currentPosition
        progressListener?.onProgress(currentPosition * 1f)
        handler?.postDelayed(this@AudioPlayer, 100)
      }
    }
  }

  fun loadAudio(){
    player?.stop()
    player?.clearMediaItems();
    val fileSourceFactory = FileDataSource.Factory()
    val dataSourceFactory = DefaultDataSource.Factory(mContext, fileSourceFactory)
    mAudioPaths.forEach { path ->
      val  mediaItem = MediaItem.fromUri(Uri.parse("file://$path"))
      val mediaFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
      val mediaSource = mediaFactory.createMediaSource(mediaItem)
      concatSource.addMediaSource(mediaSource)
    }
    player?.setMediaSource(concatSource)
    player!!.prepare()
    Log.e(tag, "loadAudio: \"当前列表有 ${player?.mediaItemCount}\"")
  }

  fun pause() {
    player!!.pause()
  }

  fun play() {
    player!!.play()
  }

  /**
   * The player is stopped and emptied before clearSources so it no longer plays from the source
   * being cleared; loadAudio then re-adds every path.
   */
  fun reset(){
    player?.apply {
      stop()
      clearMediaItems()
      seekTo(0)
    }
    clearSources()
    loadAudio()
  }

  fun seekTo(index:Int,position:Long){
    Log.e(tag, "seekTo: index = $index ,position = $position", )
    player?.seekTo(index,position)
  }

  fun setVolume(volume:Float){
    // Values above 1 are capped, e.g. 1.5 becomes 1; lower values pass through unchanged.
    player?.volume = if(volume>1f) 1f else volume
  }

  /**
   * 设置播放速度
   */
  fun setSpeed(speed:Float){
    player?.setPlaybackSpeed(speed)
  }

  /**
   * post schedules run, which keeps re-posting itself; stopProgressUpdates cancels the pending
   * callback.
   */
  fun startProgressUpdates(){
    handler?.post(this)
  }

  fun setOnEndedListener(func: () -> Unit){
    onEnded = func
  }

  fun stopProgressUpdates(){
    handler?.removeCallbacks(this)
  }
}
