package com.ellerix.main.activity.aimaker

import app.dialog2.ConfirmDialog5

class EncoderImagesExitListener(private val activity: EncoderImagesActivity) :
    ConfirmDialog5.ConfirmListener {
    /**
     * Confirm takes no action here; only cancel finishes the activity.
     */
    override fun onConfirm() {
    }

    override fun cancel() {
        activity.finish()
    }
}
