/*
 * Shows a short toast centred on screen, using the App instance as its context.
 */
package app.util

import android.view.Gravity
import android.widget.Toast
import com.ellerix.main.App

object ToastUtils {

fun showToast(msg: String) {
    val toast =
        Toast.makeText(
            App.getInstance(),
            msg,
            Toast.LENGTH_SHORT
        )
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
}
