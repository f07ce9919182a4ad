package app.imageloader

import android.app.Activity
import android.content.Context

object DialogUtils {
    /** True while the activity can still show a dialog (not finishing, not destroyed). */
    fun isActive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isAvailable(context)

    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isAvailable(context)
}
