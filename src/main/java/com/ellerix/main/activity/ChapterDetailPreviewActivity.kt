/*
 * Shows a Compose preview of one chapter chosen by id: it asks NovelViewModel to load the chapter,
 * then hands both view models to ChapterDetailPreview.
 */
package com.ellerix.main.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.viewmodel.NovelViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.novel.chapter.ChapterDetailPreview
import androidx.activity.enableEdgeToEdge

class ChapterDetailPreviewActivity : ComponentActivity() {


    private val novelViewModel: NovelViewModel by lazy { ViewModelProvider(this)[NovelViewModel::class.java] }
    private val voiceViewModel: VoiceViewModel by lazy { ViewModelProvider(this)[VoiceViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Missing extras or a missing chapterId key both yield -1, which is passed to loadChapter
        // unchanged.
        val chapterId = intent.extras?.getInt("chapterId", -1) ?: -1
        novelViewModel.loadChapter(chapterId)

        setContent {
            ChapterDetailPreview(novelViewModel, this, voiceViewModel)
        }
    }


}
