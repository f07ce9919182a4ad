/*
 * Hosts the Compose chapter detail screen for a novel received as a serializable extra. It seeds
 * NovelViewModel's current chapter with the novel's first chapter. It also offers showLoading and
 * hideLoading, which any thread can call, around one lazily created LoadingDialog.
 */
package com.ellerix.main.activity

import app.media.Logger
import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.bean.NovelInfoModel
import com.ellerix.main.viewmodel.NovelViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.dialog2.LoadingDialog
import app.novel.chapter.ChapterDetailScreen
import com.ellerix.main.bean.Chapter
import androidx.activity.enableEdgeToEdge

class ChapterDetailActivity : ComponentActivity() {

    private val dialog: Dialog by lazy { LoadingDialog(this) }

    private val novelViewModel: NovelViewModel by lazy { ViewModelProvider(this)[NovelViewModel::class.java] }
    private val voiceViewModel: VoiceViewModel by lazy { ViewModelProvider(this)[VoiceViewModel::class.java] }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val ch = intent.getSerializableExtra("chapter")
        // An extra that is absent or of another type gives a null novelItem, which is still passed
        // to the screen.
        val novelItem = ch as? NovelInfoModel
        val chapter = novelItem?.chapter_list?.getOrNull(0)

        // A missing novel or an empty chapter list falls back to Chapter("", -1), so the current
        // chapter is never null.
        novelViewModel._currentChapter.value = chapter ?: Chapter("", -1)
        setContent {
            ChapterDetailScreen(novelItem, novelViewModel, this, voiceViewModel)
        }
    }


    fun showLoading() {
        // Dialog calls are posted to the UI thread, and exceptions from show or dismiss are
        // swallowed.
        runOnUiThread {
            try {
                if (!dialog.isShowing) dialog.show()
            } catch (e: Exception) {
            }
        }
    }

    fun hideLoading() {
        Logger.log("hideLoading")
        runOnUiThread {
            try {
                if (dialog.isShowing) dialog.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
