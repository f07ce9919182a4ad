/*
 * Writes one report record to the Firestore collection Report_Text2Image_ERROR, holding the input,
 * email, request and device model, brand and SDK level.
 */
package app.graphics

import android.os.Build
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore

object Text2ImageReporter {
    fun reportText(
        input: String,
        email: String,
        request: String,
    ) {
        // Only exceptions thrown while building or issuing the write are caught here; a failed
        // write is handled by the failure listener.
        try {
            // Empty input sends nothing.
            if (input.isEmpty()) return
            val logInfo = HashMap<String, Any>()
            logInfo["device"] = Build.DEVICE
            logInfo["email"] = email
            logInfo["deviceBrand"] = Build.BRAND
            logInfo["sdk"] = Build.VERSION.SDK_INT
            logInfo["text"] = input
            logInfo["request"] = request
            // The document id is the current time in milliseconds, so two reports in the same
            // millisecond share a document and the later set overwrites the earlier.
            Firebase.firestore
                .collection("Report_Text2Image_ERROR")
                .document(System.currentTimeMillis().toString())
                .set(logInfo)
                .addOnSuccessListener {
                    Log.e(
                        "TAG",
                        "reportR18Log: Novi_success 上报成功！"
                    )
                }
                .addOnFailureListener { it.printStackTrace() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
