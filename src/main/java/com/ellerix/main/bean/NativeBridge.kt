/*
 * Receives purchase callbacks from JavaScript in a WebView, and turns a finished purchase into a
 * PaySuccessMsgEvent on the default EventBus.
 */
package com.ellerix.main.bean

import android.util.Log
import android.webkit.JavascriptInterface
import com.ellerix.main.model.PaySuccessMsgEvent
import org.greenrobot.eventbus.EventBus

class NativeBridge {
    @JavascriptInterface
    fun purchaseFinish(email: String) {
        Log.i("icart", "purchaseFinish = $email")
        // The email is only logged, and subscribers get an event with no data.
        EventBus.getDefault().post(
            PaySuccessMsgEvent()
        )
    }

    @JavascriptInterface
    fun purchaseClose() {
        Log.i("icart", "purchaseClose")
    }
}
