/*
 * Thread and permission checks: one throws when called on the main looper, and the other reports
 * whether a permission is granted.
 */
package app.util3

import android.content.Context
import android.os.Looper
import android.os.NetworkOnMainThreadException
import androidx.core.content.ContextCompat

internal object NetworkUtils {

    
    fun checkNotMainThread() {
        // A thread without a looper gets null here, so the check passes.
        if (Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw NetworkOnMainThreadException()
        }
    }
    
    
    fun hasPermission(context: Context, permission: String): Boolean {
        val result = ContextCompat.checkSelfPermission(context, permission)
        return result == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
