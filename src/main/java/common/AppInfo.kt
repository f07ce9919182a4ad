/*
 * Reads the installed app's version name from the package manager, or "" when that fails.
 */
package common

import com.ellerix.main.App

/** The installed app's version. */
object AppInfo {
    fun versionName(): String {
        val context = App.context
        return runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
    }
}
