/*
 * Sends analytics events to both Umeng (MobclickAgent) and Firebase Analytics, with or without one
 * key/value parameter. Plain events go through reportEvent or reportUmeng. Parameterised events go
 * through reportWithValue, which rewrites the value before the same one-entry map goes to both
 * services. Debug builds tag the value, and release builds pass it through resolveEventName, which
 * reads the voice language from AppPrefs injected lazily by Koin.
 */
package app.media

import analytics.EventParams
import analytics.firebaseAnalytics
import android.content.Context
import app.audio.UserInfoStore
import app.prefs.AppPrefs
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.ellerix.main.App
import org.koin.java.KoinJavaComponent.inject
import com.umeng.analytics.MobclickAgent

object EventReporter {

    val appPrefsLazy = inject<AppPrefs>(AppPrefs::class.java)

    /**
     * Event IDs whose Option or Status value gets the voice-language suffix in resolveEventName;
     * values in SKIP_TYPES are exempt.
     */
    val PREMIUM_EVENTS = arrayOf(
        "Purchase_Popup_Show", "Purchase_Popup",
        "Purchase_Page_Show", "Buy_Now_Click",
        "Retention_Popup", "Unsubscribe_Click",
        "Subscribe_Click"
    )
    val SKIP_TYPES = arrayOf("Ad", "other")

    fun prefs() = appPrefsLazy.value
    fun voiceLang() = fetchVoiceLang()

    /**
     * Returns paramsValue unchanged unless a voice language is set, the event is premium, the key
     * is Option or Status, and the value isn't skipped. For example, Buy_Now_Click with
     * Option=Monthly_FREE and language en becomes Monthly_FREE_en, then Monthly_en, then
     * Monthly_en_new.
     */
    fun resolveEventName(eventID: String, paramsKey: String, paramsValue: String): String {
        var reportName = paramsValue
        if (voiceLang().isNullOrEmpty() == false
            && PREMIUM_EVENTS.contains(eventID)
            && (paramsKey == "Option" || paramsKey == "Status")
            && !SKIP_TYPES.contains(paramsValue)
        ) {
            reportName = reportName
                .plus("_${voiceLang()}")
                .replace("_FREE", "")
                .replace("_PAY", "")
            reportName = "${reportName}_new"
        }
        return reportName
    }

    fun singleMap(paramsKey: String, paramsValue: String): Map<String, String> {
        return HashMap<String, String>().apply {
            put(paramsKey, paramsValue)
        }
    }

    fun afterReport(event: String) {
    }

    fun fetchVoiceLang(): String? {
        return prefs().let {
            it.voiceLangId
        }
    }

    fun logFirebase(event: String, map: Map<String, String?> = HashMap<String, String?>()) {
        val firebaseAnalytics: FirebaseAnalytics = Firebase.firebaseAnalytics
        // 构建参数
        val bundleParams = EventParams().apply {
            for (entry in map) {
                // A null parameter value is sent to Firebase as an empty string rather than
                // dropped.
                putString(entry.key, entry.value ?: "")
            }
        }
        firebaseAnalytics.logEvent(event, bundleParams.bundle)
    }

    /**
     * 友盟上报
     */
    fun reportUmeng(context: Context, event: String) {
        Logger.log("友盟上报：event = $event ")
        MobclickAgent.onEvent(context, event)
        afterReport(event)
        logFirebase(event);
    }

    fun reportEvent(event: String) {
        Logger.log("友盟上报：event = $event ")
        MobclickAgent.onEvent(App.context, event)
        afterReport(event)
        logFirebase(event);
    }


    /**
     * 友盟上报，含参数
     */
    fun reportWithValue(event: String, key: String, value0: String) {
        var reportName = value0
        // Debug builds only tag the value and skip resolveEventName, so Monthly becomes Monthly_i.
        if (AppConfig.isDebug) {
            reportName = "${reportName}_i"
        } else {
            reportName = resolveEventName(event, key, value0)
        }

        Logger.log("友盟上报：event = $event ,key = $key ,value = $reportName")
        val map = singleMap(key, reportName)
        MobclickAgent.onEvent(App.context, event, map);
        // Umeng and Firebase both receive the same map, holding the rewritten value.
        logFirebase(event, map)
        afterReport(event)
    }

    /** The subtitle style chosen in the editor, with the content language as the key. */
    fun reportSubtitle(lang: String, type: String) {
        reportWithValue("Video_Creation_Subtitle_Type", lang, type)
    }
}
