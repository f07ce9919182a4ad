package com.ellerix.main.bean

import android.util.Log
import android.webkit.JavascriptInterface
import com.ellerix.main.model.PaySuccessMsgEvent
import fj.u6e5u6dfu6df_2

class NativeBridge {
    @JavascriptInterface
    fun purchaseFinish(email: String) {
        Log.i("icart", "purchaseFinish = $email")
        u6e5u6dfu6df_2.`ۥ۟۟`().`ۥ۟ۧ`(
            PaySuccessMsgEvent()
        )
    }

    @JavascriptInterface
    fun purchaseClose() {
        Log.i("icart", "purchaseClose")
    }
}
