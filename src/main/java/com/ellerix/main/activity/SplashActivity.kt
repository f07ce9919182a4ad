/*
 * Runs the launch screen: it assigns a trial group, retries pending point refunds, may load an
 * app-open ad, starts background setup and schedules navigation two seconds later. The delayed
 * path goes through ensureStarted and checkScreenAndNavigate, which may first show a permission
 * dialog, and ends in navigateToMain. That opens the welcome screen on first open and the main
 * screen otherwise. The navigated flag is shared by the ad path and the normal path, so a loaded
 * ad makes navigateToMain do nothing and the main screen opens when the ad is dismissed instead.
 * As the Umeng link listener, it stores install parameters and the inviter id from deep links.
 */
package com.ellerix.main.activity

import app.media.SignatureHelper
import com.ellerix.main.utils.deviceUid
import com.ellerix.main.utils.runOnMainThread
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.gson.Gson
import com.ellerix.dnamicssubtitle.NativeLib
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.NovelLangModel
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.getDatabase
import com.ellerix.main.utils.hasMediaPermission
import com.ellerix.main.utils.requestStoragePermission
import com.ellerix.main.viewmodel.BgmSyncViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.MainViewModel
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import app.media.AppConfig
import app.media.CertificateInspector
import common.FontCache
import common.IpLocator
import app.media.PublicIpFetcher
import app.media.LocaleHelper
import app.media.MediaFileUtils
import app.media.VideoLogReporter
import app.media.VideoStyleInitializer
import app.media.Logger
import app.media.logd
import com.ellerix.main.utils.launchSafely
import databinding.ActivitySplashBinding
import dialog.PermissionDialog
import app.dialog2.UpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import service.IpApi
import api.aimaker.NovelApi
import store.AdConfig
import app.audio.UserInfoStore
import app.events2.ActionType
import java.util.TreeMap

class SplashActivity : BaseActivity<ActivitySplashBinding>(), UMLinkListener {
    /**
     * Each view model is built through ViewModelProvider on first access, scoped to this activity.
     */
    @get:JvmName("integralViewModelField")
    private val integralViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    @get:JvmName("bgmSyncViewModelField")
    private val bgmSyncViewModel: BgmSyncViewModel by lazy {
        ViewModelProvider(this).get(BgmSyncViewModel::class.java)
    }

    /**
     * Replaced in onInstall only when the received install parameters are non-empty; otherwise it
     * stays an empty insertion-ordered map.
     */
    var installParams: Map<String, String> = LinkedHashMap()

    /**
     * Logs the link SDK error and shows it in a dialog on the main thread; the OK button only
     * closes the dialog.
     */
    override fun onError(error: String?) {
        Log.i("mob", error!!)
        runOnMainThread {
            val dialog = AlertDialog.Builder(this)
            dialog.setMessage(error)
            dialog.setNegativeButton("OK") { _, _ -> }
            dialog.show()
        }
    }

    /**
     * Arrives after getInstallParams in initSettings. Empty parameters together with an empty uri
     * count as a failed invitation. A non-empty uri is handed back to handleUMLinkURI with this
     * activity as listener, which leads to onLink.
     */
    override fun onInstall(install_params: HashMap<String, String>, uri: Uri) {
        if (install_params.isEmpty() && uri.toString().isEmpty()) {
            runOnMainThread {
                showMessage("邀请失败!")
            }
            return
        }
        if (!install_params.isEmpty()) {
            installParams = install_params
        }
        if (uri.toString().isEmpty()) {
            return
        }
        MobclickLink.handleUMLinkURI(this, uri, this)
    }

