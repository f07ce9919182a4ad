package app.media

import com.ellerix.main.utils.setClick
import android.content.Context
import android.util.Log
import analytics.EventParams
import analytics.getFirebaseAnalytics
import app.audio.AppState
import app.date.DateFormatter
import app.util2.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ellerix.main.bean.ConfirmOrderBean
import java.util.Locale
import java.util.TreeMap

object LocaleHelper {
    /**
     * 獲取 app 程式所對應的語言
     */
    fun languageName(lang: String = LanguageSettings.instance.language): String {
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

    fun languageLabel(lang: String = LanguageSettings.instance.language): String {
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

            "fr" -> "French"
            "es" -> "Spanish"
            "ru" -> "Russian"
            "fil" -> "Filipino"
            "de" -> "German"
            "it" -> "Italian"
            else -> "English"
        }
    }

    fun appEulaUrl(): String? {
        AppState.eulaUrl = when (currentLanguage()) {
            AppState.ja -> "https://jp.vendor.example/company/app-eula"
            AppState.ko -> "https://kr.vendor.example/company/app-eula"
            AppState.th -> "https://th.vendor.example/company/app-eula"
            AppState.es, AppState.de, AppState.pt, AppState.ar, AppState.fr, AppState.zhTw, AppState.en,
            AppState.it, AppState.ru, AppState.ms, AppState.zh, AppState.id ->
                "https://www.vendor.example/company/app-eula"

            else -> "https://www.vendor.example/company/app-eula"
        }
        return AppState.eulaUrl
    }

    /**
     * 隱私聲明的url
     */
    fun privacyPolicyUrl(): String? {
        AppState.privacyPolicyUrl = when (currentLanguage()) {
            AppState.ja -> "https://jp.vendor.example/company/product-app-privacy-policy"
            AppState.ko -> "https://kr.vendor.example/company/product-app-privacy-policy/"
            AppState.th -> "https://th.vendor.example/company/product-app-privacy-policy"
            AppState.es, AppState.de, AppState.pt, AppState.ar, AppState.fr, AppState.zhTw, AppState.en,
            AppState.it, AppState.ru, AppState.ms, AppState.zh, AppState.id ->
                "https://www.vendor.example/company/product-app-privacy-policy"

            else -> "https://www.vendor.example/company/product-app-privacy-policy"
        }
        return AppState.privacyPolicyUrl
    }

    fun contactSupportLink(): String? {
        Log.e("lang", "getContactSupport: ${currentLanguage()},id=${AppState.id}")
        AppState.contactSupportUrl = when (currentLanguage()) {
            AppState.ja -> "https://jp.vendor.example/support"
            AppState.ko -> "https://kr.vendor.example/support"
            AppState.th -> "https://th.vendor.example/support"
            AppState.es -> "https://es.vendor.example/support/"
            AppState.de -> "https://www.vendor-de.example/support/"
            AppState.pt -> "https://br.vendor.example/suporte/"
            AppState.ar -> "https://ar.vendor.example/support/"
            AppState.fr -> "https://fr.vendor.example/support/"
            AppState.zhTw -> "https://tw.vendor.example/support/"
            AppState.en -> "https://www.vendor.example/support/"
            AppState.it -> "https://www.vendor.example/support/"
            AppState.ru -> "https://www.vendor.example/support/"
            AppState.ms -> "https://ms.vendor.example/support/"
            AppState.zh -> "https://www.vendor.example/support"
            "in" -> "https://id.vendor.example/support/"
            else -> "https://www.vendor.example/support"
        }
        return AppState.contactSupportUrl
    }

    fun pcUrl(): String? {
        AppState.pcUrl = when (currentLanguage()) {
            AppState.ja -> "jp.app-site.example"
            AppState.ko -> "kr.app-site.example"
            AppState.th -> "th.app-site.example"
            AppState.es, AppState.de, AppState.pt, AppState.ar, AppState.fr, AppState.zhTw, AppState.it,
            AppState.ru -> "www.app-site.example"

            AppState.ms -> "ms.app-site.example"
            AppState.zh -> "www.app-site.example"
            "in" -> "id.app-site.example"
            else -> "www.app-site.example"
        }
        Log.d("uu", "getPcUrl: ${AppState.pcUrl}")
        return AppState.pcUrl
    }

