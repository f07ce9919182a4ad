/*
 * Serves as the exit dialog's listener: confirming leaves the activity open, while cancel finishes
 * it.
 */
package com.ellerix.main.activity.aimaker

import app.dialog2.CreatingExitDialog

class EncoderImagesExitListener(private val activity: EncoderImagesActivity) :
    CreatingExitDialog.ConfirmListener {
    override fun onConfirm() {
    }

    override fun cancel() {
        activity.finish()
    }
}
