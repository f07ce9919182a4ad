/*
 * Builds a simple progress layout in code, then copies each existing scene image into MediaStore
 * on an IO coroutine, moving the bar on the main thread after each file. When the copy ends it
 * records the project in the database and shows the saved count with a Done button. The saving
 * flag, set while the copy runs, decides whether Back leaves at once or asks through
 * CreatingExitDialog.
 */
package com.ellerix.main.activity.aimaker

import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog2.CreatingExitDialog
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.R
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The image export screen opened from the editor with the "createVideoBean" extra: it saves every
 * scene image to the gallery (Pictures/<app>), shows the progress, and records the project as
 * saved.
 */
class EncoderImagesActivity : AppCompatActivity() {

    private lateinit var createVideoBean: CreateVideoBean
    /**
     * True from the start of the copy until the result is shown; onBackPressed reads it.
     */
    private var saving = false

    private lateinit var messageText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bean there is nothing to export, so the screen finishes before any view is
        // built.
        val bean = intent.getParcelableExtra<CreateVideoBean>("createVideoBean")
        if (bean == null) {
            finish()
            return
        }
        createVideoBean = bean
        messageText = TextView(this).apply { gravity = Gravity.CENTER }
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        doneButton = Button(this).apply {
            setText(R.string.export_done)
            visibility = View.GONE
            setOnClickListener { finish() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // 24 dp in pixels: at density 2.0 this gives 48 px on every side.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(messageText)
            addView(progressBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(doneButton)
        })
        saveImages()
    }

    private fun saveImages() {
        // Missing files are dropped before counting, so with five scenes and one missing image the
        // bar's maximum is four and the names run from _1 to _4.
        val paths = createVideoBean.images.map { it.imagePath }.filter { File(it).exists() }
        progressBar.max = paths.size
        saving = true
        lifecycleScope.launch(Dispatchers.IO) {
            var saved = 0
            paths.forEachIndexed { index, path ->
                if (saveToGallery(File(path), "${createVideoBean.fileName}_${index + 1}")) saved++
                withContext(Dispatchers.Main) { progressBar.progress = index + 1 }
            }
            // Runs on the IO coroutine because the DAO calls block; it runs even when no image was
            // saved.
            recordProject()
            withContext(Dispatchers.Main) {
                saving = false
                // saved counts only successful saves, so it can be lower than the bar's maximum.
                messageText.text = getString(R.string.export_images_saved, saved)
                doneButton.visibility = View.VISIBLE
            }
        }
    }

    private fun saveToGallery(file: File, name: String): Boolean {
        return try {
            val values = ContentValues().apply {
                // A file with no extension still gets a .jpg name; the MIME type is PNG only for a
                // png extension, ignoring case, and JPEG otherwise.
                put(MediaStore.Images.Media.DISPLAY_NAME, "$name.${file.extension.ifEmpty { "jpg" }}")
                put(MediaStore.Images.Media.MIME_TYPE, if (file.extension.equals("png", true)) "image/png" else "image/jpeg")
                // RELATIVE_PATH is only set from Android Q on; older versions insert without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + applicationInfo.loadLabel(packageManager))
                }
            }
            // A null URI from insert counts as a failed save and nothing is written.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Marks the project's row as saved as images (both, when its video was saved before). */
    private fun recordProject() {
        val dao = NoviAiDatabase.getDatabase(this).createVideoInfoDao()
        // Rows are keyed by the workspace videoPath, the same key the video export uses.
        val entity = dao.queryByWrkSpacePath(createVideoBean.videoPath)
        if (entity == null) {
            val info = CreateVideoInfo(createVideoBean.videoPath)
            info.fileName = createVideoBean.fileName
            info.alias = createVideoBean.alias
            info.startTime = System.currentTimeMillis()
            info.endTime = System.currentTimeMillis()
            info.imgPath = createVideoBean.images.firstOrNull()?.imagePath
            info.projectType = ProjectType.SAVE_IMAGE
            dao.insert(info)
        } else {
            entity.endTime = System.currentTimeMillis()
            // Example: a row already marked SAVE_VIDEO or SAVE_ALL becomes SAVE_ALL, while a row
            // of any other type becomes SAVE_IMAGE.
            entity.projectType = if (entity.projectType == ProjectType.SAVE_VIDEO || entity.projectType == ProjectType.SAVE_ALL) ProjectType.SAVE_ALL else ProjectType.SAVE_IMAGE
            dao.update(entity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!saving) {
            super.onBackPressed()
            return
        }
        CreatingExitDialog(this, 0, EncoderImagesExitListener(this)).show()
    }
}
