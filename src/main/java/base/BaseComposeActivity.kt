package base

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity

/**
 * Base of the Compose screens: a plain ComponentActivity that lays its content under a
 * transparent status bar with dark icons.
 */
open class BaseComposeActivity : ComponentActivity() {

    fun setupWindow() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }
}
