/*
 * Turns the device's default Locale into language display names, regional web links and the
 * language codes sent to servers, and it also builds request signatures and a purchase analytics
 * event. Each link getter branches on currentLanguage(), writes the chosen link into the matching
 * AppState field and then returns that field, so that field holds a value only after its getter
 * has run at least once. The signing helpers join sorted map entries into one string, append a
 * fixed key entry and return an uppercase MD5 hex digest. The getters at the end expose device
 * facts taken from Locale, TimeZone and Build.
 */
package app.media

import com.ellerix.main.utils.ifNotFastClick
import android.content.Context
import android.util.Log
import analytics.EventParams
import analytics.firebaseAnalytics
import app.audio.AppState
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.ellerix.main.bean.ConfirmOrderBean
import java.util.Locale
import java.util.TreeMap

object LocaleHelper {
    /**
     * 獲取 app 程式所對應的語言
     */
    fun languageName(lang: String = LanguageSettings.currentLanguage()): String {
        // The default argument comes from LanguageSettings, not from Locale. A plain "zh" falls
        // back to the device country, so "zh" with country "HK" gives "ChineseTW" and with "CN"
        // gives "Chinese". Both "in" and "id" give the lowercase "indonesia", and any unlisted
        // code gives "English".
        return when (lang) {
            "en" -> "English"
            "ja" -> "Japanese"
            "ko", "kor" -> "Korean"
            "zh-TW", "zh-HK" -> "ChineseTW"
            // 印尼語
            "in", "id" -> "indonesia"
            "ms" -> "Malaysian"
            "zh" -> when (Locale.getDefault().country) {
                "TW", "HK" -> "ChineseTW"
                else -> "Chinese"
            }

            "vi" -> "Vietnamese"
            "fr" -> "French"
            "es" -> "Spanish"
            "hi" -> "Hindi"
            "pt" -> "Portuguese"
            "ru" -> "Russian"
            "fil" -> "Filipino"
            "de" -> "German"
            "it" -> "Italian"
            else -> "English"
        }
    }

    fun languageLabel(lang: String = LanguageSettings.currentLanguage()): String {
        // This matches languageName code for code, but the labels differ: traditional Chinese gets
        // a label in Chinese script, Indonesian gets "Indonesian" and Malay gets "Malay".
        return when (lang) {
            "en" -> "English"
            "ja" -> "Japanese"
            "ko", "kor" -> "Korean"
            "zh-TW", "zh-HK" -> "繁體中文"
            "id", "in" -> "Indonesian"
            "ms" -> "Malay"
            "zh" -> when (Locale.getDefault().country) {
                "TW", "HK" -> "繁體中文"
                else -> "Chinese"
            }

            "vi" -> "Vietnamese"
            "fr" -> "French"
            "es" -> "Spanish"
            "hi" -> "Hindi"
            "pt" -> "Portuguese"
            "ru" -> "Russian"
            "fil" -> "Filipino"
            "de" -> "German"
            "it" -> "Italian"
            else -> "English"
        }
    }

    fun appEulaUrl(): String? {
        // Only Japanese, Korean and Thai get a regional page. The long list of languages and the
        // else branch return the same global page, so removing a language from that list changes
        // nothing.
        AppState.eulaUrl = when (currentLanguage()) {
            AppState.languageJa -> "https://jp.vendor.example/company/app-eula"
            AppState.languageKo -> "https://kr.vendor.example/company/app-eula"
            AppState.languageTh -> "https://th.vendor.example/company/app-eula"
            AppState.languageEs, AppState.languageDe, AppState.languagePt, AppState.languageAr, AppState.languageFr, AppState.languageZhHant, AppState.languageEn,
            AppState.languageIt, AppState.languageRu, AppState.languageMs, AppState.languageZhHans, AppState.languageId ->
                "https://www.vendor.example/company/app-eula"

            else -> "https://www.vendor.example/company/app-eula"
        }
        return AppState.eulaUrl
    }

