/*
 * Keeps the signed-in user's profile, subscription, coin balance, free-use counters and many UI
 * and creation preferences in one key-value store that getPrefs() opens lazily. Most getters
 * return a default when a key is absent. The coin balance lives in two places: setPoints writes
 * the prefs value that getPoints reads, and it also updates the app DataStore that feeds
 * pointsFlowSource(). Three shared flows carry events pushed by the post methods. Subscription
 * details live in the in-memory permission field. isVip() reads the login flag and the
 * vip_type_of_product key, which setPermission, clearVipProduct and resetUserData write.
 * loginFlow() turns changes of the login key into a stream.
 */
package app.audio

import app.media.log
import app.media.logd
import app.media.SignatureHelper
import com.ellerix.main.utils.execSafely
import app.media.DateUtils
import app.media.AppConfig
import app.media.DailyQuota
import app.media.LocaleHelper
import app.settings.appDataStore
import app.settings.updateState
import com.ellerix.main.App
import com.ellerix.main.bean.PermissionBean
import com.ellerix.main.bean.PublicInfo
import com.ellerix.main.bean.SampleVideo
import com.ellerix.main.bean.ThirdLoginBean
import com.ellerix.main.bean.UserInfoBean
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.isTrue
import com.ellerix.main.utils.tryRun
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.channels.awaitClose
import prefs.PrefsFactory
import prefs.SharedPrefsStore

/**
 * A singleton, so its property initialisers run once, on first access to any member. App.getApp()
 * must already return the application by then, because dataStore is read eagerly while prefsLazy
 * waits for the first getPrefs() call.
 */
object UserInfoStore {
    private const val TAG = "UserInfo"
    /**
     * Opened on the first getPrefs() call and reused afterwards; every getter and setter below
     * goes through this one instance.
     */
    private val prefsLazy: Lazy<SharedPrefsStore> = lazy { openPrefs() }
    /**
     * The same DataStore that setPoints updates and that pointsFlow is derived from.
     */
    private val dataStore = App.getApp().appDataStore

    /**
     * Maps every DataStore snapshot to its points value and drops repeats, so a change to another
     * field of the state does not re-emit an unchanged balance. A new collector gets the current
     * stored balance first.
     */
    private val pointsFlow = dataStore.data
        .map { it.state.points }
        .distinctUntilChanged()

    /**
     * The persistent source, which follows setPoints() writes. pointsUpdates() differs: it only
     * carries values passed to postPoints() and gives nothing on subscription.
     */
    fun pointsFlowSource() = pointsFlow
    /**
     * Created with no replay and no buffer. emit suspends until every current subscriber has taken
     * the value, and a value emitted while nobody collects is lost. The flag and account flows
     * below behave the same way.
     */
    private val pointsMutable = MutableSharedFlow<Int>()
    private val pointsUpdates = pointsMutable.asSharedFlow()
    fun pointsUpdates() = pointsUpdates

    private val flagMutable = MutableSharedFlow<Boolean>()
    private val flagEvents = flagMutable.asSharedFlow()
    fun flagUpdates() = flagEvents

    private val accountMutable = MutableSharedFlow<AccountState>()
    private val accountEvents = accountMutable.asSharedFlow()
    fun accountUpdates() = accountEvents

    /**
     * Emits inside App.launch so the caller need not suspend. It does not change the stored
     * balance; only setPoints() writes that.
     */
    fun postPoints(points: Int) {
        App.launch {
            pointsMutable.emit(points)
        }
    }

    /**
     * Same pattern as postPoints, for the Boolean flag stream.
     */
    fun postFlag(flag: Boolean) {
        App.launch {
            flagMutable.emit(flag)
        }
    }

    fun postAccountState(state: AccountState) {
        App.launch {
            accountMutable.emit(state)
        }
    }

    /**
     * Built on first use by getCharacterQuota(). setCharacterQuota, hasCharacterQuota and
     * resetCharacterQuota all act on this one instance under the key "characterMax".
     */
    private val characterQuota: Lazy<DailyQuota> = lazy {
        DailyQuota(
            App.getApp(),
            3,
            mapOf("characterMax" to 100)
        )
    }

    fun getCharacterQuota(): DailyQuota {
        return characterQuota.value
    }

    /**
     * The store is named by TAG; loginFlow() opens the platform preferences under the same name
     * directly.
     */
    private fun openPrefs(): SharedPrefsStore {
        return PrefsFactory.open(App.getApp(), TAG)
    }

    fun getPrefs(): SharedPrefsStore {
        return prefsLazy.value
    }

    /**
     * Held only in memory, since nothing here writes it to prefs. It is null in a new process
     * until setPermission runs again. getUserInfo, getVipLevel and isExpired read it.
     */
    @JvmField
    var permission: UserInfoBean.Permission? = null

    /**
     * Turns a server permission record into the in-memory Permission and marks the user as a
     * subscriber. It works in order: license and SKU ids are stored first, then the status is
     * derived, then vip_type_of_product is written and the field is replaced.
     */
    fun setPermission(permission: PermissionBean) {
        setListenerId(permission.license_id)
        setSkuId(permission.sku_id)
        val id = permission.id
        val failureTime = permission.failure_time
        val failureTimeText = permission.failure_time_text
        val payChannel = permission.pay_channel
        val buyUrl = permission.buy_url
        val skuId = permission.sku_id
        // Status code derived from the purchase state and the auto-renewal flag
        val status = if (permission.status == "2") {
            "6"
        } else {
            // Example: status "1" with automatically_subscribe "1" gives "2"; with "0" or "2" it
            // gives "3"; with any other value it gives "6". Status "2" gives "6" whatever the
            // renewal flag is.
            when (permission.automatically_subscribe) {
                "1" -> "2"
                "0", "2" -> "3"
                else -> "6"
            }
        }
        // The raw renewal flag is kept next to the derived status, so readers of the Permission
        // have both.
        val newPermission = UserInfoBean.Permission(
            id,
            failureTime,
            failureTimeText,
            payChannel,
            buyUrl,
            skuId,
            status,
            permission.automatically_subscribe
        )
        // Written as "2" whatever status was derived. isVip() therefore needs only the login flag
        // on top of it, while isExpired() reads the derived status separately.
        getPrefs().edit().putString("vip_type_of_product", "2").applyChanges()
        this.permission = newPermission
    }

    /**
     * Writes "0", which isVip() treats like the unset default "1": not a subscriber. It also drops
     * the in-memory permission, so getVipLevel() returns "" afterwards.
     */
    fun clearVipProduct() {
        getPrefs().edit().putString("vip_type_of_product", "0").applyChanges()
        permission = null
    }

