// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here:
// keeps the in-app defaults (setDefaultsAsync with an XML resource) and answers getString from
// them. There is no Remote Config server, so a fetch brings no values, activate changes nothing
// and no config update ever arrives.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private val defaults = ConcurrentHashMap<String, String>()

    /** Reads a defaults file (<defaultsMap><entry><key/><value/></entry>...) from res/xml. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        return try {
            val parser = app.applicationContext.resources.getXml(resourceId)
            val read = HashMap<String, String>()
            var key: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> key?.let { read[it] = parser.nextText() }
                }
            }
            parser.close()
            defaults.putAll(read)
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** Nothing can be fetched without a server, so nothing new is activated (false). */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** No server here: the fetch brings nothing, so nothing new is activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Without a server no update or error is ever delivered, so the listener is not kept. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
    }

    /** The value of [key] from the defaults, or "" when there is none. */
    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        /** The default FirebaseApp's instance; like the real one it needs FirebaseApp initialized. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance()).also { instance = it }
        }
    }
}