    override fun onLink(path: String, query_params: HashMap<String, String>) {
        try {
            Log.i("mob", "-----onLink-----")
            Log.i("mob", "跳转到拉新成功页")
            // A missing or non-numeric userId stores 0, for example "abc" gives 0 and "42" gives
            // 42.
            UserInfoStore.setCoinUserId(query_params["userId"]?.toIntOrNull() ?: 0)
            runOnMainThread {
                showMessage("邀请成功!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set by ensureStarted so the delayed launch runs checkScreenAndNavigate at most once.
     */
    private var navigationStarted = false
    /**
     * Set when storage permission is requested below API 33, so that onResume navigates once the
     * user returns.
     */
    private var resumeNavigate = false

    // Set once an app-open ad has loaded; navigation then waits for the ad to be dismissed
    private var navigated = false

    /**
     * Kept so showAppOpenAd can attach its callback and show the ad after loading.
     */
    var appOpenAd: AppOpenAd? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("requestCode = $requestCode , resultCode = $resultCode")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (
            "requestCode = $requestCode , resultCode = ${java.util.Arrays.toString(permissions)}" +
                    " , grantResults = ${java.util.Arrays.toString(grantResults)}"
        ).logd()
        // Navigation goes ahead whether or not the permission was granted; the navigated guard
        // makes repeat calls do nothing.
        navigateToMain()
    }

    /**
     * Session values are reset to "0" on every launch. On first open it also fetches languages and
     * requests install parameters, whose result comes back through onInstall or onError.
     */
    fun initSettings() {
        UserInfoStore.apply {
            setSessionFlag("0")
            setSessionCount("0")
            setSessionState("0")
            if (isFirstOpen()) {
                fetchLanguages()
                MobclickLink.getInstallParams(this@SplashActivity, this@SplashActivity)
            }
        }
    }

    fun fetchLanguages() {
        lifecycleScope.launch {
            // TreeMap keeps keys in sorted order, so signMap sees them in key order; here the only
            // key is the timestamp.
            val map = TreeMap<String, String>()
            // Unix time in whole seconds, for example 1700000000123 ms becomes "1700000000".
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            val response = Api.withOther(NovelApi::class.java)
                .getLang(map["timestamp"], LocaleHelper.signMap(map))
            // Takes the first language entry whose lang_name equals the current language name; if
            // none matches, the stored language stays as it was. Errors are only logged.
            response.successLac { json ->
                val item = Gson().fromJson(json, NovelLangModel::class.java)!!
                    .firstOrNull { it.lang_name == LocaleHelper.languageName().logd() }
                if (item != null) {
                    UserInfoStore.setLangName(item.lang_name.toString())
                    UserInfoStore.setNovelLangId(item.id.toString())
                }
                Logger.log("first = $item")
            }.error { code, msg ->
                Logger.log("msg = $msg ,code = $code")
            }
        }
    }

    override fun initViews() {
        setupStatusBar()
        checkTrialGroup()
        retryPendingConsume()
        // The ad loads only on non-first opens while adShown is false and the counter is even
        // before the increment below. Counts 0, 2 and 4 load it and 1 and 3 do not, so it loads
        // every other launch.
        if (!UserInfoStore.isFirstOpen() && UserInfoStore.getLaunchAdCount() % 2 == 0 && !UserInfoStore.adShown()) {
            Logger.log("加载广告 展示")
            loadAppOpenAd()
        }
        UserInfoStore.incrementLaunchAdCount()
        initLaunch()
    }

    /**
     * Compares the uppercase MD5 hex of the concatenated signature strings to a fixed value. On
     * mismatch it reports the signing certificate fields, or an empty map when no certificate is
     * found, in the background. Any throwable is caught so startup continues.
     */
    fun checkSignature() {
        try {
            val signature = getSignatureString(this)
            val md5Hex = SignatureHelper.md5Hex(signature).uppercase()
            // MD5 of the release signing certificate
            if (md5Hex == "359A30FD7187C9E346AEECAF1612B78C") {
                Logger.log("signature ok")
            } else {
                Logger.log("signature error")
                val certificate = CertificateInspector.getSigningCertificate(this)
                val props =
                    if (certificate !== null) CertificateInspector.certificateToMap(certificate) else
                        mutableMapOf<String, String>()
                launchSafely(this) {
                    VideoLogReporter.reportDeviceInfo(props)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Copies bundled asset folders into the app directories on the IO dispatcher; initLaunch calls
     * it only when the stored version code differs from the installed one.
     */
    fun loadFonts() {
        lifecycleScope.launch(Dispatchers.IO) {
            MediaFileUtils.copyAssets(this@SplashActivity, AppConfig.fontDir(), "fonts")
            MediaFileUtils.copyAssets(this@SplashActivity, AppConfig.bgmDir(), "bgm")
            MediaFileUtils.copyAssets(this@SplashActivity, AppConfig.auditionDir(), "audition")
            MediaFileUtils.copyAssets(this@SplashActivity, AppConfig.fontDir(), "fonts")
        }
    }

    /**
     * Synchronized on the activity, so checking and setting navigationStarted happen as one step
     * across threads; the first caller runs invoke and later callers return at once.
     */
    @Synchronized
    fun ensureStarted(invoke: () -> Unit) {
        if (navigationStarted) return
        navigationStarted = true
        invoke()
    }

    /**
     * Runs invoke on the IO dispatcher after the delay. Because it uses lifecycleScope, destroying
     * the activity cancels the pending call; the returned Job can also cancel it.
     */
    private fun launchDelayed(timeMillis: Long, invoke: () -> Unit): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            invoke()
        }
    }

    /**
     * Only the first call proceeds. It prepares video style first, then starts WelcomeActivity
     * with flag "first" on first open or MainActivity otherwise, and finishes the splash in both
     * cases.
     */
    fun navigateToMain() {
        if (navigated) return
        navigated = true
        initVideoStyle()
        if (UserInfoStore.isFirstOpen()) {
            startActivity(Intent(this, WelcomeActivity::class.java).apply {
                putExtra("flag", "first")
            })
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun onCountryCodeResult(countryCode: Boolean) {
        Logger.log("countryCode = $countryCode")
        // true stores country group "A", false stores "B".
        if (countryCode) {
            UserInfoStore.setCountryGroup("A")
        }
        else UserInfoStore.setCountryGroup("B")
    }

    /**
     * Looks up the public IP, asks the IP service for its country, stores the code and reports
     * true when the code is not in AiConfig's country list. Any exception reports true, so a
     * failed lookup ends in group "A".
     */
    fun fetchCountryCode(execute: (Boolean) -> Unit) {
        lifecycleScope.launch {
            try {
                val response = Api.withOther(IpApi::class.java)
                    .queryIp("https://orderapi.vendor.example/api/ip?ip=" + PublicIpFetcher.fetchPublicIp())
                val countryCode = IpLocator.parseCountryCode(response.logd())
                UserInfoStore.setLocalIpCode(countryCode)
                Logger.log("countryCode = $countryCode")
                withContext(Dispatchers.Main) {
                    execute(!AiConfig.getCountryList().contains(countryCode))
                }
            } catch (e: Exception) {
                execute(true)
            }
        }
    }

    fun checkTrialGroup() {
        // The user type is assigned only once. random lies in [0, 100) and the thresholds a, b and
        // c are checked in order, so with a=30, b=60 and c=100 a value of 45 gives "B". A value
        // above c stores no type this time.
        if (UserInfoStore.getUserType().isNullOrEmpty()) {
            AiConfig.onTrial.apply {
                val random = Math.random() * 100
                when {
                    random <= a -> UserInfoStore.setUserType("A")
                    random <= b -> UserInfoStore.setUserType("B")
                    random <= c -> UserInfoStore.setUserType("C")
                }
                Logger.log("试用逻辑 random = $random , setUserType = ${UserInfoStore.getUserType()}")
            }
        }
        // Once adShown is set, the group is forced to "B". The IP lookup and the default voice
        // step below are then skipped.
        if (UserInfoStore.adShown()) {
            UserInfoStore.setCountryGroup("B")
            return
        }

        fetchCountryCode(this@SplashActivity::onCountryCodeResult)

        // The default voice is set only when no voice id is stored yet.
        if (getTrialViewModel().getVoiceId().isEmpty()) {
            getTrialViewModel().setVoiceId(AiConfig.defaultVoiceId())
        }
    }

    /**
     * Loading is asynchronous. A failure only logs, so the delayed path still navigates. A success
     * marks navigated so navigateToMain does nothing, then shows the ad on the main thread.
     */
    fun loadAppOpenAd() {
        val callback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("LOG_TAG", "---onAppOpenAdFailedToLoad---$loadAdError".logd())
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                Log.e("LOG_TAG", "---onAppOpenAdLoaded---".logd())
                appOpenAd = ad
                navigated = true
                runOnMainThread {
                    showAppOpenAd()
                }
            }
        }
        val request = AdRequest.Builder().build()
        val unitId = AdConfig.openAdUnitId()
        AppOpenAd.load(this@SplashActivity, unitId.logd(), request, callback)
    }

    /**
     * On dismissal it just finishes if MainActivity is already initialized; otherwise it prepares
     * video style and opens MainActivity. A show failure clears navigated and falls back to
     * navigateToMain, so the normal path runs once.
     */
    private fun showAppOpenAd() {
        val adCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Logger.log("onAdDismissedFullScreenContent")
                runOnMainThread {
                    if (MainActivity.initialized) {
                        finish()
                        return@runOnMainThread
                    }
                    initVideoStyle()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                runOnMainThread {
                    navigated = false
                    navigateToMain()
                }
            }

            override fun onAdShowedFullScreenContent() {
                Logger.log("isShowingAd = true")
            }
        }
        appOpenAd?.fullScreenContentCallback = adCallback
        appOpenAd?.show(this@SplashActivity)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before navigating so later resumes do not navigate again.
        if (resumeNavigate) {
            resumeNavigate = false
            navigateToMain()
        }
    }

    /**
     * The dialog appears only when media permission is missing and the stored permission version
     * differs from the installed version code. The version is saved before showing, so later
     * launches of the same version go straight on. Any exception still navigates.
     */
    private fun checkScreenAndNavigate() {
        Logger.log("screenFontSize = " + AiConfig.getScreenFontSizes())
        try {
            val versionCode = UpdateDialog.getVersionCode(this)
            // Ask for the permission once per app version
            if (!hasMediaPermission(this) && UserInfoStore.permissionVersion() != versionCode) {
                UserInfoStore.setPermissionVersion(versionCode)
                PermissionDialog(this) {
                    Logger.log("获取权限")
                    requestStoragePermission(this)
                    // From API 33 on, navigation waits for onRequestPermissionsResult; below that,
                    // onResume also navigates when the user returns.
                    if (Build.VERSION.SDK_INT < 33) {
                        resumeNavigate = true
                    }
                }.show()
                return
            }
            navigateToMain()
        } catch (e: Exception) {
            e.printStackTrace()
            navigateToMain()
        }
    }

    /**
     * The two-second navigation is scheduled first, so slower setup below does not hold it back.
     */
    fun initLaunch() {
        UserInfoStore.setDeviceId(deviceUid()?.let { it.logd() })
        launchDelayed(2000L) {
            ensureStarted {
                // launchDelayed runs on IO, so checkScreenAndNavigate is moved back to the main
                // thread because it can show a dialog and start activities.
                lifecycleScope.launch(Dispatchers.Main) {
                    checkScreenAndNavigate()
                }
            }
        }
        initSettings()
        val savedVersionCode = UserInfoStore.getUpdateVersionCode()
        val versionCode = UpdateDialog.getVersionCode(this)
        // A new version code marks fonts, music and audition assets as updated and copies them
        // again.
        if (savedVersionCode != versionCode) {
            UserInfoStore.setUpdateVersionCode(versionCode)
            UserInfoStore.setFontsUpdated(true)
            UserInfoStore.setBgmUpdated(true)
            UserInfoStore.setAuditionUpdated(true)
            loadFonts()
        }
        launchSafely(this) {
            // The cached CJK font path goes both to the stored settings and to the native library.
            val cachedCjkFont = FontCache.getCachedFont(this@SplashActivity, FontCache.Family.CJK)
            this@SplashActivity.getTrialViewModel().setCjkFontPath(cachedCjkFont.absolutePath)
            Logger.log("cachedCjkFont.absolutePath =" + cachedCjkFont.absolutePath)
            NativeLib.initTreeType(cachedCjkFont.absolutePath)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            AiConfig.loadSampleCategories()
            AiConfig.cacheInspirationDataList()
        }
        UserInfoStore.setDeviceId(deviceUid()?.let { it.logd() })
        // Points are fetched only after the tourist call completes; a null result leaves stored
        // points unchanged and a null total_integral stores 0.
        getIntegralViewModel().fetchTourists {
            getIntegralViewModel().fetchIntegral { integral ->
                if (integral != null) {
                    UserInfoStore.setPoints(integral.total_integral ?: 0)
                }
            }
            getIntegralViewModel().fetchTourists { }
        }
        getBgmSyncViewModel().sync()
        checkSignature()
    }

    /**
     * Concatenates toCharsString of every signing signature. A missing package or null signatures
     * gives an empty string.
     */
    fun getSignatureString(mContext: Context): String {
        val packageManager = mContext.getPackageManager()
        val stringBuilder: StringBuilder = StringBuilder()
        try {
            val signatures = packageManager.getPackageInfo(
                mContext.getPackageName(), PackageManager.GET_SIGNATURES
            ).signatures
            val list = signatures?.asList() ?: ArrayList()
            list.forEach {
                stringBuilder.append(it.toCharsString())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    override fun createBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    // Retries point refunds that previously ended in state -2
    private fun retryPendingConsume() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Reads the state -2 records on the IO dispatcher and asks refundCoins to refund each
            // one.
            val consumeList = getDatabase().consumeInfoDao().queryByState(-2)
            if (consumeList.isEmpty()) return@launch
            consumeList.forEach { consumeInfo ->
                val type = ActionType.fromType(consumeInfo.type).code
                getIntegralViewModel().refundCoins(
                    type,
                    consumeInfo.consumeId ?: "",
                    consumeInfo.userId,
                    { _, code: String ->
                        if (code == "404") {
                            // A "404" error code writes the record back with state -2.
                            consumeInfo.state = -2
                            lifecycleScope.launch(Dispatchers.IO) {
                                getDatabase().consumeInfoDao().update(consumeInfo)
                            }
                        }
                    },
                    { success: Boolean ->
                        if (success) {
                            // A successful refund marks the record with state 3 and saves it, so
                            // it is not picked up on later launches.
                            consumeInfo.state = 3
                            lifecycleScope.launch(Dispatchers.IO) {
                                getDatabase().consumeInfoDao().update(consumeInfo)
                            }
                            Logger.log("退回积分>>> $success")
                        }
                    })
            }
        }
    }

    private fun initVideoStyle() = VideoStyleInitializer.initialize(this@SplashActivity)

    /**
     * Returns the UserInfoStore object itself; trial values such as voice id and font path are
     * kept there.
     */
    private fun getTrialViewModel(): UserInfoStore {
        return UserInfoStore
    }

    fun getBgmSyncViewModel(): BgmSyncViewModel {
        return bgmSyncViewModel
    }

    private fun getIntegralViewModel(): IntegralViewModel {
        return integralViewModel
    }
}
