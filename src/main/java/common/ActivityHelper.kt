package common

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the main screen that is running, without holding it alive. */
object ActivityHelper {
    private var current: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }
}
