/*
 * Plays one video named in the launching intent with ExoPlayer, showing a cover image until the
 * player is ready and driving a 0–100 seek bar from a self-repeating main-thread runnable. The
 * player is lateinit and only assigned in initPlayer, so that must run before onResume, onPause or
 * any click handler touches it. Taps on the player view toggle playback and the pause overlay, the
 * share icon hands the video to MediaFileUtils off the main thread, and the make-sample button
 * forwards the inspiration data to the creation screen. The seeking flag is shared by the seek bar
 * listener and the runnable so a drag is not overwritten by polling.
 */
package com.ellerix.main.activity

import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.isTrue
import com.ellerix.main.utils.runInBackground
import app.media.logd
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import coil.Coil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.InspirationData
import com.ellerix.main.utils.setVisible
import app.media.MediaFileUtils
import coil.request.ImageRequest
import com.ellerix.main.activity.ActivityVideoPlayBinding
import java.io.File

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding>() {

    private val videoUrl by lazy {
        intent.getStringExtra("url")
    }

    private val coverImageUrl by lazy {
        intent.getStringExtra("coverImageUrl")
    }

    private val inspiration by lazy {
        intent.getParcelableExtra<InspirationData>("data")
    }

    private lateinit var player: ExoPlayer
    private val handler = Handler(Looper.getMainLooper())

    private var seeking = false

    /**
     * The hour part is discarded. For example, 3,725,000 ms gives total 3725 s, second 5 and
     * minute 62 % 60 = 2, so the result is "02:05".
     */
    private fun formatTime(ms: Long): String {
        val total = ms / 1000
        val second = total % 60
        val minute = ms / 1000 / 60 % 60
        return String.format("%02d:%02d", minute, second)
    }

    override fun createBinding(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initData()
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching absorbs the error from reading an unassigned lateinit player. Removing the
        // callback stops the 500 ms loop from touching the released player.
        runCatching {
            handler.removeCallbacks(progressRunnable)
            player.release()
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.play()
    }

    private fun onMakeSampleClick(v: View) {
        val intent = Intent(this, AiCreateInputActivity::class.java)
        intent.putExtra("sampleVideo", inspiration)
        // With both flags, an existing AiCreateInputActivity in the task has the activities above
        // it cleared and receives this intent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun onPlayClick() {
        player.play()
        binding.llPuase.setVisible()
    }

    private fun onPlayerViewClick() {
        if (player.isPlaying) {
            player.pause()
            binding.llPuase.gone()
        } else {
            player.play()
            binding.llPuase.setVisible()
        }
    }

    private fun onShareClick() {
        // The URL is copied to a local before the background call so both the worker and the
        // result handler use the same value.
        val paramVideoUrl = videoUrl
        runInBackground { openVideo(paramVideoUrl) }.handle { e: Throwable? ->
            onDownloadResult(paramVideoUrl, e)
        }
    }

    private fun openVideo(paramVideoUrl: String?) {
        // Paths starting with "http" (which includes https) are downloaded; anything else is
        // opened as a local file, and a null path reaches the !! there, so its exception is what
        // handle receives.
        if (paramVideoUrl?.startsWith("http").isTrue()) {
            MediaFileUtils.download(paramVideoUrl!!, this)
        } else {
            MediaFileUtils.openFile(this, File(paramVideoUrl!!), "video/*")
        }
    }

    // When opening fails, fall back to sharing the path as a file.
    private fun onDownloadResult(
        paramVideoUrl: String?,
        e: Throwable?
    ) = runCatching {
        // The throwable is not consulted: the path is shared whenever it is non-null, and
        // runCatching keeps a sharing failure from escaping.
        paramVideoUrl?.let {
            MediaFileUtils.shareFile(this, File(paramVideoUrl))
        }
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        // The built-in controller is turned off because the pause overlay, seek bar and time
        // labels in the layout take its place.
        binding.playerView.controllerAutoShow = false
        binding.playerView.useController = false
        // Empty strings are skipped, so with no video URL the player is left with no media item.
        coverImageUrl?.takeIf { it.isNotEmpty() }?.let {
            loadCover(it)
        }
        videoUrl?.takeIf { it.isNotEmpty() }?.let {
            setVideo(it)
        }
        addPlayerListener()
        setupProgressBar()
        binding.btnMakeSample.setOnClickListener(this::onMakeSampleClick)
        binding.llMakeSample.setVisible(inspiration != null)
        binding.llPuase.setClick(ck = this::onPlayClick)
        binding.playerView.setClick(ck = this::onPlayerViewClick)
        binding.ivShare.setClick(ck = this::onShareClick)
    }

    private fun loadCover(imageUrl: String) {
        binding.coverImage.let { view ->
            val loader = Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context).data(imageUrl).target(view)
            builder.crossfade(true)

            loader.enqueue(builder.build())
        }

    }

    private fun setVideo(videoUrl: String) {
        val mediaItem = MediaItem.fromUri(videoUrl)
        player.setMediaItem(mediaItem)
        // prepare starts loading, but playback only starts when play is called from onResume or a
        // tap.
        player.prepare()
    }

    private fun addPlayerListener() {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        // The duration label set here is immediately rewritten by
                        // updateTotalDuration with player.duration.
                        binding.tvDuration.text = formatTime(player.contentDuration)
                        binding.coverImage.visibility = View.GONE
                        binding.ivPlay.visibility = View.GONE
                        updateTotalDuration()
                    }

                    Player.STATE_BUFFERING -> {
                        // Buffering also happens after seeks and during rebuffering mid-playback,
                        // so the cover can reappear over a started video.
                        binding.coverImage.visibility = View.VISIBLE
                        binding.ivPlay.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupProgressBar() {
        handler.post(progressRunnable)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // The duration guard skips the unknown-duration value ExoPlayer reports before it
                // is ready. For example, duration 90,000 ms and progress 25 give newPos 22,500 and
                // the label "00:22".
                if (fromUser && player.duration > 0) {
                    val newPos = player.duration * progress / 100
                    player.seekTo(newPos)
                    binding.tvCurrent.text = formatTime(newPos)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While true, the progress runnable leaves the bar and the current-time label
                // alone.
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
            }
        })
    }

    /**
     * Reposts itself every 500 ms whatever the player state until onDestroy removes it. For
     * example, position 45,000 of 180,000 ms gives progress 25; multiplying before dividing keeps
     * integer precision.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (!seeking && player.duration > 0) {
                binding.seekBar.progress = (player.currentPosition * 100 / player.duration).toInt()
                binding.tvCurrent.text =
                    formatTime(player.currentPosition).logd("播放位置")
            }
            handler.postDelayed(this, 500)
        }
    }

    private fun updateTotalDuration() {
        binding.tvDuration.text = formatTime(player.duration).logd("播放位置All")
        // A fixed max of 100 makes progress a percentage, matching the arithmetic in the runnable
        // and in onProgressChanged.
        binding.seekBar.max = 100
    }
}
