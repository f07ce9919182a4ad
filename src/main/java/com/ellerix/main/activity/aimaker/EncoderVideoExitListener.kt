/*
 * Handles the exit dialog's choices on the encoding screen: cancel marks the bean as being edited,
 * reopens AiMakerActivity with it and closes this screen; confirm does nothing.
 */
package com.ellerix.main.activity.aimaker

import android.content.Intent
import app.dialog2.CreatingExitDialog

class EncoderVideoExitListener(private val activity: EncoderVideoActivity) : CreatingExitDialog.ConfirmListener {

    override fun cancel() {
        activity.createVideoBean.isEditState = true
        activity.startActivity(
            Intent(
                activity,
                AiMakerActivity::class.java
            ).putExtra("createVideoBean", activity.createVideoBean)
        )
        activity.finish()
    }


    override fun onConfirm() {

    }
}