    /**
     * Builds a fresh bean from stored strings on each call. Absent keys become "", except
     * vip_type_of_product, which becomes "1". The permission is the in-memory field, not a stored
     * value.
     */
    fun getUserInfo(): UserInfoBean {
        return UserInfoBean().apply {
            email = getPrefs().getString("email", "") ?: ""
            vip_type_of_product = getPrefs().getString("vip_type_of_product", "1") ?: "1"
            first_name = getPrefs().getString("first_name", "") ?: ""
            last_name = getPrefs().getString("last_name", "") ?: ""
            gender_value = getPrefs().getString("gender_value", "") ?: ""
            birthday_value = getPrefs().getString("birthday_value", "") ?: ""
            country_value = getPrefs().getString("country_value", "") ?: ""
            address = getPrefs().getString("address", "") ?: ""
            email_verification = getPrefs().getString("email_verification", "") ?: ""
            permission = this@UserInfoStore.permission
        }
    }

    /**
     * Null input is ignored. Each field is written in its own edit. vip_type_of_product is only
     * logged and never stored here, so the product type set by setPermission survives a profile
     * refresh.
     */
    fun setUserInfo(data: UserInfoBean?) {
        if (data == null) return
        android.util.Log.e(
            "vip_type_of_product",
            "setUserInfo:${data.vip_type_of_product} "
        )
        getPrefs().edit().putString("email", data.email).applyChanges()
        getPrefs().edit().putString("first_name", data.first_name).applyChanges()
        getPrefs().edit().putString("last_name", data.last_name).applyChanges()
        getPrefs().edit().putString("gender_value", data.gender_value).applyChanges()
        getPrefs().edit().putString("birthday_value", data.birthday_value).applyChanges()
        getPrefs().edit().putString("country_value", data.country_value).applyChanges()
        getPrefs().edit().putString("address", data.address).applyChanges()
        getPrefs().edit().putString("email_verification", data.email_verification).applyChanges()
        // The bean's id is kept under "setMFID" and read back by getMfid().
        setMfid(data.id)
    }

    fun getAccountUrl(): String {
        return getPrefs().getString("account_url", "https://" + AppState.accountHost) ?: ""
    }

    fun setAccountUrl(url: String) {
        getPrefs().edit().putString("account_url", url).applyChanges()
    }

