/*
 * Builds its progress screen in code, reports the export start, then asks FFmpegUtils to mix the
 * audio; the mix callback hands the audio path to VideoExportStarter on an IO coroutine, which
 * sets outputFile and exportTask and calls back into the public setters. Methods that may run off
 * the main thread post through runOnUiThread, while updateProgress, showSuccessState and
 * hideProgress touch views directly and need the main thread. The exported flag and the bean's
 * isFail decide whether Back leaves directly or asks first.
 */
package com.ellerix.main.activity.aimaker

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.common.ExportTask
import app.common.MessageListener
import app.common.TransitionVideoRenderer
import app.dialog2.CreatingExitDialog
import app.media.VideoLogReporter
import app.media2.FFmpegUtils
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.R
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The export screen opened from the editor with the "createVideoBean" extra: it mixes the
 * voice-over and background music (FFmpegUtils), then renders every scene into an MP4
 * (ExportTask), shows the progress and the result, and records the saved video.
 */
class EncoderVideoActivity : AppCompatActivity() {

    /**
     * Renames the property getter on the JVM so it does not clash with the explicit
     * getCreateVideoBean function below.
     */
    @get:JvmName("createVideoBeanField")
    lateinit var createVideoBean: CreateVideoBean
    var outputFile: File? = null
    var exportTask: ExportTask? = null
    private var renderer: TransitionVideoRenderer? = null
    /**
     * Read-only view of the renderer; it stays null until setExporter is called.
     */
    val exporter: TransitionVideoRenderer? get() = renderer

    /** Export messages go to the video log. */
    val messageListener = object : MessageListener {
        // Both callbacks record the message, with an empty string for null; iterations is not
        // used.
        override fun onResult(msg: String?, iterations: Int?) {
            VideoLogReporter.record(msg ?: "")
        }

        override fun onMessage(msg: String?) {
            VideoLogReporter.record(msg ?: "")
        }
    }

    /**
     * Set through setExporting and cleared at each start; together with isFail it lets Back leave
     * without the exit dialog.
     */
    private var exported = false

    private lateinit var messageText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var retryButton: Button
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getParcelableExtra<CreateVideoBean>("createVideoBean")
        // A missing bean finishes the screen before any view or export is set up.
        if (bean == null) {
            finish()
            return
        }
        createVideoBean = bean
        setContentView(createContentView())
        // ExportStartReporter sends its events and then calls startExport, so creating the screen
        // starts the export.
        ExportStartReporter(this).invoke()
    }

    private fun createContentView(): View {
        messageText = TextView(this).apply { gravity = Gravity.CENTER }
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        progressText = TextView(this).apply { gravity = Gravity.CENTER }
        retryButton = Button(this).apply {
            setText(R.string.export_retry)
            visibility = View.GONE
            setOnClickListener { retryExport() }
        }
        doneButton = Button(this).apply {
            setText(R.string.export_done)
            visibility = View.GONE
            setOnClickListener { finish() }
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(messageText)
            addView(progressBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(progressText)
            addView(retryButton)
            addView(doneButton)
        }
    }

    fun getCreateVideoBean(): CreateVideoBean = createVideoBean

    fun setExporter(renderer: TransitionVideoRenderer) {
        this.renderer = renderer
    }

    /** Mixes the audio tracks, then renders the video (VideoExportStarter). */
    fun startExport() {
        startExport(false)
    }

    /**
     * Each start, first or retry, clears exported, hides both buttons and resets progress to 0
     * before the audio mix.
     */
    private fun startExport(isRetry: Boolean) {
        exported = false
        retryButton.visibility = View.GONE
        doneButton.visibility = View.GONE
        updateProgress(0)
        // The mix result arrives in this callback; the export itself goes on in an IO coroutine
        // tied to the activity's lifecycle.
        FFmpegUtils.mixAudio(createVideoBean, createVideoBean.audioFiles, createVideoBean.videoPath) { audioPath ->
            lifecycleScope.launch(Dispatchers.IO) {
                VideoExportStarter(audioPath, this@EncoderVideoActivity, isRetry).invoke()
            }
        }
    }

    private fun retryExport() {
        // isFail is cleared before restarting, so Back asks again while the retry runs.
        createVideoBean.isFail = false
        startExport(true)
    }

    /**
     * Sets the bar and the label together, so 42 puts the bar at 42 and the text at 42%; it
     * touches views directly, so call it on the main thread.
     */
    fun updateProgress(progress: Int) {
        progressBar.progress = progress
        progressText.text = "$progress%"
    }

    fun setAudioProgress(progress: Int) {
        // Posts to the UI thread, so the IO coroutine can call it.
        runOnUiThread { updateProgress(progress) }
    }

    fun setMessage(message: String) {
        runOnUiThread { messageText.text = message }
    }

    fun setExporting(done: Boolean) {
        exported = done
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    fun showFailedState() {
        // Posted to the UI thread; it shows both Retry and Done so the user can restart or leave.
        runOnUiThread {
            messageText.setText(R.string.export_failed)
            retryButton.visibility = View.VISIBLE
            doneButton.visibility = View.VISIBLE
        }
    }

    fun showSuccessState() {
        // The output path follows the success text on a new line and is empty while outputFile is
        // null.
        messageText.text = getString(R.string.export_success) + "\n" + (outputFile?.absolutePath ?: "")
        retryButton.visibility = View.GONE
        doneButton.visibility = View.VISIBLE
    }

    /** Records the exported video on the project's row (keyed by its workspace path). */
    fun saveVideoInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = NoviAiDatabase.getDatabase(this@EncoderVideoActivity).createVideoInfoDao()
            val entity = dao.queryByWrkSpacePath(createVideoBean.videoPath)
            // A new row gets state 2 and type SAVE_VIDEO; an existing row only gets the current
            // alias, a new end time and type SAVE_VIDEO.
            if (entity == null) {
                val info = CreateVideoInfo(createVideoBean.videoPath)
                info.fileName = createVideoBean.fileName
                info.alias = createVideoBean.alias
                info.startTime = System.currentTimeMillis()
                info.endTime = System.currentTimeMillis()
                info.txtContext = createVideoBean.content
                info.language = createVideoBean.contentLang
                info.state = 2
                info.imgPath = createVideoBean.images.firstOrNull()?.imagePath
                info.projectType = ProjectType.SAVE_VIDEO
                dao.insert(info)
            } else {
                entity.alias = createVideoBean.alias
                entity.endTime = System.currentTimeMillis()
                entity.projectType = ProjectType.SAVE_VIDEO
                dao.update(entity)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A finished or failed export lets Back leave without asking.
        if (exported || createVideoBean.isFail) {
            super.onBackPressed()
            return
        }
        // While exporting, leaving asks first; cancel returns to the editor with the project.
        CreatingExitDialog(this, 0, EncoderVideoExitListener(this)).show()
    }

    override fun onDestroy() {
        // Stops any running export task when the screen goes away; a null task is skipped.
        exportTask?.stop()
        super.onDestroy()
    }
}
