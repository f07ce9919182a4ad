/*
 * Reports whether storage writes are allowed. On Android 13 (TIRAMISU) and later it returns true
 * without checking; below that it returns whether WRITE_EXTERNAL_STORAGE is granted.
 */
package app.media

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

abstract class PermissionUtil {

    companion object {
        fun hasStoragePermission(context: Activity): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true
            } else {
                return ContextCompat.checkSelfPermission(
                    context,
                    WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

}
