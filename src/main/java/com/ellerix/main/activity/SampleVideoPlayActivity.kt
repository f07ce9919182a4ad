package com.ellerix.main.activity

import app.ui.binding.ImageCardBinding

class SampleVideoPlayActivity : BaseActivity<ImageCardBinding>() {
    var videoPath = ""

    override fun createBinding(): ImageCardBinding {
        val binding = ImageCardBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Only the toolbar is set up. No binding views get listeners here.
     */
    override fun initViews() {
        setupStatusBar()
    }
}
