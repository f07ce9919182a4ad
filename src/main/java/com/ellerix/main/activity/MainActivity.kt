/*
 * Hosts a bottom-navigation screen whose four tabs are fragments in a NavGraph built in code, and
 * runs the login, sign-in, config, update and credit work around them. initViews sets up
 * navigation and observers and starts one Timer that runs a token request and a pending-consume
 * task every 5000 ms, while onResume refreshes permissions, purchases, credits and failed tasks.
 * Activity results, EventBus events, permission results and new intents are passed on to the Home
 * or Mine fragment, found by using its class name as the fragment tag. The chosen tab lives in
 * selectedNavId, which is saved in onSaveInstanceState and read back in onCreate, so a recreated
 * activity starts its graph on the same tab.
 */
package com.ellerix.main.activity

import com.ellerix.main.utils.runDelayed
import app.media.log
import app.media.logd
import com.ellerix.main.utils.runDebug
import com.ellerix.main.utils.setClick
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.RewardedAdManager
import com.ellerix.main.utils.launchSafely
import app.media.logWithTag
import app.events2.ActionType
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.ellerix.main.App
import com.ellerix.main.bean.AiMakerConfig
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.HomePageSuccess
import com.ellerix.main.bean.PermissionBean
import com.ellerix.main.bean.SampleVideo
import com.ellerix.main.bean.VersionBean
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.getDatabase
import com.ellerix.main.fragment.ClipFragment
import com.ellerix.main.fragment.HomeFragment
import com.ellerix.main.fragment.MineFragment
import com.ellerix.main.fragment.ResourceFragment
import com.ellerix.main.model.SkipNavMsgEvent
import com.ellerix.main.model.UpdateCoinMsgEvent
import com.ellerix.main.service.CreateVideoService
import com.ellerix.main.utils.hasRecordPermission
import com.ellerix.main.view.FixedFragmentNavigator
import com.ellerix.main.viewmodel.HomeViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import com.ellerix.main.viewmodel.NovelViewModel
import com.ellerix.main.viewmodel.PurchaseViewModel
import com.ellerix.main.viewmodel.PermissionViewModel
import com.ellerix.main.viewmodel.UserViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import com.youth.banner.util.BannerUtils
import common.ActivityHelper
import app.media.EventReporter
import common.AppInfo
import common.IdProvider
import common.ServerConfig
import common.UpdateCheck
import common.VideoLog
import databinding.ActivityMainBinding
import app.dialog2.SingleButtonDialog
import dialog.PermissionDialog
import app.dialog2.SignInDialog
import app.dialog2.UpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import referrer.ReferrerHelper
import com.ellerix.main.R
import com.ellerix.main.viewmodel.ConfigViewModel
import store.ChannelInfo
import store.LaunchState
import app.audio.UserInfoStore
import app.audio.AiMakerConfigCache
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {
        /**
         * Set to true in initViews and never reset here; the private setter means only this class
         * can change it.
         */
        var initialized = false
            private set
    }

    /**
     * Each lazy view model is created on first access and scoped to this activity through
     * ViewModelProvider(this), so every lookup with this activity as owner returns the same
     * instance.
     */
    val configViewModel by lazy { ViewModelProvider(this)[ConfigViewModel::class.java] }
    private val userViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    val homeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    /**
     * Despite its name this holds the PermissionViewModel; setupObservers turns its
     * permissionsLiveData into UserInfoStore.freeCount.
     */
    private val resourceViewModel by lazy { ViewModelProvider(this)[PermissionViewModel::class.java] }
    private val purchaseViewModel by lazy { ViewModelProvider(this)[PurchaseViewModel::class.java] }
    val integralViewModel by lazy { ViewModelProvider(this)[IntegralViewModel::class.java] }
    /**
     * One Timer carries both 5000 ms tasks from startPeriodicTimer and runs them on its own
     * background thread; onDestroy cancels it, and a cancelled java.util.Timer cannot schedule
     * again.
     */
    private val timer = Timer()
    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    private val LAST_DESTINATION_KEY = "lastDestinationKey"
    /**
     * Starts as the home tab. It changes only when a different tab is chosen in setupNavigation or
     * when onCreate restores it, and buildNavGraph uses it as the start destination.
     */
    private var selectedNavId: Int = R.id.nav_home
    /**
     * Checkrecordpermission also passes a literal 100 when it opens the settings screen, so
     * onActivityResult separates a speech result from that only by RESULT_OK with non-null data.
     */
    private val SPEECH_REQUEST_CODE = 100

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A speech result logs and reports its first recognised phrase, passes it to
        // HomeFragment.importTextAdd, and returns early so MineFragment never sees it.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            log("语音输入内容：${result?.firstOrNull() ?: ""}")
            // Example: a null list reports Failed and passes "" to the home fragment. An empty
            // list also reports Failed, but result.get(0) then throws inside runCatching, so
            // nothing is imported.
            if (result != null && result.isNotEmpty()) {
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Success")
            } else {
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Failed")
            }
            // A missing home fragment makes the cast of null throw; runCatching swallows it.
            runCatching {
                (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment)
                    .importTextAdd(result?.get(0) ?: "")
            }
            return
        }
        runCatching {
            // Every other request code goes to MineFragment; getMineFragment returns null when
            // that tab isn't added, so nothing is forwarded.
            getMineFragment()?.onActivityResult(requestCode, resultCode, data)
        }
        Logger.log("requestCode onActivityResult:" + requestCode)
    }

    /**
     * True for 2000 ms after a first back press; a second press inside that window leaves the app.
     */
    var exitPrompted = false
    /**
     * Makes Resource_Show get reported at most once per activity instance.
     */
    private var resourceTabPrompted = false
    /**
     * Set to true by skipNavMsgEvent just before it switches to the fourth tab; never reset in
     * this class.
     */
    var mineTabSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val lastDestination = savedInstanceState.getInt(LAST_DESTINATION_KEY)
            // getInt returns 0 when the key is absent, so 0 keeps the home default. This runs
            // before super.onCreate so the restored tab is in place before the base activity
            // continues.
            if (lastDestination != 0) {
                selectedNavId = lastDestination
            }
        }
        super.onCreate(savedInstanceState)

        // Registers refreshCoin and skipNavMsgEvent as subscribers; onDestroy unregisters them.
        EventBus.getDefault().register(this)

        runDebug {
            logDuomiConfig()
        }
    }

    /**
     * When true, the next onResume clears it and then calls checkSignIn.
     */
    private var pendingSignInCheck = false

    override fun initViews() {
        // Order matters here: the referrer, base data and token requests start before navigation
        // is built, and the setupObservers observers must be in place before requestConfig
        // delivers local config.
        initialized = true
        LaunchState.markLaunched()
        val localeLanguage = Locale.getDefault().toLanguageTag()
        logWithTag(localeLanguage, "localeLanguage 默认")
        loadReferrer()
        initBaseData()
        resetFailedTasks()
        configViewModel.requestToken()
        purchaseViewModel.checkMainland()
        autoSignIn()
        // When UserInfoStore.deviceInfo is false, UpgradeActivity is opened on top of this one.
        if (!UserInfoStore.deviceInfo) {
            startActivity(Intent(this, UpgradeActivity::class.java))
        }
        if (AiMakerConfigCache.getSignInConfig().signIn) {
            when (AiConfig.buyTestGroup) {
                "A" -> {}
                "B" -> {}
            }
            UserInfoStore.updateSignInState()
        }
        val view = mBinding.bottomNav
        // Each long-press listener returns true, which consumes the long press on that tab item so
        // the bar's default long-press behaviour does not run.
        view.findViewById<View>(R.id.nav_home).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_resource).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_mine).setOnLongClickListener { true }
        view.findViewById<View>(R.id.nav_clip).setOnLongClickListener { true }
        // A null tint list shows the menu icons in their own colours instead of tinting them.
        view.itemIconTintList = null
        setupNavigation(view)
        observeAuth()
        setupObservers()
        checkUpdate()
        initFirebase()
        applyLanguage()
        startPeriodicTimer()
        configViewModel.requestConfig()
        initVideoLog()
        // Setting selectedItemId goes through the listener in setupNavigation, so the Mine tab is
        // navigated to like a normal tap.
        binding.cetest.setClick {
            binding.bottomNav.selectedItemId = R.id.nav_mine
        }
        ensureLoggedIn {
            log("guestLogin 成功")
        }
        runCatching {
            // Removes any insets listener on the bar and then sets fixed padding of 10 dp top and
            // 8 dp bottom, converted with BannerUtils.dp2px; runCatching ignores failures.
            binding.bottomNav.setOnApplyWindowInsetsListener(null)
            binding.bottomNav.setPadding(0, BannerUtils.dp2px(10.0f), 0, BannerUtils.dp2px(8.0f))
        }
        homeViewModel.loadPage()
        ActivityHelper.attach(this)
    }

    override fun onResume() {
        super.onResume()
        log("onResume >> " + UserInfoStore.deviceInfo)
        // Runs on every resume, including the first, so permissions, purchases and credits are
        // fetched again each time the screen returns.
        resourceViewModel.fetchPermissions()
        purchaseViewModel.refreshAll()
        integralViewModel.fetchIntegral {
            refreshCoinOnUi()
        }
        refreshBaseState()
        if (pendingSignInCheck) {
            pendingSignInCheck = false
            checkSignIn()
        }
        // The flag moves from "1" to "2" before the guide is shown, so the guide is tried only
        // once even if the home fragment isn't there yet.
        if (UserInfoStore.guideFlag == "1") {
            UserInfoStore.guideFlag = "2"
            showHomeListGuide()
        }
        startForegroundVideoService()

        runCatching {
            // Also runs in initViews, so on first start failed tasks are reset twice.
            resetFailedTasks()
        }

        // An empty token triggers a fresh login; its result is ignored.
        if (UserInfoStore.getToken().isEmpty()) {
            ensureLoggedIn {
            }
        }
        launchSafely(this) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, so the rebuilt graph starts on this tab.
        outState.putInt(LAST_DESTINATION_KEY, selectedNavId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super.onKeyDown is skipped for the back key, so the activity's default back handling
            // in onKeyDown never runs; handleBackPress decides what happens.
            handleBackPress()
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Example: a press at 0 ms shows the exit tip, a press at 1500 ms opens the home screen and
     * kills the process with exitProcess(0), and a press at 2500 ms would show the tip again. The
     * reset coroutine is tied to lifecycleScope and is cancelled if the activity is destroyed.
     */
    fun handleBackPress() {
        if (!exitPrompted) {
            exitPrompted = true
            showToast(getString(R.string.exit_tip))
            lifecycleScope.launch {
                delay(2000)
                exitPrompted = false
            }
        } else {
            try {
                val home = Intent(Intent.ACTION_MAIN)
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
                exitProcess(0)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Stops both periodic tasks before teardown so they don't fire into a destroyed activity.
        timer.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCoin(data: UpdateCoinMsgEvent) {
        log("调用积分刷新")
        // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the refresh
        // at once.
        runOnUiThread {
            refreshCoinOnUi()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun skipNavMsgEvent(data: SkipNavMsgEvent) {
        log("调用积分刷新")
        runOnUiThread {
            // Posting to the root view delays the tab switch until the current message finishes.
            // getItem(3) is the fourth menu item, so the menu needs at least four items.
            binding.root.post {
                mineTabSelected = true
                // 选中我的页面
                binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(3).itemId
            }
        }
    }

    /**
     * Both paths need UserInfoStore.isFirstSignIn. With sign-in enabled, credits are granted at
     * once through operateIntegral; otherwise checkSignIn may offer the SignInDialog.
     */
    fun autoSignIn() {
        if (AiMakerConfigCache.getSignInConfig().signIn == true) {
            log("自动签到")

            if (UserInfoStore.isFirstSignIn) {
                integralViewModel.operateIntegral(ActionType.signInType()) {
                    refreshCoinOnUi()
                }
            }
        } else {
            // 不需要自动签到
            checkSignIn()
            return
        }
    }

    fun refreshCoinOnUi() {
        try {
            // coinLiveData is updated first, so the home observers still get the points when
            // MineFragment is missing and the cast of null throws into the empty catch.
            homeViewModel.coinLiveData.value = UserInfoStore.getPoints()
            (supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment).loadCoin()
        } catch (e: Exception) {
        }
    }

    /**
     * Consume records use these states: -1 waits for a refund, -2 means the server answered "404",
     * and 3 means the refund succeeded. Because only -1 records are queried, each record is
     * refunded until it leaves -1. Example: a record at -1 that gets "404" becomes -2 and is
     * skipped on the next pass.
     */
    fun processPendingConsumes() {
        lifecycleScope.launch(Dispatchers.IO) {
            val consumes = getDatabase().consumeInfoDao().queryByState(-1)
            if (consumes.isEmpty()) {
                return@launch
            }
            consumes.forEach { info ->
                integralViewModel.refundCoins(
                    ActionType.fromType(info.type).code,
                    info.consumeId ?: "",
                    info.userId,
                    { message, code: String ->
                        if (code == "404") {
                            info.state = -2
                            // Each state change is written back in its own IO coroutine, after the
                            // callback returns.
                            lifecycleScope.launch(Dispatchers.IO) {
                                getDatabase().consumeInfoDao().update(info)
                            }
                        }
                    },
                    { flag: Boolean ->
                        if (flag) {
                            info.state = 3
                            lifecycleScope.launch(Dispatchers.IO) {
                                getDatabase().consumeInfoDao().update(info)
                            }
                            log("退回积分>>> $flag")
                        }
                        // Runs after every refund callback, successful or not.
                        refreshCoinOnUi()
                    })
            }
        }
    }

    fun setupNavigation(bottomNavigationView: BottomNavigationView) {
        val csl = ContextCompat.getColorStateList(this, R.color.nav_text_color)
        mBinding.bottomNav.itemTextColor = csl
        // The navigator is built on navHost, and the graph's destinations must come from this same
        // navigator so navigate() can find them by menu id.
        val fragmentNavigator = FixedFragmentNavigator(this, supportFragmentManager, mBinding.navHost.id)
        val controller: NavController = fragmentNavigator.initNavController(bottomNavigationView)
        val graph = buildNavGraph(
            controller.navigatorProvider,
            fragmentNavigator
        )
        controller.graph = graph
        // Tapping Home posts HomePageSuccess every time, even when Home is already selected.
        // Example: from Home, tapping Clip stores the Clip id, navigates and returns false;
        // tapping Clip again skips navigation and returns true. Under the Material listener
        // contract, false tells the bar not to mark the item selected itself.
        bottomNavigationView.setOnItemSelectedListener { item ->
            if (!resourceTabPrompted && item.itemId == R.id.nav_resource) {
                resourceTabPrompted = true
                EventReporter.reportEvent("Resource_Show")
            }
            if (item.itemId == R.id.nav_home) {
                EventBus.getDefault().post(HomePageSuccess())
            }
            if (item.itemId != selectedNavId) {
                selectedNavId = item.itemId
                controller.navigate(selectedNavId)
                return@setOnItemSelectedListener false
            }
            return@setOnItemSelectedListener true
        }
    }

    /**
     * Each destination id is a bottom-menu id, so controller.navigate(selectedNavId) maps a tab
     * straight to its fragment. The fragment lookups elsewhere in this class use these same class
     * names as tags.
     */
    fun buildNavGraph(
        provider: NavigatorProvider,
        fragmentNavigator: FixedFragmentNavigator
    ): NavGraph {
        val graph = NavGraph(NavGraphNavigator(provider))

        val homeDest = fragmentNavigator.createDestination().apply {
            id = R.id.nav_home
            setClassName(HomeFragment::class.java.name)
        }

        val resourceDest = fragmentNavigator.createDestination().apply {
            id = R.id.nav_resource
            setClassName(ResourceFragment::class.java.name)
        }

        val clipDest = fragmentNavigator.createDestination().apply {
            id = R.id.nav_clip
            setClassName(ClipFragment::class.java.name)
        }

        val mineDest = fragmentNavigator.createDestination().apply {
            id = R.id.nav_mine
            setClassName(MineFragment::class.java.name)
        }

        graph.addDestination(homeDest)
        graph.addDestination(resourceDest)
        graph.addDestination(clipDest)
        graph.addDestination(mineDest)

        // Because selectedNavId may be restored from saved state, a recreated activity opens on
        // the last tab instead of Home.
        graph.setStartDestination(selectedNavId) // 设置默认选中的页面
        return graph
    }

    fun applyLanguage() {
        //将历史日语语言设置为最新日语配置
        if (UserInfoStore.getLanguage() == "jp") {
            UserInfoStore.setLanguage("ja")
        }
        // The same "jp" to "ja" change is applied to the stored region and country, not just the
        // language.
        if (UserInfoStore.region == "jp") {
            UserInfoStore.region = "ja"
        }
        if (UserInfoStore.country == "jp") {
            UserInfoStore.country = "ja"
        }
        // The server config is chosen only after these values are changed.
        ServerConfig.setConfig(AiConfig.configName)
        log("当前选中的配置：" + ServerConfig.currentConfig)
    }

    private fun logDuomiConfig() {
        log("useDuomiI2V = ${AiConfig.getFirebaseFunctionSwitch().useDuomiI2V}")
    }

    private fun setupObservers() {
        configViewModel.tokenLiveData().observe(this) { token ->
            log("vm.tokenLD " + token)
            // A null token leaves AiConfig.token unchanged.
            token?.let { AiConfig.token = it }
        }
        configViewModel.modelsLiveData().observe(this) {
        }
        configViewModel.localConfigLiveData().observe(this) { local ->
            try {
                // A config under 200 characters is not used. The last stored UserInfoStore.localConfig
                // is parsed instead. A longer one is stored first and then parsed. A parse failure
                // leaves AiConfig.config as it was, and both load calls below still run.
                if (local.length < 200) {
                    val config: AiMakerConfig = JSON.parseObject(
                        UserInfoStore.getAiConfig(),
                        AiMakerConfig::class.java
                    )
                    AiConfig.aiMakerConfig = config

                } else {
                    UserInfoStore.setAiConfig(local)
                    val config: AiMakerConfig = JSON.parseObject(
                        local,
                        AiMakerConfig::class.java
                    )
                    AiConfig.aiMakerConfig = config

                }
            } catch (e: Exception) {
                log("读取本地配置异常")
                e.printStackTrace()
            }
            configViewModel.loadConfigModels()
            configViewModel.loadConfigData()
        }

        resourceViewModel.permissionsLiveData.observe(this) {
            val t = arrayListOf<PermissionBean>()
            // Example: three entries with license_id "3" and self_data[0].use_num of 0, 2 and 0
            // give freeCount = 2. Entries with other license ids are never counted.
            it.forEach { v ->
                if (v.license_id == "3") {
                    if (v.self_data[0].use_num == 0) {
                        t.add(v)
                    }
                }
            }
            UserInfoStore.freeCount = t.size
        }

        purchaseViewModel.mainlandLiveData().observe(this) {
            if (it?.isInChineseMainland() == true) {
                // The dialog's only action finishes this activity.
                SingleButtonDialog(this@MainActivity) {
                    finish()
                }.show()
            }
        }
    }

    private fun checkUpdate() {
        if (!UpdateCheck.isEnabled()) {
            return
        }
        val version = AppInfo.versionName()
        purchaseViewModel.checkVersion(this, version) { bean ->
            runOnUiThread {
                showUpdateDialog(versionBean = bean)
            }
        }
    }

    private fun showUpdateDialog(versionBean: VersionBean?) {
        val dialog = UpdateDialog(this)
        // A null bean shows nothing. A forced update always shows the dialog without a later
        // button. An optional update shows, with a later button, only when
        // UserInfoStore.needReLogin() is true, and then calls setTempToken. showVersion runs in
        // both branches, even when the dialog was not shown.
        versionBean?.let {
            if (versionBean.isForce_update == true) { // 强制升级
                dialog.forceUpdate = true
                dialog.show()
                Log.e("new", "checkUpdate: step1")
                dialog.hideLaterButton()
            } else { //可选升级
                Log.e("new", "checkUpdate: step2")
                val flag = UserInfoStore.needReLogin()
                if (flag) {
                    dialog.show()
                    dialog.showLaterButton()
                    UserInfoStore.setTempToken()
                }
            }

            dialog.showVersion(it)
        }
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment).hideVideo()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragments = supportFragmentManager.fragments
        // Every added fragment gets the result, whichever one made the request.
        for (fragment in fragments) {
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        if (requestCode == 100) {
            // After code 100 the check runs with flag true, so a still-missing record permission
            // opens the dialog that leads to the app's settings page.
            checkRecordPermission(true)
        }
        Logger.log("requestCode:" + requestCode)
    }

    /**
     * With flag false a missing permission is only logged. With flag true the dialog opens the
     * system app-details screen for this package, and the result comes back to onActivityResult as
     * request 100.
     */
    fun checkRecordPermission(flag: Boolean) {
        if (!hasRecordPermission(this)) {
            log("没有给权限！")
            if (!flag) {
                return
            }
            PermissionDialog(this@MainActivity) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 100)
            }.show()
        } else {
            log("给了权限！")
        }
    }

    fun startForegroundVideoService() {
        if (!AiConfig.getFirebaseFunctionSwitch().startForegroundService) {
            return
        }
        // The coroutine belongs to lifecycleScope, so if the activity is destroyed within the 1000
        // ms the stop is never scheduled.
        lifecycleScope.launch {
            // When the flag is on, CreateVideoService is stopped through runDelayed about 1000 ms
            // after resume.
            delay(1000)
            runDelayed {
                stopService(Intent(this@MainActivity, CreateVideoService::class.java))
            }
        }
    }

    fun observeAuth() {
        lifecycleScope.launch {
            // collect suspends for the activity's lifetime; each account update refreshes credits
            // until lifecycleScope is cancelled on destroy.
            UserInfoStore.accountUpdates().collect {
                refreshCoinOnUi()
            }
        }
    }

    private fun loadReferrer() {
        lifecycleScope.launch(Dispatchers.IO) {
            val jsonObject = ReferrerHelper.getReferrer(this@MainActivity)
            Log.e("jsonObject", "onCreate: $jsonObject")
            // Example: a utm_source of "(not set)" matches case-insensitively and becomes
            // "google-play"; a present but empty "lang" and a missing "lang" both become "EN".
            val source = jsonObject.optString("utm_source")
            // 来源为空或未设置时使用 google-play
            if (!source.isNullOrEmpty() && !source.contains("not set", true)) {
                ChannelInfo.source = source
            } else {
                ChannelInfo.source = "google-play"
            }
            if (jsonObject.has("lang")) {
                val lang = jsonObject.optString("lang")
                Log.e("source-site", "onCreate:source: $source")
                Log.e("lang", "onCreate: lang:$lang")
                if (lang.isEmpty()) {
                    ChannelInfo.lang = "EN"
                } else {
                    ChannelInfo.lang = lang
                }
            } else {
                ChannelInfo.lang = "EN"
            }
        }
    }

    fun startPeriodicTimer() {
        lifecycleScope.launch {
            // Both tasks start at once (delay 0) and repeat every 5000 ms on the Timer thread, not
            // the main thread; the coroutine only schedules them, and they run until onDestroy
            // cancels the timer.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    configViewModel.requestToken()
                }
            }, 0L, 5000L)
            // the same for the refund of the consumes left at -1 (processPendingConsumes)
            timer.schedule(PendingConsumeTimerTask(this@MainActivity), 0L, 5000L)
        }
    }

    fun resetFailedTasks() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Creates the video directory if it is missing, then calls updateFail on both the
            // video and consume tables, on the IO dispatcher.
            val file = File(ServerConfig.videoDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            NoviAiDatabase.getDatabase(this@MainActivity).createVideoInfoDao().updateFail()
            NoviAiDatabase.getDatabase(this@MainActivity).consumeInfoDao().updateFail()
        }
    }

    fun initFirebase() {
        try {
            // The FCM token is only logged; a failed fetch logs its exception and returns.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Logger.log("Fetching FCM FirebaseMessaging token failed:" + task.exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                Logger.log("initFirebase token:$token")
            }
            val remoteConfig = Firebase.remoteConfig
            // The defaults come from the remote_config_defaults XML. The listener activates each
            // real-time update as it arrives, and any Throwable during setup is only printed.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            ChannelInfo.initialize()
            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    remoteConfig.activate()
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    error.printStackTrace()
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun initVideoLog() {
        lifecycleScope.launch {
            // Runs on the main dispatcher inside lifecycleScope; the log file path is under the
            // app cache directory at log/video.log.
            VideoLog.setId(IdProvider.fetchId())
            VideoLog.setVersion(UpdateDialog.getVersionName(this@MainActivity))
            VideoLog.setLogPath(App.instance.cacheDir.absolutePath + "/log/video.log")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // as? gives null both when the extra is absent and when it is another type, and then the
        // text and lang extras are handled, each possibly null.
        val sampleVideo = intent.getSerializableExtra("sampleVideo") as? SampleVideo
        if (sampleVideo == null) {
            val text = intent.getStringExtra("text")
            val lang = intent.getStringExtra("lang")
            handleTextIntent(text, lang)
            return
        }
        openSampleVideo(sampleVideo)
    }

    fun openSampleVideo(sampleVideo: SampleVideo) {
        // Home observers of sampleVideoLiveData react to this value; the tab is not switched here.
        this.homeViewModel.sampleVideoLiveData.value = sampleVideo
    }

    fun homeModel(): HomeViewModel {
        return homeViewModel
    }

    fun integralModel(): IntegralViewModel {
        return integralViewModel
    }

    fun handleTextIntent(text: String?, lang: String?) {
        log("处理从 Activity D 传递过来的数据 $text $lang")

        // The home LiveData values are set before the tab switch, so HomeFragment sees them when
        // it is shown.
        homeViewModel.tabIndexLiveData.value = 0
        homeViewModel.textLiveData.value = text
        homeViewModel.langLiveData.value = lang

        // 切换到第一个导航栏的 Item
        binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(0).itemId

        // 通知界面更新
        homeModel().notifyLiveData.value = "notify${Math.random()}"
    }

    fun checkSignIn() {
        // Sign-in is offered only on a first sign-in. A null result or an already-signed day shows
        // nothing, and confirming the dialog grants credits while a loading indicator covers the
        // call.
        if (!UserInfoStore.isFirstSignIn) {
            return
        }
        integralViewModel.signIn {
            // 根据签到状态弹出签到弹框
            if (it == null) {
                return@signIn
            }
            if (it.is_today_singin == 1) { //1为已签到
                return@signIn
            }
            SignInDialog(this@MainActivity) {
                showLoading()
                integralViewModel.operateIntegral(ActionType.signInType()) { bean ->
                    log(bean.toString())
                    refreshCoinOnUi()
                    hideLoading()
                }
            }.showWithModel(it)
        }
    }

    fun onPaySuccessful(orderBean: ConfirmOrderBean) {
        Log.e("firebase", "onPaySuccessFul: sku购买页面的：开始上报firebase的数据")
        EventReporter.reportWithValue("Buy_Now_Click", "Status", "Purchase Success")
        // The Buy_Now_Click success event is reported before afterPay; PaySuccessActivity opens
        // only when afterPay calls back, and gets the order under the "data" extra.
        purchaseViewModel.afterPay {
            val intent = Intent(this, PaySuccessActivity::class.java)
            intent.putExtra("data", orderBean)
            startActivity(intent)
        }
    }

    private fun showHomeListGuide() {
        try {
            (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment).showListGuide()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * A logged-in user gets true at once without a network call. Otherwise the login event is
     * reset and loginAsync runs: code 512 leads to fetchBingUser, which reports true only for a
     * non-null bean, and any other code reports false. If fetchBingUser throws, runCatching
     * swallows it and the callback is never called.
     */
    private fun ensureLoggedIn(callback: (Boolean) -> Unit) {
        try {
            if (UserInfoStore.isLogin()) {
                callback.invoke(true)
                return
            }
            loginViewModel.resetEvent()

            loginViewModel.loginAsync(this) { state ->
                if (state.code == 512) {
                    runCatching {
                        integralViewModel.fetchBingUser { bean ->
                            callback.invoke(bean != null)
                        }
                    }
                } else {
                    callback.invoke(false)
                }
            }
        } catch (e: Throwable) {
            callback.invoke(false)
        }
    }

    /**
     * findFragmentByTag returns null for a fragment that isn't added, the cast of null to a
     * non-null type throws, and the catch turns that into a null return; the other fragment
     * getters below work the same way.
     */
    fun getResourceFragment(): ResourceFragment? {
        try {
            return (supportFragmentManager.findFragmentByTag(ResourceFragment::class.java.name) as ResourceFragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getRewardedAdFromHome(): RewardedAdManager? {
        try {
            // Returns the home fragment's rewarded ad manager, or null when the home fragment
            // isn't added.
            return (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment).rewardedAd
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getInterstitialAdFromHome(): InterstitialAdManager? {
        try {
            return (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment).interstitialAd
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getMineFragment(): MineFragment? {
        try {
            return supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getVoiceViewModel(): VoiceViewModel? {
        // Null whenever the resource tab's fragment hasn't been added yet.
        return getResourceFragment()?.mVoiceViewModel
    }

    fun getResourceNovelViewModel(): NovelViewModel? {
        return getResourceFragment()?.novelViewModel
    }
}