    /**
     * 隱私聲明的url
     */
    fun privacyPolicyUrl(): String? {
        // Only Japanese, Korean and Thai get regional pages, and the Korean link is the only one
        // with a trailing slash. Every other language reaches the same global page through either
        // the list or the else branch.
        AppState.privacyPolicyUrl = when (currentLanguage()) {
            AppState.languageJa -> "https://jp.vendor.example/company/product-app-privacy-policy"
            AppState.languageKo -> "https://kr.vendor.example/company/product-app-privacy-policy/"
            AppState.languageTh -> "https://th.vendor.example/company/product-app-privacy-policy"
            AppState.languageEs, AppState.languageDe, AppState.languagePt, AppState.languageAr, AppState.languageFr, AppState.languageZhHant, AppState.languageEn,
            AppState.languageIt, AppState.languageRu, AppState.languageMs, AppState.languageZhHans, AppState.languageId ->
                "https://www.vendor.example/company/product-app-privacy-policy"

            else -> "https://www.vendor.example/company/product-app-privacy-policy"
        }
        return AppState.privacyPolicyUrl
    }

    fun contactSupportLink(): String? {
        // This logs at error level on every call and prints AppState.languageId next to the
        // current language.
        Log.e("lang", "getContactSupport: ${currentLanguage()},id=${AppState.languageId}")
        // Each language has its own support link. The literal "in" is the code java.util.Locale
        // reports for Indonesian, so it is matched by value here.
        AppState.contactSupportUrl = when (currentLanguage()) {
            AppState.languageJa -> "https://jp.vendor.example/support"
            AppState.languageKo -> "https://kr.vendor.example/support"
            AppState.languageTh -> "https://th.vendor.example/support"
            AppState.languageEs -> "https://es.vendor.example/support/"
            AppState.languageDe -> "https://www.vendor-de.example/support/"
            AppState.languagePt -> "https://br.vendor.example/suporte/"
            AppState.languageAr -> "https://ar.vendor.example/support/"
            AppState.languageFr -> "https://fr.vendor.example/support/"
            AppState.languageZhHant -> "https://tw.vendor.example/support/"
            AppState.languageEn -> "https://www.vendor.example/support/"
            AppState.languageIt -> "https://www.vendor.example/support/"
            AppState.languageRu -> "https://www.vendor.example/support/"
            AppState.languageMs -> "https://ms.vendor.example/support/"
            AppState.languageZhHans -> "https://www.vendor.example/support"
            "in" -> "https://id.vendor.example/support/"
            else -> "https://www.vendor.example/support"
        }
        return AppState.contactSupportUrl
    }

    fun pcUrl(): String? {
        // These are bare host names with no scheme, unlike the other getters. Malay and "in" get
        // regional hosts, and every other language outside Japanese, Korean and Thai gets the www
        // host.
        AppState.pcUrl = when (currentLanguage()) {
            AppState.languageJa -> "jp.app-site.example"
            AppState.languageKo -> "kr.app-site.example"
            AppState.languageTh -> "th.app-site.example"
            AppState.languageEs, AppState.languageDe, AppState.languagePt, AppState.languageAr, AppState.languageFr, AppState.languageZhHant, AppState.languageIt,
            AppState.languageRu -> "www.app-site.example"

            AppState.languageMs -> "ms.app-site.example"
            AppState.languageZhHans -> "www.app-site.example"
            "in" -> "id.app-site.example"
            else -> "www.app-site.example"
        }
        Log.d("uu", "getPcUrl: ${AppState.pcUrl}")
        return AppState.pcUrl
    }

    fun termsConditionsUrl(): String? {
        // English, Italian and Russian share one page that differs from the else fallback.
        // Indonesian is matched through AppState.languageId rather than "in", so a Locale that
        // reports "in" falls to the else link.
        AppState.termsUrl = when (currentLanguage()) {
            AppState.languageJa -> "https://jp.vendor.example/company/terms-conditions"
            AppState.languageKo -> "https://kr.vendor.example/company/terms-conditions"
            AppState.languageTh -> "https://th.vendor.example/company/terms-conditions"
            AppState.languageEs -> "https://es.vendor.example/company/terms-conditions-2018-05/"
            AppState.languageDe -> "https://www.vendor-de.example/company/terms-conditions-2018-05/"
            AppState.languagePt -> "https://br.vendor.example/empresa/termos-e-condicoes-2018-5/"
            AppState.languageAr -> "https://ar.vendor.example/company/terms-conditions-2018-05/"
            AppState.languageFr -> "https://fr.vendor.example/company/terms-conditions-2018-05/"
            AppState.languageZhHant -> "https://tw.vendor.example/company/terms-conditions-2018-05/"
            AppState.languageEn, AppState.languageIt, AppState.languageRu -> "https://www.vendor.example/company/terms-conditions-2018-04/"
            AppState.languageMs -> "https://ms.vendor.example/company/terms-conditions-2018-05/"
            AppState.languageZhHans -> "https://www.vendor.example/company/terms-conditions-2018-05"
            AppState.languageId -> "https://id.vendor.example/company/terms-conditions-2018-05/"
            else -> "https://www.vendor.example/company/terms-conditions-2018-05"
        }
        return AppState.termsUrl
    }

