/*
 * Puts the user into test group "A" or "B" by region. The region comes from the currency's
 * country, then the device locale's country, then the IP country code kept in UserInfoStore. If
 * AiConfig's country list holds that code, "B" is stored; otherwise "A" is stored. Depending on
 * the group, the stored pay type may also be cleared.
 */
package app.media

import app.audio.UserInfoStore
import com.ellerix.main.config.AiConfig
import java.util.Locale

object CurrencyRegionResolver {

    fun detectPayType(currencyCode: String){
        // Any exception in the block is caught and the result is discarded, so callers get no sign
        // of failure.
        Result.runCatching {
            var countryCodeByCurrency = getCountryCode(currencyCode)
            // An unknown or differently cased code, such as "XYZ" or "usd", gives null and falls
            // through to the locale.
            if (countryCodeByCurrency.isNullOrEmpty()) {
                logd("未识别 countryCodeByCurrency")
                var phoneCcode = Locale.getDefault().country
                // The locale country can be empty when the default locale has only a language, so
                // the stored IP code is used instead.
                if (phoneCcode.isNullOrEmpty()){
                    phoneCcode = UserInfoStore.getLocalIpCode()
                }
                countryCodeByCurrency = phoneCcode
                logd("识别 Locale.getDefault().country = [${countryCodeByCurrency}]")
            }else{
                logd("识别 countryCodeByCurrency = ${countryCodeByCurrency}")
            }
            // For example, "GBP" maps to "GB"; if "GB" is not in the list, isPayType is true and
            // "A" is stored.
            val isPayType = !AiConfig.getCountryList().contains(countryCodeByCurrency)
            if (isPayType) {
                UserInfoStore.setTestType("A")
            }else{
                UserInfoStore.setTestType("B")
            }
            logd("识别 isPayType = ${isPayType}")
            // Reads the test type back from the store. If that value is one of the two names
            // listed for the current branch, the user's pay type is set to an empty string.
            if (isPayType){
                if (listOf("FREE_C", "FREE_D").contains(UserInfoStore.getTestType())){
                    UserInfoStore.setUserPayType("")
                }
            }else{
                if (listOf("PAY_A", "PAY_B").contains(UserInfoStore.getTestType())){
                    UserInfoStore.setUserPayType("")
                }
            }
        }
    }

    /**
     * Looks up the key exactly as given, with no trimming or case change.
     */
    fun getCountryCode(currencyCode: String): String? =
        currencyCountryMap[currencyCode]

    // Currency code -> country code taken as that currency's region
    private val currencyCountryMap: Map<String, String> = mapOf(
        "USD" to "US",
        "EUR" to "DE",
        "JPY" to "JP",
        "GBP" to "GB",
        "CNY" to "CN",
        "CHF" to "CH",
        "CAD" to "CA",
        "AUD" to "AU",
        "NZD" to "NZ",
        "KRW" to "KR",

        "SGD" to "SG",
        "HKD" to "HK",
        "TWD" to "TW",
        "THB" to "TH",
        "MYR" to "MY",
        "IDR" to "ID",
        "PHP" to "PH",
        "VND" to "VN",
        "INR" to "IN",
        "PKR" to "PK",
        "BDT" to "BD",
        "LKR" to "LK",
        "MMK" to "MM",
        "KHR" to "KH",
        "LAK" to "LA",
        "BND" to "BN",
        "AED" to "AE",
        "SAR" to "SA",
        "QAR" to "QA",
        "KWD" to "KW",
        "BHD" to "BH",
        "OMR" to "OM",
        "JOD" to "JO",
        "LBP" to "LB",
        "ILS" to "IL",
        "TRY" to "TR",
        "IRR" to "IR",
        "IQD" to "IQ",

        "RUB" to "RU",
        "NOK" to "NO",
        "SEK" to "SE",
        "DKK" to "DK",
        "PLN" to "PL",
        "CZK" to "CZ",
        "HUF" to "HU",
        "RON" to "RO",
        "BGN" to "BG",
        "HRK" to "HR",
        "RSD" to "RS",
        "UAH" to "UA",
        "BYN" to "BY",
        "ISK" to "IS",

        "ZAR" to "ZA",
        "NGN" to "NG",
        "EGP" to "EG",
        "MAD" to "MA",
        "TND" to "TN",
        "DZD" to "DZ",
        "ETB" to "ET",
        "KES" to "KE",
        "UGX" to "UG",
        "TZS" to "TZ",
        "GHS" to "GH",

        "XOF" to "SN",
        "XAF" to "CM",

        "MXN" to "MX",
        "BRL" to "BR",
        "ARS" to "AR",
        "CLP" to "CL",
        "COP" to "CO",
        "PEN" to "PE",
        "VES" to "VE",
        "UYU" to "UY",
        "PYG" to "PY",
        "BOB" to "BO",
        "ECU" to "EC",
        "CRC" to "CR",
        "GTQ" to "GT",
        "HNL" to "HN",
        "NIO" to "NI",
        "PAB" to "PA",
        "DOP" to "DO",
        "JMD" to "JM",
        "TTD" to "TT",

        "FJD" to "FJ",
        "TOP" to "TO",
        "WST" to "WS",
        "VUV" to "VU",
        "SBD" to "SB",
        "PGK" to "PG"
    )

}
