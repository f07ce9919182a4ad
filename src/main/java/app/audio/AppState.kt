package app.audio

import com.ellerix.main.utils.execSafely
import com.ellerix.main.bean.StsBean
import java.util.Locale
import app.media.LocaleHelper

object AppState {

    var stsBean: StsBean? = null

    var stateFlag = false
    var pendingFlag = false
    var toggleFlag = false
    var optionFlag = false
    var modeFlag = false

    var statusFlag = false

    var downloadBaseUrl = "https://downloads.example/download/"

    val accountDomain = "account.vendor.example"

    val accountDomainAlt = "account.vendor-alt.example"

    var accountHost = "account.vendor.example"

    var googleType = "google"

    var googleTag = "google"

    var facebookTag = "facebook"

    var appleTag = "apple"

    var sessionId = ""

    val versionCode = "1"

    val featureEnabled = true

    /**
     * Initialisers run in declaration order, so the properties declared below are still unset when
     * execSafely is called.
     */
    init {
        execSafely {}
    }

    val languageEn = Locale.ENGLISH.language

    val languageJa = Locale.JAPANESE.language

    val languageKo = Locale.KOREAN.language

    val languageFil = Locale.forLanguageTag("fil").toLanguageTag()

    val languageTh = Locale.forLanguageTag("th").toLanguageTag()

    val languageRu = Locale.forLanguageTag("ru").toLanguageTag()

    val languageEs = Locale.forLanguageTag("es").toLanguageTag()

    val languageDe = Locale.GERMAN.language

    val languagePt = Locale.forLanguageTag("pt").toLanguageTag()

    val languageAr = Locale.forLanguageTag("ar").toLanguageTag()

    val languageFr = Locale.FRENCH.language

    /**
     * Locale.language yields only "zh" for both, so these two values are equal.
     */
    val languageZhHant = Locale.TRADITIONAL_CHINESE.language

    val languageZhHans = Locale.SIMPLIFIED_CHINESE.language

    val languageIt = Locale.ITALIAN.language

    val languageNl = Locale.forLanguageTag("nl").toLanguageTag()

    val languageMs = Locale.forLanguageTag("ms").toLanguageTag()

    val languageSv = Locale.forLanguageTag("sv").toLanguageTag()

    val languageId = Locale.forLanguageTag("id").toLanguageTag()

    /**
     * toLanguageTag rewrites the legacy code "in" as "id", so this equals languageId.
     */
    val languageIn = Locale.forLanguageTag("in").toLanguageTag()

    var regionCode = "EN"
    var customParam = ""
    var extraParam = ""
    var extraQuery = ""
    /**
     * Built once when the object loads, while customParam is still empty; later changes to
     * customParam do not reach this string.
     */
    val pidQuery = "?pid=PRODUCT_ID&custom=$customParam"

    var renewalUrl = "https://www.vendor.example/auto-renewal"

    val aiSiteUrl = "https://ai.example/"

    /**
     * Read once at object load; a later locale or time zone change is not picked up unless these
     * are set again.
     */
    var countryCode: String = LocaleHelper.countryCode()
    var languageCode: String = LocaleHelper.languageCode()
    var timeZone: String = LocaleHelper.timeZone()
    var appChannel: String = LocaleHelper.appChannel()
    var deviceModel: String = LocaleHelper.deviceModel()
    var osVersion: String = LocaleHelper.osVersion()

    var defaultEnabled = true

    var itemList = ArrayList<Any>()
    var extraItemList = ArrayList<Any>()

    // Addresses that LocaleHelper fills in for the current language.
    var pcUrl = ""
    var contactSupportUrl = ""
    var termsUrl = ""
    var resetPasswordUrl = ""
    var eulaUrl = ""
    var privacyPolicyUrl = ""

    /** Set when a purchase has just succeeded, until the paywall shows it. */
    private var purchaseSuccess = false

    fun isPurchaseSuccess(): Boolean = purchaseSuccess

    fun setPurchaseSuccess(success: Boolean) {
        purchaseSuccess = success
    }

    /** Lines collected for the video-export log. */
    val logs = ArrayList<String>()

    /** The brand the coin account is registered under: the one the user signed up from. */
    fun getBrandId(): String = UserInfoStore.getSourcesBrandId()

    /** Set once a third-party login turns out to be bound to an email account. */
    @set:JvmName("bindFlagField")
    var bindFlag = false

    fun setBindFlag(flag: Boolean) {
        bindFlag = flag
    }

    /** Whether the user ticked the terms on the sign-in screen; cleared again after a login. */
    private var agreed = false

    fun isAgreed(): Boolean = agreed

    fun setAgreed(value: Boolean) {
        agreed = value
    }

    /** Log lines of the video being created; sent as "yCreateVideoLog" with the video report. */
    val createVideoLogs = StringBuffer()

    fun createVideoLog(): String = createVideoLogs.toString()

    // Sign-in state the login and register screens share (their names for it).
    /** The provider of the third-party sign-in in use. */
    fun getLoginType(): String = googleType

    /** The provider a started third-party sign-in is waiting for. */
    fun getPendingLoginType(): String = googleTag

    fun setPendingLoginType(type: String) {
        googleTag = type
    }

    private var firstLogin = true
    private var loggingIn = false
    private var waitingForResult = false

    fun isFirstLogin(): Boolean = firstLogin

    fun setIsFirstLogin(value: Boolean) {
        firstLogin = value
    }

    fun isLoggingIn(): Boolean = loggingIn

    fun setLoggingIn(value: Boolean) {
        loggingIn = value
    }

    fun isWaitingForResult(): Boolean = waitingForResult

    fun setWaitingForResult(value: Boolean) {
        waitingForResult = value
    }

    /** The account site and the language code the account requests carry. */
    fun getSite(): String = accountHost

    fun getLang(): String = languageCode
}