    /**
     * This joins language and country with a hyphen, so zh_TW gives "zh-TW". A Locale with no
     * country still gets the hyphen, for example "en-".
     */
    fun languageCountry(): String {
        val locale = Locale.getDefault()
        return "${locale.language}-${locale.country}"
    }

    /**
     * 返回 Locale 默认地区的语言代码 如 zh-TW zh-HK
     */
    fun currentLanguageTag() =
        languageCountry().logd("Locale 默认 Tag")

    /**
     * 返回 Locale 默认地区的语言代码 如 zh
     */
    fun currentLanguage() =
        Locale.getDefault().language.logd("Locale 默认")

    /**
     * ifNotFastClick only limits how often the name is logged; the resource lookup runs on every
     * call. getIdentifier searches the app's own package for a string resource and returns 0 when
     * no resource has that name.
     */
    fun stringId(context: Context, resName: String?): Int {
        ifNotFastClick {
            if (resName != null) {
                resName.logd("资源名称")
            }
        }
        return context.resources.getIdentifier(
            resName, "string",
            context.packageName,
        )
    }

    /** The string resource of a style's display name (the style id without spaces is the resource name). */
    fun getStyleName(context: Context, styleId: String?): Int = stringId(context, styleId)

    fun resetPasswordUrl(): String? {
        // Every branch returns the same link, so the language does not change the result. The call
        // still stores that link in AppState.resetPasswordUrl.
        AppState.resetPasswordUrl = when (currentLanguage()) {
            AppState.languageJa -> "https://account.vendor.example/reset-password"
            AppState.languageKo -> "https://account.vendor.example/reset-password"
            AppState.languageTh -> "https://account.vendor.example/reset-password"
            AppState.languageEs, AppState.languageDe, AppState.languagePt, AppState.languageAr, AppState.languageFr, AppState.languageZhHant, AppState.languageEn,
            AppState.languageIt, AppState.languageRu, AppState.languageMs, AppState.languageZhHans -> "https://account.vendor.example/reset-password"

            AppState.languageId -> "https://account.vendor.example/reset-password"
            else -> "https://account.vendor.example/reset-password"
        }
        return AppState.resetPasswordUrl
    }

    /**
     * A SortedMap iterates in key order, so maps with the same entries always give the same
     * string. For example, {b=2, a=1} becomes "a=1&b=2&" plus the key entry before hashing. A null
     * value is written as the text "null".
     */
    fun signMap(map: java.util.SortedMap<String, out String?>): String {
        //拼接secret
        var sign = ""
        val entries = map.entries
        for ((key, value) in entries) {
            sign += "$key=$value&"
        }
        sign += "key=YOUR_SIGN_KEY"
        // Locale.ROOT keeps the uppercasing independent of the device locale, so the same input
        // always gives the same digest text.
        return SignatureHelper.md5Hex(sign).uppercase(Locale.ROOT)
    }

    /**
     * This works like signMap, but each value is rendered through its string template form, so
     * numbers and other objects are signed as their toString text.
     */
    fun signMapWithValues(map: java.util.SortedMap<String, out Any?>): String {
        //拼接secret
        var sign = ""
        val entries = map.entries
        for ((key, value) in entries) {
            sign += "$key=$value&"
        }
        sign += "key=YOUR_SIGN_KEY"
        return SignatureHelper.md5Hex(sign).uppercase(Locale.ROOT)
    }

    /**
     * This gives the same result as signMap for the same entries. Only the parameter type narrows
     * to a TreeMap with non-null String values.
     */
    fun signMapChecked(map: TreeMap<String, String>): String {
        //拼接secret
        var sign = ""
        val entries = map.entries
        for ((key, value) in entries) {
            sign += "$key=$value&"
        }
        sign += "key=YOUR_SIGN_KEY"
        return SignatureHelper.md5Hex(sign).uppercase(Locale.ROOT)
    }

