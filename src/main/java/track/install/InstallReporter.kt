/*
 * install() stores the referrer at most once: it returns early when "is_referrer" is set,
 * otherwise it suspends in readReferrer, which turns the InstallReferrerClient callbacks into a
 * cancellable coroutine that resumes with the string or null. A referrer that is found is parsed
 * as a URI query into JSON and saved together with the flag. The optional callback gets REPORTED,
 * ERROR or SUCCESS with a message.
 */
package track.install

import android.content.Context
import android.net.Uri
import android.util.Log
import app.track.TrackerBuilder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Reads the Play install referrer once and keeps it in the "ellerix_track" preferences: "referrer"
 * holds its parameters as a JSON object (e.g. {"utm_source":"google-play"}) and "is_referrer" marks
 * it as stored, which is what TrackerBuilder.fetchReferrer reads.
 */
internal class InstallReporter(
    private val context: Context,
    private val debug: Boolean,
    private val callback: ((mode: Int, message: String) -> Unit)? = null,
) {
    private val prefs = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)

    suspend fun install() {
        // Once the flag is set, later calls never contact the referrer service again.
        if (prefs.getBoolean("is_referrer", false)) {
            callback?.invoke(TrackerBuilder.TrackMode.REPORTED, "install referrer already stored")
            return
        }
        val referrer = readReferrer()
        if (referrer == null) {
            log("install referrer not available")
            callback?.invoke(TrackerBuilder.TrackMode.ERROR, "install referrer not available")
            return
        }
        val json = JSONObject()
        // The "?" prefix makes Uri read the whole referrer as a query, e.g. "utm_source=x&lang=EN"
        // becomes {"utm_source":"x","lang":"EN"}.
        val params = Uri.parse("?$referrer")
        for (name in params.queryParameterNames) {
            // A parameter whose value Uri reports as null is stored as an empty string.
            json.put(name, params.getQueryParameter(name) ?: "")
        }
        // JSON and flag go in one edit, so the flag is never set without the stored referrer;
        // apply() writes in the background.
        prefs.edit().putString("referrer", json.toString()).putBoolean("is_referrer", true).apply()
        log("install referrer: $json")
        callback?.invoke(TrackerBuilder.TrackMode.SUCCESS, json.toString())
    }

    /** The referrer string from Google Play, or null when the service gives none. */
    private suspend fun readReferrer(): String? = suspendCancellableCoroutine { cont ->
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // A response other than OK resumes with null, which install() reports as ERROR.
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        client.installReferrer.installReferrer
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                client.endConnection()
                // The isActive check avoids a second resume after cancellation or an earlier
                // disconnect, which would throw.
                if (cont.isActive) cont.resume(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect before setup finishes resumes with null.
                if (cont.isActive) cont.resume(null)
            }
        })
    }

    private fun log(msg: String) {
        // Messages are written only in debug mode, at error level under this tag.
        if (debug) Log.e("Contoso_Track", msg)
    }
}
