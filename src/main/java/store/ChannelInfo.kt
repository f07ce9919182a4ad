package store

import android.preference.PreferenceManager
import com.ellerix.main.App

/**
 * Install channel (utm_source of the Play referrer) and the language it came with, kept in the
 * default preferences.
 */
object ChannelInfo {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(App.context)

    var source: String = ""
        set(value) {
            field = value
            prefs.edit().putString("channel_source", value).apply()
        }

    var lang: String = "EN"
        set(value) {
            field = value
            prefs.edit().putString("channel_lang", value).apply()
        }

    /** Loads the values stored by an earlier run. */
    fun initialize() {
        source = prefs.getString("channel_source", "") ?: ""
        lang = prefs.getString("channel_lang", "EN") ?: "EN"
    }
}
