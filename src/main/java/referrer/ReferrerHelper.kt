/*
 * Turns the callback-based InstallReferrerClient into a blocking call: either listener callback
 * releases a one-count latch, the caller waits up to five seconds, and the finally block ends the
 * connection before returning.
 */
package referrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Reads the Play install referrer ("utm_source=...&lang=...") as a JSON object of its
 * parameters. Blocking: call it off the main thread. Empty when the Play Store gives none.
 */
object ReferrerHelper {
    fun getReferrer(context: Context): JSONObject {
        val result = JSONObject()
        val latch = CountDownLatch(1)
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    try {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            // A null referrer becomes an empty string, which yields no parameters.
                            val referrer = client.installReferrer.installReferrer ?: ""
                            // The "?" prefix makes Uri read the whole string as a query, e.g.
                            // "utm_source=a&lang=EN" gives {"utm_source":"a","lang":"EN"}.
                            val uri = Uri.parse("?$referrer")
                            uri.queryParameterNames.forEach { result.put(it, uri.getQueryParameter(it)) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Counting down in finally releases the waiting caller even when reading
                        // or parsing fails.
                        latch.countDown()
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    latch.countDown()
                }
            })
            // After five seconds without a callback the wait ends and whatever was gathered so far
            // is returned.
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // runCatching keeps a failure while ending the connection from escaping getReferrer.
            runCatching { client.endConnection() }
        }
        return result
    }
}
