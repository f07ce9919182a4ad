package com.ellerix.main.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import base.BaseComposeActivity
import app.media.EventReporter
import app.novel.chapter.NovelDetailScreen
import com.ellerix.main.viewmodel.NovelViewModel

class NovelDetailActivity : BaseComposeActivity() {

    /**
     * The view model comes from this activity's provider, so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(NovelViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        EventReporter.reportEvent("Novel_Detail")

        val novelId = intent.getStringExtra("NovelId")
        // A missing extra is passed on as an empty id.
        viewModel.loadNovelInfo(novelId?:"")
        setContent {
            NovelDetailScreen(novelViewModel = viewModel, this@NovelDetailActivity)
        }

    }
}
