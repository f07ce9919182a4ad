/*
 * Opens a named SharedPrefsStore for the given context; each call builds a new wrapper.
 */
package prefs

import android.content.Context

object PrefsFactory {
    fun open(context: Context, storeName: String): SharedPrefsStore {
        return SharedPrefsStore(context, storeName)
    }
}