    /**
     * This converts Locale-style codes into another code set, for example "ja" to "jp" and "fr" to
     * "fra". Both "ko" and "kor" give "kor". Any other code returns null, so callers must handle a
     * missing mapping.
     */
    fun mapLanguageId(languageId: String): String? {
        return when (languageId) {
            "en" -> "en"
            "fr" -> "fra"
            "zh" -> "zh"
            "kor" -> "kor"
            "ko" -> "kor"
            "ja" -> "jp"
            "ru" -> "ru"
            "it" -> "it"
            "de" -> "de"
            else -> null
        }
    }

    /**
     * The branches are checked in order and the first match wins. A code that appears in the
     * pass-through list therefore returns itself before any later branch is tried, and unmatched
     * codes give "en".
     */
    fun mappedLanguageCode(): String {
        val lang = currentLanguage()
        return when (lang) {
            "zh" -> {
                // Only Taiwan and Hong Kong keep the full tag, so zh_TW gives "zh-TW" while zh_CN
                // gives "zh".
                val tag = currentLanguageTag()
                if (tag == "zh-TW" || tag == "zh-HK") tag else "zh"
            }

            // The conditions are evaluated one by one until one matches. The logd call inside this
            // list therefore runs for every language that none of the earlier entries matched.
            AppState.languageJa, "kor", AppState.languageTh, AppState.languageEs, AppState.languageDe, AppState.languagePt, AppState.languageAr, AppState.languageFr,
            AppState.languageFil, AppState.languageId, AppState.languageFil.logd("Constant.FIL"), "in", AppState.languageIt, AppState.languageRu,
            AppState.languageMs, AppState.languageZhHans -> lang

            // This branch is reached only when AppState.languageKo did not already match an
            // earlier entry.
            AppState.languageKo -> "ko"
            "hi" -> "hi"
            "vi" -> "vi"
            else -> "en"
        }
    }

    fun logPurchaseEvent(
        context: Context,
        orderBean: ConfirmOrderBean,
        sku_id: String,
    ) {
        // This is the current time as a yyyy-MM-dd string, and it is sent as the event's start
        // date.
        val date = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
        val analytics = Firebase.firebaseAnalytics
        // Coupon, end date, shipping and tax are sent as empty strings instead of being left out.
        // The order's currency, name, number and price fill the rest, and the store channel is
        // sent as the affiliation.
        val params = EventParams()
        params.putString(FirebaseAnalytics.Param.AFFILIATION, AppState.googleType)
        params.putString(FirebaseAnalytics.Param.COUPON, "")
        params.putString(FirebaseAnalytics.Param.CURRENCY, orderBean.currency_code)
        params.putString(FirebaseAnalytics.Param.END_DATE, "")
        params.putString(FirebaseAnalytics.Param.ITEM_ID, sku_id)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, orderBean.sku_name)
        params.putString(FirebaseAnalytics.Param.SHIPPING, "")
        params.putString(FirebaseAnalytics.Param.START_DATE, date)
        params.putString(FirebaseAnalytics.Param.TAX, "")
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderBean.order_no)
        // The price is converted to a double because the analytics VALUE parameter is numeric.
        params.putDouble(FirebaseAnalytics.Param.VALUE, orderBean.order_price.toDouble())
        // The collected values go out as one standard purchase event through the bundle built by
        // EventParams.
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params.bundle)
    }

    // Device facts AppState keeps for its requests.
    fun countryCode(): String = Locale.getDefault().country

    fun languageCode(): String = Locale.getDefault().language

    /**
     * This returns the zone ID, such as "Asia/Tokyo", rather than an offset.
     */
    fun timeZone(): String = java.util.TimeZone.getDefault().id

    /** The store the app is distributed through. */
    fun appChannel(): String = AppState.googleType

    /**
     * This is the model name the manufacturer reports.
     */
    fun deviceModel(): String = android.os.Build.MODEL

    /**
     * This is the user-visible release string of the OS, not the API level number.
     */
    fun osVersion(): String = android.os.Build.VERSION.RELEASE
}
