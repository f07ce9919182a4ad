/*
 * Extends the Doikki VideoView so that playback errors get logged.
 */
package com.ellerix.main.view

import android.content.Context
import android.util.AttributeSet
import app.media.Logger
import xyz.doikki.videoplayer.player.VideoView

class MyDoikkiVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {
    override fun onError() {
        Logger.error("MyDoikkiVideoView error");
        // Calling super after logging keeps the base VideoView's own error handling.
        super.onError()
    }
}
