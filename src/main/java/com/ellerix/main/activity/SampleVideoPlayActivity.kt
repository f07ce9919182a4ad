/*
 * Inflates the image card layout as its screen and, once its views initialise, only sets up the
 * status bar.
 */
package com.ellerix.main.activity

import app.ui.binding.ImageCardBinding

class SampleVideoPlayActivity : BaseActivity<ImageCardBinding>() {
    var videoPath = ""

    override fun createBinding(): ImageCardBinding {
        return ImageCardBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupStatusBar()
    }
}
