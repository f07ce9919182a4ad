package common

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the screen that attached last (the main screen, the Compose screens), without holding it alive. */
object ActivityHelper {
    private var current: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }
}