    fun termsConditionsUrl(): String? {
        AppState.termsUrl = when (currentLanguage()) {
            AppState.ja -> "https://jp.vendor.example/company/terms-conditions"
            AppState.ko -> "https://kr.vendor.example/company/terms-conditions"
            AppState.th -> "https://th.vendor.example/company/terms-conditions"
            AppState.es -> "https://es.vendor.example/company/terms-conditions-2018-05/"
            AppState.de -> "https://www.vendor-de.example/company/terms-conditions-2018-05/"
            AppState.pt -> "https://br.vendor.example/empresa/termos-e-condicoes-2018-5/"
            AppState.ar -> "https://ar.vendor.example/company/terms-conditions-2018-05/"
            AppState.fr -> "https://fr.vendor.example/company/terms-conditions-2018-05/"
            AppState.zhTw -> "https://tw.vendor.example/company/terms-conditions-2018-05/"
            AppState.en, AppState.it, AppState.ru -> "https://www.vendor.example/company/terms-conditions-2018-04/"
            AppState.ms -> "https://ms.vendor.example/company/terms-conditions-2018-05/"
            AppState.zh -> "https://www.vendor.example/company/terms-conditions-2018-05"
            AppState.id -> "https://id.vendor.example/company/terms-conditions-2018-05/"
            else -> "https://www.vendor.example/company/terms-conditions-2018-05"
        }
        return AppState.termsUrl
    }

    fun languageCountry(): String {
        val locale = Locale.getDefault()
        return "${locale.language}-${locale.country}"
    }

    /**
     * 返回 Locale 默认地区的语言代码 如 zh-TW zh-HK
     */
    fun currentLanguageTag() =
        languageCountry().logValue("Locale 默认 Tag")

    /**
     * 返回 Locale 默认地区的语言代码 如 zh
     */
    fun currentLanguage() =
        Locale.getDefault().language.logValue("Locale 默认")

    fun stringId(context: Context, resName: String?): Int {
        debounceClick {
            if (resName != null) {
                resName.logValue("资源名称")
            }
        }
        return context.resources.getIdentifier(
            resName, "string",
            context.packageName,
        )
    }

    fun resetPasswordUrl(): String? {
        AppState.resetPasswordUrl = when (currentLanguage()) {
            AppState.ja -> "https://account.vendor.example/reset-password"
            AppState.ko -> "https://account.vendor.example/reset-password"
            AppState.th -> "https://account.vendor.example/reset-password"
            AppState.es, AppState.de, AppState.pt, AppState.ar, AppState.fr, AppState.zhTw, AppState.en,
            AppState.it, AppState.ru, AppState.ms, AppState.zh -> "https://account.vendor.example/reset-password"

            AppState.id -> "https://account.vendor.example/reset-password"
            else -> "https://account.vendor.example/reset-password"
        }
        return AppState.resetPasswordUrl
    }

    fun signMap(map: TreeMap<String, String>): String {
        //拼接secret
        var sign = ""
        val entries = map.entries
        for ((key, value) in entries) {
            sign += "$key=$value&"
        }
        sign += "key=YOUR_SIGN_KEY"
        return SignatureHelper.md5Hex(sign.safeString()).uppercase(Locale.ROOT)
    }

    /** Puts the current time (seconds) and the signature of all entries into [map]. */
    fun addSignature(map: TreeMap<String, String>) {
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        map["sign"] = signMap(map)
    }

    fun signMapWithValues(map: TreeMap<String, Any?>): String {
        //拼接secret
        var sign = ""
        val entries = map.entries
        for ((key, value) in entries) {
            sign += "$key=$value&"
        }
        sign += "key=YOUR_SIGN_KEY"
        return SignatureHelper.md5Hex(sign.safeString()).uppercase(Locale.ROOT)
    }

    fun signMapChecked(map: TreeMap<String, String>): String {
        //拼接secret
        var sign = ""
        val entries = map.entries
        for ((key, value) in entries) {
            sign += "$key=$value&"
        }
        sign += "key=YOUR_SIGN_KEY"
        return SignatureHelper.md5Hex(sign.safeString()).uppercase(Locale.ROOT)
    }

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

    fun mappedLanguageCode(): String {
        val lang = currentLanguage()
        return when (lang) {
            "zh" -> {
                val tag = currentLanguageTag()
                if (tag == "zh-TW" || tag == "zh-HK") tag else "zh"
            }

            AppState.ja, "kor", AppState.th, AppState.es, AppState.de, AppState.pt, AppState.ar, AppState.fr,
            AppState.fil, AppState.id, AppState.FIL.logValue("Constant.FIL"), "in", AppState.it, AppState.ru,
            AppState.ms, AppState.zh -> lang

            AppState.ko -> "ko"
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
        val date = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
        val analytics = getFirebaseAnalytics(AppContextHolder)
        val params = EventParams()
        params.putString(FirebaseAnalytics.Param.AFFILIATION, AppState.affiliation)
        params.putString(FirebaseAnalytics.Param.COUPON, "")
        params.putString(FirebaseAnalytics.Param.CURRENCY, orderBean.currency_code)
        params.putString(FirebaseAnalytics.Param.END_DATE, "")
        params.putString(FirebaseAnalytics.Param.ITEM_ID, sku_id)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, orderBean.sku_name)
        params.putString(FirebaseAnalytics.Param.SHIPPING, "")
        params.putString(FirebaseAnalytics.Param.START_DATE, date)
        params.putString(FirebaseAnalytics.Param.TAX, "")
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderBean.order_no)
        params.putDouble(FirebaseAnalytics.Param.VALUE, orderBean.order_price.toDouble())
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params.bundle)
    }
}