    /**
     * This method writes neither uuid nor install_time. While they are absent, each call returns a
     * new random uuid and the current time formatted as yyyy-MM-dd HH:mm:ss.
     */
    fun getPublicInfo(): PublicInfo {
        val publicInfo = PublicInfo("", "")
        var uuid = getPrefs().getString("uuid", java.util.UUID.randomUUID().toString())
        val time = getPrefs().getString("install_time", DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
        // Covers a stored value that reads back as null rather than absent; a new random uuid is
        // used in that case.
        if (null == uuid) {
            uuid = java.util.UUID.randomUUID().toString()
        }
        publicInfo.uuid = uuid
        publicInfo.first_run_time = time ?: DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        android.util.Log.e("getPublicInfo", "getPublicInfo: $time")
        return publicInfo
    }

    /**
     * Each field reads its own key with a "_third" suffix, which keeps third-party login data
     * apart from the profile keys used by getUserInfo.
     */
    fun getThirdLoginInfo(): ThirdLoginBean {
        return ThirdLoginBean().apply {
            open_id = getPrefs().getString("open_id_third", "") ?: ""
            username = getPrefs().getString("username_third", "") ?: ""
            email = getPrefs().getString("email_third", "") ?: ""
            head_photo = getPrefs().getString("head_photo_third", "") ?: ""
            first_name = getPrefs().getString("first_name_third", "") ?: ""
            last_name = getPrefs().getString("last_name_third", "") ?: ""
            state = getPrefs().getString("state_third", "") ?: ""
            software_code = getPrefs().getString("software_code_third", "") ?: ""
        }
    }

    /**
     * Null fields are stored as "", so getThirdLoginInfo() reads back empty text rather than null.
     */
    fun setThirdLoginInfo(data: ThirdLoginBean) {
        getPrefs().edit().putString("open_id_third", data.open_id ?: "").applyChanges()
        getPrefs().edit().putString("username_third", data.username ?: "").applyChanges()
        getPrefs().edit().putString("email_third", data.email ?: "").applyChanges()
        // head_photo is written through toString(), so a non-String value is stored as its text
        // form.
        if (data.head_photo == null) {
            getPrefs().edit().putString("head_photo_third", "").applyChanges()
        } else {
            getPrefs().edit().putString("head_photo_third", data.head_photo.toString())
                .applyChanges()
        }
        getPrefs().edit().putString("first_name_third", data.first_name ?: "").applyChanges()
        getPrefs().edit().putString("last_name_third", data.last_name ?: "").applyChanges()
        getPrefs().edit().putString("state_third", data.state ?: "").applyChanges()
        getPrefs().edit().putString("software_code_third", data.software_code ?: "")
            .applyChanges()
    }

    /**
     * With the key absent, the default is AiConfig.defaultConfig; the nullable return comes from
     * the store's getString.
     */
    fun getAiConfig(): String? {
        return getPrefs().getString("saveAiConfig", AiConfig.defaultConfig)
    }

    fun setAiConfig(config: String) {
        getPrefs().edit().putString("saveAiConfig", config).applyChanges()
    }

    /**
     * The speed and the temporary speed are separate keys, and each defaults to 1f until set.
     */
    fun getAudioSpeed(): Float {
        return getPrefs().getFloat("setAudioSpeed", 1f)
    }

    fun setAudioSpeed(value: Float) {
        getPrefs().edit().putFloat("setAudioSpeed", value).applyChanges()
    }

    fun getAudioTempSpeed(): Float {
        return getPrefs().getFloat("setAudioTempSpeed", 1f)
    }

    fun setAudioTempSpeed(value: Float) {
        getPrefs().edit().putFloat("setAudioTempSpeed", value).applyChanges()
    }

    /**
     * "0" until setCreateListGuide stores another status.
     */
    fun getCreateListGuide(): String {
        return getPrefs().getString("setCreateListGuide", "0") ?: "0"
    }

    fun setCreateListGuide(status: String) {
        getPrefs().edit().putString("setCreateListGuide", status).applyChanges()
    }

    /**
     * The three feature switches (screen, BGM, dubbers) read as enabled until first set.
     */
    fun isScreenEnabled(): Boolean {
        return getPrefs().getBoolean("ScreenEnable", true)
    }

    fun setScreenEnabled(value: Boolean) {
        getPrefs().edit().putBoolean("ScreenEnable", value).applyChanges()
    }

    fun isBgmEnabled(): Boolean {
        return getPrefs().getBoolean("BGMEnable", true)
    }

    fun setBgmEnabled(value: Boolean) {
        getPrefs().edit().putBoolean("BGMEnable", value).applyChanges()
    }

    fun isDubbersEnabled(): Boolean {
        return getPrefs().getBoolean("DubbersEnable", true)
    }

    fun setDubbersEnabled(value: Boolean) {
        getPrefs().edit().putBoolean("DubbersEnable", value).applyChanges()
    }

    /**
     * Default size 11 when never set.
     */
    fun getCaptionsSize(): Int {
        return getPrefs().getInt("CaptionsSize", 11)
    }

    fun setCaptionsSize(size: Int) {
        getPrefs().edit().putInt("CaptionsSize", size).applyChanges()
    }

    /**
     * True while the stored value is exactly "0" or absent. setRated() stores "1", and any other
     * value also counts as saved.
     */
    fun isRateNotSaved(): Boolean {
        return getPrefs().getString("saveRate", "0") == "0"
    }

    fun setRated() {
        getPrefs().edit().putString("saveRate", "1").applyChanges()
    }

    /**
     * Writes the prefs value first, which getPoints() reads. It then updates the DataStore on a
     * coroutine so pointsFlowSource() collectors see the new balance. The two copies can differ
     * until that coroutine has run.
     */
    fun setPoints(point: Int) {
        getPrefs().edit().putInt("Points", point).applyChanges()
        App.launch {
            dataStore.updateData { prefs -> prefs.updateState { it.setPoints(point) } }
        }
    }

    /**
     * Subtracts the cost from the balance. With a balance of 10, a cost of 4 leaves 6, so true; a
     * cost of 10 leaves 0, still true; a cost of 11 gives false.
     */
    fun hasEnoughPoints(point: Int): Boolean {
        return getPoints() - point >= 0
    }

    /**
     * Sums all costs first. A balance of 10 with costs [3, 4, 5] totals 12 and leaves -2, so
     * false. An empty list sums to 0.
     */
    fun hasEnoughPoints(point: List<Int>): Boolean {
        return getPoints() - point.sum() >= 0
    }

    /**
     * Reads only prefs, never the DataStore copy; returns 0 when unset.
     */
    fun getPoints(): Int {
        return getPrefs().getInt("Points", 0)
    }

    fun getShareFreeCount(): Int {
        return getPrefs().getInt("setShareFreeCount", 0)
    }

    fun setShareFreeCount(point: Int) {
        getPrefs().edit().putInt("setShareFreeCount", point).applyChanges()
    }

    fun setCoinUserId(userId: Int) {
        getPrefs().edit().putInt("setCoinUserId", userId).applyChanges()
    }

    /**
     * Stored as an Int but returned as text: "0" when never set or after resetUserData.
     */
    fun getCoinUserId(): String {
        return getPrefs().getInt("setCoinUserId", 0).toString()
    }

    fun setSignInTime(time: Int) {
        getPrefs().edit().putInt("setSignInTime", time).applyChanges()
    }

    fun setSignInDay(day: Int) {
        getPrefs().edit().putInt("setSignInDay", day).applyChanges()
    }

    fun getSignInDay(): Int {
        return getPrefs().getInt("setSignInDay", 0)
    }

    fun setShareNum(share: Int) {
        getPrefs().edit().putInt("setShareNum", share).applyChanges()
    }

    fun setClickGift() {
        getPrefs().edit().putBoolean("setClickGift", true).applyChanges()
    }

    fun isClickGift(): Boolean {
        return getPrefs().getBoolean("setClickGift", false)
    }

    /**
     * -1 means that no update version has been recorded.
     */
    fun getUpdateVersionCode(): Int {
        return getPrefs().getInt("UpdateVersionCode", -1)
    }

    fun setUpdateVersionCode(code: Int) {
        getPrefs().edit().putInt("UpdateVersionCode", code).applyChanges()
    }

    /**
     * Uses toString() instead of ?: "", so a null read would come back as the text "null". An
     * absent key gives "".
     */
    fun getIntegralToken(): String {
        return getPrefs().getString("integral_token", "").toString()
    }

    fun setIntegralToken(token: String) {
        getPrefs().edit().putString("integral_token", token).applyChanges()
    }

    fun setDeviceIntegral() {
        getPrefs().edit().putBoolean("DeviceIntegral", true).applyChanges()
    }

    fun isDeviceIntegral(): Boolean {
        return getPrefs().getBoolean("DeviceIntegral", false)
    }

    fun setArticleRemindersEnabled(value: Boolean) {
        getPrefs().edit().putBoolean("setArticleRemindersEnable", value).applyChanges()
    }

    fun isArticleRemindersEnabled(): Boolean {
        return getPrefs().getBoolean("setArticleRemindersEnable", true)
    }

    fun setVideoRemindersEnabled(value: Boolean) {
        getPrefs().edit().putBoolean("setVideoRemindersEnable", value).applyChanges()
    }

    fun setStoryCreateRemindersEnabled(value: Boolean) {
        getPrefs().edit().putBoolean("setStoryCreateRemindersEnable", value).applyChanges()
    }

    fun isStoryCreateRemindersEnabled(): Boolean {
        return getPrefs().getBoolean("setStoryCreateRemindersEnable", true)
    }

    /**
     * Empty until setLocalIpCode stores a code. isOverseas() compares this with "CN", so an unset
     * code counts as overseas.
     */
    fun getLocalIpCode(): String {
        return getPrefs().getString("setLocalIPCode", "") ?: ""
    }

    /**
     * A null code leaves the previous value in place.
     */
    fun setLocalIpCode(code: String?) {
        if (null == code) return
        getPrefs().edit().putString("setLocalIPCode", code).applyChanges()
    }

    /**
     * One entry per language, keyed "setSubtitleStyle_" plus the given lang; for example, "en"
     * uses "setSubtitleStyle_en".
     */
    fun getSubtitleStyle(lang: String): String {
        return getPrefs().getString("setSubtitleStyle_$lang", "") ?: ""
    }

    fun setSubtitleStyle(lang: String, code: String) {
        getPrefs().edit().putString("setSubtitleStyle_$lang", code).applyChanges()
    }

    fun getTestType(): String {
        return getPrefs().getString("setTestType", "") ?: ""
    }

    fun setTestType(code: String) {
        getPrefs().edit().putString("setTestType", code).applyChanges()
    }

    fun getUserType(): String {
        return getPrefs().getString("setUserType", "") ?: ""
    }

    fun setUserType(code: String) {
        getPrefs().edit().putString("setUserType", code).applyChanges()
    }

    fun getLaunchAdCount(): Int {
        return getPrefs().getInt("LaunchAdCount", 0)
    }

    fun setTouristsId(code: String) {
        getPrefs().edit().putString("setTouristsId", code).applyChanges()
    }

    /**
     * An absent id and an empty stored id both come back as "0".
     */
    fun getTouristsId(): String {
        val touristsId = getPrefs().getString("setTouristsId", "0")
        return if (touristsId.isNullOrEmpty()) "0" else touristsId
    }

    /**
     * Logged-in users are identified by the coin user id and others by the tourist id; both fall
     * back to "0".
     */
    fun getCurrentUserId(): String {
        return if (isLogin()) {
            getCoinUserId()
        } else {
            getTouristsId()
        }
    }

    /**
     * Reads, then writes: stores the current count plus one, so the first call turns 0 into 1.
     */
    fun incrementLaunchAdCount() {
        getPrefs().edit().putInt("LaunchAdCount", getLaunchAdCount() + 1).applyChanges()
    }

    /**
     * Returns a mutable copy of the stored set. Callers can add to it and write it back without
     * changing the set read from prefs in place.
     */
    val deletedSampleVideos: MutableSet<String>
        get() = getPrefs().getStringSet("addDeleteSampleVideo", mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    /**
     * Records a sample by its hashCode as text, not by an id, so membership checks must use the
     * same hashCode string. The whole set is written back on each call.
     */
    fun addDeleteSampleVideo(sample: SampleVideo) {
        val set = deletedSampleVideos
        set.add(sample.hashCode().toString().logd("isDeleteSampleVideo"))
        getPrefs().edit().putStringSet("addDeleteSampleVideo", set).applyChanges()
    }

    /**
     * The size is 1280 by 960 until a width or height is stored.
     */
    fun getVideoSizeWidth(): Int {
        return getPrefs().getInt("VideoSizeWidth", 1280)
    }

    fun getVideoSizeHeight(): Int {
        return getPrefs().getInt("VideoSizeHeight", 960)
    }

    fun setVideoSizeWidth(width: Int) {
        getPrefs().edit().putInt("VideoSizeWidth", width).applyChanges()
    }

    fun setVideoSizeHeight(height: Int) {
        getPrefs().edit().putInt("VideoSizeHeight", height).applyChanges()
    }

    fun setVideoScreen(screen: String) {
        getPrefs().edit().putString("VideoScreen", screen).applyChanges()
    }

    fun getUserPayType(): String {
        return getPrefs().getString("UserPayType", "") ?: ""
    }

    fun setUserPayType(code: String) {
        getPrefs().edit().putString("UserPayType", code).applyChanges()
    }

    /**
     * An exact, case-sensitive match on "A"; the unset value "" gives false.
     */
    fun isUserPayTypeA(): Boolean {
        return getUserPayType() == "A"
    }

    /**
     * Removes every key of this store, including login, balance and profile. The in-memory
     * permission and the DataStore points stay as they were.
     */
    fun clearPrefs() {
        getPrefs().edit().clear().applyChanges()
    }

    /**
     * Empties the id so that the next setAndroidIdIfNeeded call can store a new one.
     */
    fun clearAndroidId() {
        getPrefs().edit().putString("setAndroidId", "").applyChanges()
    }

    /**
     * Fills the id only while the stored one is null or empty, and never replaces a stored
     * non-empty id. The first block can store "" for a null id. The second writes only a non-null
     * id, again only while the stored one is empty.
     */
    fun setAndroidIdIfNeeded(id: String?) {
        tryRun {
            val storedId = getPrefs().getString("setAndroidId", "")
            if (storedId.isNullOrEmpty()) {
                getPrefs().edit().putString("setAndroidId", id ?: "").applyChanges()
            }
        }
        execSafely {
            if (id != null && getPrefs().getString("setAndroidId", "").isNullOrEmpty()) {
                getPrefs().edit().putString("setAndroidId", id).applyChanges()
            }
        }
    }

    fun setNotifyGenVersion(version: String) {
        getPrefs().edit().putString("setNotifyGenVersion", version).applyChanges()
    }

    /**
     * Defaults to "100" when no version has been stored.
     */
    fun getNotifyGenVersion(): String {
        return getPrefs().getString("setNotifyGenVersion", "100") ?: "100"
    }

    /**
     * A guest when no email is stored, or when the email contains the text tested here. getEmail()
     * is read once for each test.
     */
    fun isGuest(): Boolean {
        return getEmail().isNullOrEmpty() || getEmail().contains("guest.com")
    }

    /**
     * Both conditions must hold: the user is a subscriber (isVip) and the sign-in config flag is
     * set. The result is logged before it is returned.
     */
    fun isNeedSignIn(): Boolean {
        return (isVip() && AiMakerConfigCache.getSignInConfig().signIn).also {
            log("isNeedSignIn = $it")
        }
    }

    /**
     * Adds one to the stored count, starting from 0; resetUserData sets it back to 0.
     */
    fun incrementConsumeOnce() {
        val count = getPrefs().getInt("consumeOnce", 0)
        setConsumeOnce(count + 1)
    }

    fun setConsumeOnce(count: Int) {
        getPrefs().edit().putInt("consumeOnce", count).applyChanges()
    }

    fun getEmail(): String {
        return getPrefs().getString("email", "") ?: ""
    }

    /**
     * Uses commit() instead of applyChanges(), as setToken does.
     */
    fun setEmail(email: String) {
        getPrefs().edit().putString("email", email).commit()
    }

    /**
     * When source_id is absent, the default "1" is compared, so the result is false; the "" stored
     * by resetUserData also gives false.
     */
    fun isSourceId14(): Boolean {
        return "14" == (getPrefs().getString(
            "source_id",
            "1"
        ) ?: "")
    }

    fun setSourceId(id: String?) {
        if (id == null) return
        getPrefs().edit().putString("source_id", id).applyChanges()
    }

    /**
     * Joins the parts with one space even when a part is empty, so two empty parts give " ".
     */
    fun getFullName(): String {
        val firstName = getPrefs().getString("first_name", "") ?: ""
        val lastName = getPrefs().getString("last_name", "") ?: ""
        return "$firstName $lastName"
    }

    fun getVoiceLangName(): String {
        return getPrefs().getString("setVoiceLangName", "English") ?: "English"
    }

    fun getVoiceId(): String {
        return getPrefs().getString("setVoiceId", "1") ?: "1"
    }

    fun getVoiceLangId(): String {
        return getPrefs().getString("setVoiceLangId", "1") ?: "1"
    }

    /**
     * Null is ignored. One specific display name is replaced by another before storing; every
     * other name is stored as given.
     */
    fun setVoiceLangName(langName: String?) {
        if (langName == null) return
        val name = if (langName == "简体中文") "普通话" else langName
        getPrefs().edit().putString("setVoiceLangName", name).applyChanges()
    }

    fun getVoiceName(): String {
        return getPrefs().getString("setVoiceName", "Andy") ?: "Andy"
    }

    /**
     * Null and empty names are ignored and the previous value is kept. The voice code, id and
     * language id setters below follow the same rule.
     */
    fun setVoiceName(voiceName: String?) {
        if (voiceName.isNullOrEmpty()) return
        getPrefs().edit().putString("setVoiceName", voiceName).applyChanges()
    }

    fun setVoiceCode(code: String?) {
        if (code.isNullOrEmpty()) return
        getPrefs().edit().putString("setVoiceCode", code).applyChanges()
    }

    fun setVoiceId(voiceId: String?) {
        if (voiceId.isNullOrEmpty()) return
        getPrefs().edit().putString("setVoiceId", voiceId).applyChanges()
    }

    fun setVoiceLangId(voiceLangId: String?) {
        if (voiceLangId.isNullOrEmpty()) return
        getPrefs().edit().putString("setVoiceLangId", voiceLangId).applyChanges()
    }

    /**
     * Defaults to "Andy", the same default as getVoiceName().
     */
    fun getVoiceCode(): String {
        return getPrefs().getString("setVoiceCode", "Andy") ?: "Andy"
    }

    fun getVoiceCateId(): String {
        return getPrefs().getString("setVoiceCateId", "1") ?: "1"
    }

    /**
     * Null leaves the stored flag unchanged. Otherwise the value is logged and then stored under
     * "getVoicePlus".
     */
    fun setVoicePlus(voicePlus: Boolean?) {
        if (null == voicePlus) return
        log("设置 是否高级配音 $voicePlus")
        getPrefs().edit().putBoolean("getVoicePlus", voicePlus).applyChanges()
    }

    /**
     * Stores the id as given, null included; getListenerId() turns a null read into "".
     */
    fun setListenerId(id: String?) {
        getPrefs().edit().putString("setListenerId", id).applyChanges()
    }

    fun getListenerId(): String {
        return getPrefs().getString("setListenerId", "") ?: ""
    }

    fun setSkuId(id: String?) {
        getPrefs().edit().putString("SkuId", id).applyChanges()
    }

    fun getSkuId(): String {
        return getPrefs().getString("SkuId", "") ?: ""
    }

    fun setGuest(guest: Boolean) {
        getPrefs().edit().putBoolean("setGuest", guest).applyChanges()
    }

    fun setBuyCoinsSku(success: Boolean) {
        getPrefs().edit().putBoolean("setBuyCoinsSku", success).applyChanges()
    }

    fun setBuySku(success: Boolean) {
        getPrefs().edit().putBoolean("setBuySku", success).applyChanges()
    }

    fun isBuySku(): Boolean {
        return getPrefs().getBoolean("setBuySku", false)
    }

    /** Whether story creation first goes through the coin prompt (CreateArticleActivity.showAdThen). */
    fun isAdFree(): Boolean = getPrefs().getBoolean("story_ad_free", false)

    /** The same for article rewriting. */
    fun isArticleAdFree(): Boolean = getPrefs().getBoolean("article_ad_free", false)

    /** Records the view id of the entry the user left a screen through (the video screen passes its tab id). */
    fun recordEntry(id: Int) {
        getPrefs().edit().putInt("entry_id", id).applyChanges()
    }

    /**
     * The link passes through logd on its way to storage; hasUmLink logs it the same way when
     * reading.
     */
    fun setUmLink(id: String) {
        getPrefs().edit().putString("setUMLink", id.logd("userInfoStore set")).applyChanges()
    }

    fun getUmLink(): String {
        return getPrefs().getString("setUMLink", "") ?: ""
    }

    /**
     * Reads the stored link, logs it when it is non-null, checks it for null or empty, passes that
     * check through isTrue() and negates the result.
     */
    fun hasUmLink(): Boolean {
        return !getPrefs().getString("setUMLink", "")?.logd("userInfoStore get").isNullOrEmpty().isTrue()
    }

    fun setMfid(id: String?) {
        getPrefs().edit().putString("setMFID", id).applyChanges()
    }

    fun getMfid(): String {
        return getPrefs().getString("setMFID", "") ?: ""
    }

    fun getLanguage(): String {
        return getPrefs().getString("language", "") ?: ""
    }

    fun setLanguage(id: String) {
        getPrefs().edit().putString("language", id.logd("setLanguage")).applyChanges()
    }

    /**
     * Overwrites the voice free count; the getter's default is 3 until this is first called.
     */
    fun setVoiceFreeCount(isFirst: Int) {
        getPrefs().edit().putInt("VoiceFreeCount", isFirst).applyChanges()
    }

    fun getVoiceFreeCount(): Int {
        return getPrefs().getInt("VoiceFreeCount", 3)
    }

    fun setImageFreeCount(isFirst: Int) {
        getPrefs().edit().putInt("isImageFreeCount", isFirst).applyChanges()
    }

    /**
     * Delegates to the shared DailyQuota under "characterMax"; nothing goes into this store's
     * prefs.
     */
    fun setCharacterQuota(count: Int) {
        getCharacterQuota().setCount("characterMax", count)
    }

    fun getImageFreeCount(): Int {
        return getPrefs().getInt("isImageFreeCount", 3)
    }

    /**
     * Both increments read the current count (default 3) and store one more, so a first call
     * stores 4.
     */
    fun incrementImageFreeCount() {
        setImageFreeCount(getImageFreeCount() + 1)
    }

    fun incrementVoiceFreeCount() {
        setVoiceFreeCount(getVoiceFreeCount() + 1)
    }

    fun getRoleFree(): Int {
        return getPrefs().getInt("RoleFree", 3)
    }

    fun setRoleFree(count: Int) {
        getPrefs().edit().putInt("RoleFree", count).applyChanges()
    }

    /**
     * Uses commit() like setEmail. getToken() returns the value only while the user is logged in.
     */
    fun setToken(token: String) {
        getPrefs().edit().putString("token", token).commit()
    }

    /**
     * Returns "" whenever the login flag is false, even if a token is still stored.
     */
    fun getToken(): String {
        return if (isLogin()) {
            getPrefs().getString("token", "") ?: ""
        } else {
            ""
        }
    }

    /**
     * The counter starts at 0, and each call stores the current value plus one.
     */
    fun incrementVideoPlayAd() {
        getPrefs().edit().putInt("setVideoPlayAd", getVideoPlayAd() + 1).applyChanges()
    }

    fun getVideoPlayAd(): Int {
        return getPrefs().getInt("setVideoPlayAd", 0)
    }

    fun setVideoCreationStyle(id: String?) {
        if (null == id) return
        getPrefs().edit().putString("VideoCreationStyle", id).applyChanges()
    }

    /**
     * With nothing stored, the default is the id of the first entry of AppConfig.videoStyles,
     * evaluated on every call.
     */
    fun getVideoCreationStyle(): String? {
        return getPrefs().getString("VideoCreationStyle", AppConfig.videoStyles[0].id)
    }

    fun setVideoCreationDubbers(id: String) {
        getPrefs().edit().putString("VideoCreationDubbers", id).applyChanges()
    }

    fun getVideoCreationDubbers(): String? {
        return getPrefs().getString("VideoCreationDubbers", "Lydia")
    }

    fun setVideoCreationLanguage(language: String) {
        getPrefs().edit().putString("VideoCreationLanguage", language).applyChanges()
    }

    /**
     * The default is the current locale language at call time, and it is logged on each call.
     */
    fun getVideoCreationLanguage(): String? {
        return getPrefs().getString("VideoCreationLanguage", LocaleHelper.currentLanguage().logd("默认语言"))
    }

    fun setVideoCreationBgm(id: String) {
        getPrefs().edit().putString("VideoCreationBGM", id).applyChanges()
    }

    fun getVideoCreationBgm(def: String = ""): String? {
        return getPrefs().getString("VideoCreationBGM", def)
    }

    fun setStoryCreationStyle(style: String) {
        getPrefs().edit().putString("StoryCreationStyle", style).applyChanges()
    }

    fun getStoryCreationStyle(): String? {
        return getPrefs().getString("StoryCreationStyle", "Fantasy")
    }

    fun setStoryCreationLanguage(language: String) {
        getPrefs().edit().putString("StoryCreationLanguage", language).applyChanges()
    }

    /**
     * The current language code is mapped to a display name through AppConfig.languageNames, and
     * an unmapped code falls back to "English". getArticleRewritingLanguage() differs: its default
     * is the raw language code.
     */
    fun getStoryCreationLanguage(): String? {
        val lang = LocaleHelper.currentLanguage().logd("默认语言")
        return getPrefs().getString("StoryCreationLanguage", AppConfig.languageNames.getOrDefault(lang, "English"))
    }

    fun setArticleRewritingStyle(style: String) {
        getPrefs().edit().putString("ArticleRewritingStyle", style).applyChanges()
    }

    fun getArticleRewritingStyle(): String? {
        return getPrefs().getString("ArticleRewritingStyle", "Narration Style")
    }

    fun setArticleRewritingLanguage(language: String) {
        getPrefs().edit().putString("ArticleRewritingLanguage", language).applyChanges()
    }

    fun getArticleRewritingLanguage(): String? {
        val lang = LocaleHelper.currentLanguage().logd("默认语言")
        return getPrefs().getString("ArticleRewritingLanguage", lang)
    }

    fun getNovelLangId(): String {
        return getPrefs().getString("setNovelLangId", "English") ?: "English"
    }

    fun setNovelLangId(langId: String) {
        getPrefs().edit().putString("setNovelLangId", langId).applyChanges()
    }

    fun getNovelLangCode(): String {
        return getPrefs().getString("setNovelLangCode", "1") ?: "1"
    }

    fun setNovelLangCode(applyCode: String) {
        getPrefs().edit().putString("setNovelLangCode", applyCode).applyChanges()
    }

    /**
     * Stores the "1" that needReLogin() checks.
     */
    fun setTempToken() {
        getPrefs().edit().putString("re_login", "1").applyChanges()
    }

    /**
     * True for any value other than "1", including the absent default. It is therefore true after
     * a fresh install or clearPrefs() until setTempToken() runs.
     */
    fun needReLogin(): Boolean {
        return "1" != getPrefs().getString("re_login", "")
    }

    fun isOpenVideoConfigDialog(): Boolean {
        return getPrefs().getBoolean("openVideoConfigDialog", false)
    }

    fun setOpenVideoConfigDialog() {
        getPrefs().edit().putBoolean("openVideoConfigDialog", true).applyChanges()
    }

    fun setFirstOpen() {
        getPrefs().edit().putString("FirstOpen", "1").applyChanges()
    }

    /**
     * True until setFirstOpen() stores "1"; any stored value other than "0" counts as opened.
     */
    fun isFirstOpen(): Boolean {
        return getPrefs().getString("FirstOpen", "0") == "0"
    }

    fun setLogin(code: Boolean) {
        getPrefs().edit().putBoolean("login", code).applyChanges()
    }

    /**
     * Defaults to false. setLogin writes it, resetUserData and clearPrefs clear it, and
     * loginFlow() watches it.
     */
    fun isLogin(): Boolean {
        return getPrefs().getBoolean("login", false)
    }

    /**
     * Two checks: a logged-out user always gives false; otherwise the stored product type must
     * equal "2". The unset default "1" and the "0" written on reset both give false.
     */
    fun isVip(): Boolean {
        if (!isLogin()) {
            return false
        }
        val typeOfProduct = getPrefs().getString("vip_type_of_product", "1") ?: "1"
        log("isVip: $typeOfProduct")
        return typeOfProduct.equals("2")
    }

    fun isNotVip(): Boolean {
        return !isVip()
    }

    fun hasVoiceFree(): Boolean {
        return getVoiceFreeCount() > 0
    }

    fun hasRoleFree(): Boolean {
        return getRoleFree() > 0
    }

    fun hasCharacterQuota(): Boolean {
        return getCharacterQuota().hasRemaining("characterMax")
    }

    fun resetCharacterQuota() {
        getCharacterQuota().reset("characterMax")
    }

    /**
     * Subscribers pass without spending; everyone else spends one free use. Example: a RoleFree of
     * 3 becomes 2 and the call returns true; at 0 nothing is written and it returns false.
     */
    fun tryConsumeRoleFree(): Boolean {
        if (isVip()) return true
        if (getRoleFree() > 0) {
            setRoleFree(getRoleFree() - 1)
            return true
        }
        return false
    }

    /**
     * Unlike tryConsumeRoleFree, there is no subscriber check, so every successful call spends one
     * use from a default of 3.
     */
    fun tryConsumeVoiceFree(): Boolean {
        if (getVoiceFreeCount() > 0) {
            setVoiceFreeCount(getVoiceFreeCount() - 1)
            return true
        }
        return false
    }

    /**
     * Signs the user out locally and clears account, balance and subscription data. The email,
     * third-party login fields and preferences are kept, so isGuest() gives the same answer after
     * it.
     */
    fun resetUserData() {
        setLogin(false)
        setBuySku(false)
        getPrefs().edit().putString("vip_type_of_product", "0").applyChanges()
        getPrefs().edit().putString("first_name", "").applyChanges()
        getPrefs().edit().putString("last_name", "").applyChanges()
        getPrefs().edit().putString("gender_value", "").applyChanges()
        getPrefs().edit().putString("birthday_value", "").applyChanges()
        getPrefs().edit().putString("country_value", "").applyChanges()
        getPrefs().edit().putString("address", "").applyChanges()
        getPrefs().edit().putString("source_id", "").applyChanges()
        getPrefs().edit().putString("token", "").applyChanges()
        getPrefs().edit().putInt("consumeOnce", 0).applyChanges()
        setCoinUserId(0)
        setIntegralToken("")
        setSignInTime(0)
        // Also resets the DataStore balance, so pointsFlowSource() collectors see 0.
        setPoints(0)
        setShareNum(0)
        setListenerId("")
        setSkuId("")
        // Drops the in-memory subscription, matching the product type "0" stored above.
        permission = null
        setLogin(false)
    }

    fun markUpdateTime() {
        getPrefs().edit().putLong("update_time", System.currentTimeMillis()).applyChanges()
    }

    /**
     * A missing timestamp counts as expired, so the first check after install or clearPrefs() is
     * true until markUpdateTime() runs.
     */
    fun isUpdateTimeExpired(): Boolean {
        val time = getPrefs().getLong("update_time", 0L)
        // 604800000 ms = 7 days
        return time == 0L || System.currentTimeMillis() - time > 604800000L
    }

    /**
     * When no id is stored, the default is an MD5 of the current time that is not saved, so each
     * such call returns a different value.
     */
    fun getAndroidId(): String {
        return getPrefs().getString(
            "setAndroidId",
            SignatureHelper.md5Hex(System.currentTimeMillis().toString())
        )!!
    }

    /**
     * These three first-page flags are true only once "1" is stored. Their setters store the given
     * string ("1" by default), so passing any other value makes the flag false again.
     */
    fun hasFirstCreatePage(): Boolean {
        return getPrefs().getString("hasFristCreatePage", "0") == "1"
    }

    fun setHasFirstCreatePage(string: String = "1") {
        getPrefs().edit().putString("hasFristCreatePage", string).applyChanges()
    }

    fun hasFirstStoryPage(): Boolean {
        return getPrefs().getString("hasFristStoryPage", "0") == "1"
    }

    fun setHasFirstStoryPage(string: String = "1") {
        getPrefs().edit().putString("hasFristStoryPage", string).applyChanges()
    }

    fun hasFirstRewritingPage(): Boolean {
        return getPrefs().getString("hasFristRewritingPage", "0") == "1"
    }

    fun setHasFirstRewritingPage(string: String = "1") {
        getPrefs().edit().putString("hasFristRewritingPage", string).applyChanges()
    }

    /**
     * These create-first flags work the other way round: true while the stored value is "0" or
     * absent, and false once a setter stores "1".
     */
    fun isCreateStoryFirst(): Boolean {
        return getPrefs().getString("setIsCreateStoryFirst", "0") == "0"
    }

    fun setCreateStoryFirst() {
        getPrefs().edit().putString("setIsCreateStoryFirst", "1").applyChanges()
    }

    fun isCreateVideoFirst(): Boolean {
        return getPrefs().getString("setIsCreateVideoFirst", "0") == "0"
    }

    fun setCreateVideoFirst() {
        getPrefs().edit().putString("setIsCreateVideoFirst", "1").applyChanges()
    }

    fun isCreateVideoFailFirst(): Boolean {
        return getPrefs().getString("setIsCreateVideoFailFirst", "0") == "0"
    }

    // ---- Members its callers use that the store did not hold yet.

    /** Set once per process: tags the reports of one app session. */
    private val sessionIdValue: String by lazy { java.util.UUID.randomUUID().toString() }

    /**
     * Returns the same value for every call in one process; a new process gets a new one.
     */
    fun sessionId(): String = sessionIdValue

    /**
     * Null is stored as "", which getDeviceId() treats as unset.
     */
    fun setDeviceId(id: String?) {
        getPrefs().edit().putString("device_id", id ?: "").applyChanges()
    }

    /** The id set by setDeviceId; the device's uid when none has been set. */
    fun getDeviceId(): String {
        val id = getPrefs().getString("device_id", "") ?: ""
        // Falls back to deviceUid() when the stored id is empty; that fallback is not stored here.
        return id.ifEmpty { com.ellerix.main.utils.deviceUid() }
    }

    /** Whether the merged subscribe-and-coins paywall is used instead of the subscription one. */
    fun isMergeVersion(): Boolean {
        return getPrefs().getBoolean("merge_version", false)
    }

    fun setMergeVersion(merge: Boolean) {
        getPrefs().edit().putBoolean("merge_version", merge).applyChanges()
    }

    /** True while the coin balance is above zero. */
    fun isCoinEnough(): Boolean {
        // Stricter than hasEnoughPoints(0), which is also true at a balance of 0.
        return getPoints() > 0
    }

    fun setCountryGroup(group: String) {
        getPrefs().edit().putString("country_group", group).applyChanges()
    }

    fun getCountryGroup(): String {
        return getPrefs().getString("country_group", "") ?: ""
    }

    fun setSourcesBrandId(id: String?) {
        getPrefs().edit().putString("sources_brand_id", id ?: "").applyChanges()
    }

    fun getSourcesBrandId(): String {
        return getPrefs().getString("sources_brand_id", "") ?: ""
    }

    fun setInviterId(id: String?) {
        getPrefs().edit().putString("inviter_id", id ?: "").applyChanges()
    }

    /** The id of the user who invited this one, "" if none. */
    fun getInviterId(): String {
        return getPrefs().getString("inviter_id", "") ?: ""
    }

    /** This user's own invite parameter: the coin user id that an invite link carries. */
    fun getInviteParam(): String {
        // The same value as getCoinUserId(), so "0" when unset.
        return getCoinUserId()
    }

    /** Whether the video size follows the picture ("auto") rather than a chosen size. */
    fun isAutoSize(): Boolean {
        return getPrefs().getString("VideoScreen", "") == "auto"
    }

    fun permissionVersion(): Int {
        return getPrefs().getInt("permission_version", 0)
    }

    fun setPermissionVersion(version: Int) {
        getPrefs().edit().putInt("permission_version", version).applyChanges()
    }

    fun setLoginMethod(method: LoginMethod) {
        getPrefs().edit().putString("login_method", method.name).applyChanges()
    }

    fun getLoginMethod(): LoginMethod {
        val name = getPrefs().getString("login_method", "") ?: ""
        // Matches the stored enum name exactly; an absent name, or one matching no current
        // constant, yields LoggedOut.
        return LoginMethod.entries.firstOrNull { it.name == name } ?: LoginMethod.LoggedOut
    }

    /**
     * Compares the stored language with "en"; an unset language ("") gives false.
     */
    val isEnglish: Boolean
        get() = getLanguage() == "en"

    /** The ad slot identifier of the rewarded-ad status, sent with an ad-watch coin report. */
    var adIdentifier: String = ""

    /** Whether an amount is booked at all: a zero amount is not. */
    fun isRecordable(coin: Int): Boolean = coin != 0

    /** Writes the pending changes to disk now. */
    fun persist() {
        // Opens an edit that has no changes and commits it.
        getPrefs().edit().commit()
    }

    // Session markers reset at each launch (SplashActivity.initSettings).
    fun setSessionFlag(flag: String) {
        getPrefs().edit().putString("session_flag", flag).applyChanges()
    }

    fun setSessionCount(count: String) {
        getPrefs().edit().putString("session_count", count).applyChanges()
    }

    fun setSessionState(state: String) {
        getPrefs().edit().putString("session_state", state).applyChanges()
    }

    /** The cached country flag: when true, the country lookup is skipped and group B is kept. */
    fun adShown(): Boolean {
        return getPrefs().getBoolean("ad_shown", false)
    }

    // Set when the app version changes: the bundled fonts, BGM and audition files are copied again.
    fun setFontsUpdated(updated: Boolean) {
        getPrefs().edit().putBoolean("fonts_updated", updated).applyChanges()
    }

    fun setBgmUpdated(updated: Boolean) {
        getPrefs().edit().putBoolean("bgm_updated", updated).applyChanges()
    }

    fun setAuditionUpdated(updated: Boolean) {
        getPrefs().edit().putBoolean("audition_updated", updated).applyChanges()
    }

    /** The path of the CJK font the subtitle renderer was initialised with. */
    fun setCjkFontPath(path: String) {
        getPrefs().edit().putString("cjk_font_path", path).applyChanges()
    }

    // The default voice chosen on the welcome screen (first voiceover of the device language).
    fun setVoiceValue(voice: String?) {
        if (voice.isNullOrEmpty()) return
        getPrefs().edit().putString("setVoiceValue", voice).applyChanges()
    }

    fun setVoiceAdvanced(advanced: Boolean) {
        getPrefs().edit().putBoolean("setVoiceAdvanced", advanced).applyChanges()
    }

    fun setVoiceSelected(selected: Boolean) {
        getPrefs().edit().putBoolean("setVoiceSelected", selected).applyChanges()
    }

    /** Whether the start-up upgrade page may be skipped; false opens UpgradeActivity over the main screen. */
    var deviceInfo: Boolean
        get() = getPrefs().getBoolean("device_info", true)
        set(value) {
            // Reads as true until a value has been stored.
            getPrefs().edit().putBoolean("device_info", value).applyChanges()
        }

    /** True until today's daily sign-in has been recorded by [updateSignInState]. */
    val isFirstSignIn: Boolean
        get() = getPrefs().getInt("setSignInTime", 0) != signInToday()

    /** Records today's sign-in. */
    fun updateSignInState() {
        // Stores today's yyyyMMdd number as the sign-in time, so isFirstSignIn stays false until
        // that number changes. resetUserData stores 0, which makes isFirstSignIn true again.
        setSignInTime(signInToday())
    }

    /**
     * Formats the current time as yyyyMMdd and parses it as an Int. Such an eight-digit number
     * fits in an Int, and each day has exactly one value.
     */
    private fun signInToday(): Int = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd").toInt()

    /** The home list guide: "1" until it has been shown, then "2". */
    var guideFlag: String
        get() = getPrefs().getString("guide_flag", "1") ?: "1"
        set(value) {
            getPrefs().edit().putString("guide_flag", value).applyChanges()
        }

    // The region and country settings (legacy "jp" is rewritten to "ja" by the main screen).
    var region: String
        get() = getPrefs().getString("region", "") ?: ""
        set(value) {
            getPrefs().edit().putString("region", value).applyChanges()
        }

    var country: String
        get() = getPrefs().getString("country", "") ?: ""
        set(value) {
            getPrefs().edit().putString("country", value).applyChanges()
        }

    /** How many free-use permissions (license 3, unused) the account holds. */
    var freeCount: Int
        get() = getPrefs().getInt("free_count", 0)
        set(value) {
            getPrefs().edit().putInt("free_count", value).applyChanges()
        }
    /** The subscription's composite status ("2" auto-renewing, "3" not renewing, "6" ended), "" without one. */
    fun getVipLevel(): String {
        // The value is the status derived in setPermission, so it follows that mapping.
        return permission?.permission_composite_status ?: ""
    }

    /** True when the held subscription has ended (composite status "6"). */
    fun isExpired(): Boolean {
        return permission?.permission_composite_status == "6"
    }

    /** Whether the home page's tip info has been taken in on this install. */
    fun isTipLoaded(): Boolean {
        return getPrefs().getBoolean("tipLoaded", false)
    }

    /** Takes in the home page's tip info once: marks it loaded, so the home page asks only once. */
    fun loadTipInfo() {
        // Only sets the flag. clearPrefs() removes it, after which isTipLoaded() is false again.
        getPrefs().edit().putBoolean("tipLoaded", true).applyChanges()
    }

    /** The display name of the novel language chosen on the novel tab. */
    fun getLangName(): String {
        return getPrefs().getString("novelLangName", "English") ?: "English"
    }

    fun setLangName(name: String?) {
        // Stores the name as given; a null read back comes out of getLangName() as "English".
        getPrefs().edit().putString("novelLangName", name).applyChanges()
    }

    /** The login flag now and on every change (a sign-in or sign-out), without repeats. */
    fun loginFlow(): kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.callbackFlow {
        // Reads the platform SharedPreferences named TAG instead of going through getPrefs(). The
        // listener reacts only to the key "login" and re-reads isLogin() for the value it sends.
        val sp = App.getApp().getSharedPreferences(TAG, android.content.Context.MODE_PRIVATE)
        val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "login") trySend(isLogin())
        }
        // The current flag is sent before the listener is registered, so every collector starts
        // with a value.
        trySend(isLogin())
        sp.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until the collector cancels, then unregisters the listener. The
        // distinctUntilChanged after the builder drops repeats, so the two setLogin(false) calls
        // in resetUserData reach a collector as at most one false.
        awaitClose { sp.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
    /** Keeps the last value set in the voice speed / BGM volume adjusters. */
    fun saveVoiceValue(value: Float) {
        getPrefs().edit().putFloat("saveVoiceValue", value).applyChanges()
    }

    /** Whether the device's IP country is outside mainland China (the shop's global host serves it). */
    fun isOverseas(): Boolean = getLocalIpCode() != "CN"
    /** Whether the account holds a membership-type permission (anything but a coin pack); set by PermissionViewModel. */
    fun setTestType(paidType: Boolean) {
        // Shares its name with setTestType(String) but writes the Boolean key "paidType", which
        // isPaidType() reads. The String overload writes "setTestType" for getTestType().
        getPrefs().edit().putBoolean("paidType", paidType).applyChanges()
    }

    fun isPaidType(): Boolean = getPrefs().getBoolean("paidType", false)

    /** Whether the last permissions list held any entry. */
    fun setHasPermissions(has: Boolean) {
        getPrefs().edit().putBoolean("hasPermissions", has).applyChanges()
    }

    fun hasPermissions(): Boolean = getPrefs().getBoolean("hasPermissions", false)

    /** Set when the permissions list came back with no active entry, or only trial (license "3") ones. */
    fun markPermissionsLoaded() {
        getPrefs().edit().putBoolean("permissionsLoaded", true).applyChanges()
    }

    fun isPermissionsLoaded(): Boolean = getPrefs().getBoolean("permissionsLoaded", false)

    /** A one-time pass that lets the next video creation start without the interstitial ad. */
    fun skipAd(): Boolean = getPrefs().getBoolean("skip_ad", false)

    /** Uses up the pass of [skipAd]. */
    fun consumeSkipAd() {
        // Writes false, so skipAd() stays false until the flag is stored as true again.
        getPrefs().edit().putBoolean("skip_ad", false).applyChanges()
    }

    /** Tells the user that a free-use task (taskId "FREE_TYPE") failed. */
    fun showFreeTypeTip() {
        // Shows a toast with the FREE_TIP string resource; nothing is stored.
        app.util.ToastUtils.showToast(App.getApp().getString(com.ellerix.main.R.string.FREE_TIP))
    }

    /** The loading progress (0..1) of the video being made; the editor sets 1 when it opens. */
    fun setLoadingProgress(progress: Float) {
        // The value is stored as given, with no range check here.
        getPrefs().edit().putFloat("loading_progress", progress).applyChanges()
    }
}
