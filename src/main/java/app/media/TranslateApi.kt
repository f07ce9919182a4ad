/*
 * Translates text through a remote service. The query is Base64-encoded and bundled with the
 * platform, both languages and a timestamp in seconds. The bundle is signed and sent through
 * ApiService2, and the response's data is returned, which may be null.
 */
package app.media

import android.util.Base64
import api.aimaker.ApiService2
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.TranslateResponse
import java.util.TreeMap

abstract class TranslateApi {
    companion object {
        suspend fun translate(q: String, from: String = "auto", to: String = "en"): TranslateResponse? {
            // TreeMap iterates its keys in sorted order whenever signMap reads them.
            val params = TreeMap<String, String>()
            params["system"] = "android"
            // NO_WRAP keeps the encoded query on one line with no line breaks.
            params["query"] = Base64.encodeToString(q.toByteArray(), Base64.NO_WRAP)
            params["from"] = from
            params["to"] = to
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            val sign = Logger.logWithTag(LocaleHelper.signMap(params), "签名")

            // Values are read back from the same map, so the fields sent are the ones that were
            // signed.
            return Api.withOther(ApiService2::class.java)
                .translate(
                    params["system"] ?: "",
                    params["query"] ?: "",
                    params["from"] ?: "",
                    params["to"] ?: "",
                    params["timestamp"] ?: "",
                    sign
                ).data
        }
    }
}
