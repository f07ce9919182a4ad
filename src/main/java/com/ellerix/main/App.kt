package com.ellerix.main

import android.content.Context
import app.common.AppContextHolder
import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import app.audio.UserInfoStore
import app.audio.createImageLoaderFactory
import app.di2.appModule
import app.prefs.AppPrefs
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.CreateStateModel
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import config.ApiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The application class the manifest names. It joins the tree's chain
 * (com.ellerix.base.Application -> com.ellerix.kidsguard.net.BaseApplication) and receives the
 * forced logout that every Response.success reports through dealLogout.
 */
class App : com.ellerix.base.Application(), coil.ImageLoaderFactory {

    /** Coil's loader for every screen: the one createImageLoaderFactory builds (video frames, the server setting, caches). */
    override fun newImageLoader() = createImageLoaderFactory(this)

    companion object {
        private lateinit var mApp: App

        /** App-wide coroutine scope for work that outlives any screen. */
        private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Code the server answers when the session token is no longer valid. */
        private const val CODE_UNAUTHORIZED = 401

        @get:JvmName("app")
        val app: App get() = mApp

        @get:JvmName("instanceRef")
        val instance: App get() = mApp

        @get:JvmName("contextRef")
        val context: Context get() = mApp.applicationContext

        fun instance(): App = mApp

        fun get(): App = mApp

        fun getApp(): App = mApp

        fun getInstance(): App = mApp

        fun getContext(): Context = mApp.applicationContext

        fun launch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
    }

    /** Creation state shared by Home (indicator) and the creation list (failed job to retry). */
    val appViewModel = AppViewModel()

    val context: Context get() = applicationContext

    fun context(): Context = applicationContext

    fun appContext(): Context = applicationContext

    fun config(): FirebaseRemoteConfig = Firebase.remoteConfig

    fun settings(): FirebaseRemoteConfig = Firebase.remoteConfig

    /** The remote-config value of key, or null when it cannot be read. */
    fun remoteConfig(key: String): String? = runCatching { config().getString(key) }.getOrNull()

    /** The "function_switch" remote config once parsed (AiConfig.getFirebaseFunctionSwitch caches it here). */
    private var firebaseFunctionSwitch: com.ellerix.main.bean.FirebaseFunctionSwitchBean? = null

    fun getFirebaseFunctionSwitch(): com.ellerix.main.bean.FirebaseFunctionSwitchBean? = firebaseFunctionSwitch

    fun setFirebaseFunctionSwitch(bean: com.ellerix.main.bean.FirebaseFunctionSwitchBean?) {
        firebaseFunctionSwitch = bean
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this
        // The renderer, asset and raw-resource readers take the context from here.
        AppContextHolder.appContext = this
        val debuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val versionName = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""
        Api.init(this, debuggable, false, debuggable, ApiConfig.baseUrl(), emptyList(), versionName)
        Api.setToken(UserInfoStore.getToken())
        // One Koin per process: a new Application in the same process (as under Robolectric) restarts it.
        stopKoin()
        startKoin {
            androidContext(this@App)
            // AppPrefs is injected by the screens (KoinJavaComponent.inject) and the SKU list.
            modules(appModule, module { single { AppPrefs() } })
        }
        NoviAiDatabase.getDatabase(this)
        // Remote Config, Analytics and Messaging need the default FirebaseApp (options from res/values/firebase.xml).
        FirebaseApp.initializeApp(this)
        runCatching { config().setDefaultsAsync(R.xml.remote_config_defaults) }
    }

    override fun dealLogout(code: Int) {
        if (code == CODE_UNAUTHORIZED && UserInfoStore.isLogin()) {
            UserInfoStore.resetUserData()
            Api.setToken("")
        }
    }
}

/** Holder of the app-wide creation state observed by HomeFragment and CreateListActivity. */
class AppViewModel {
    /** The creating screens set it: create, a creation is running; end, the last one has finished. */
    val createState = MutableLiveData(CreateStateModel(false, false))

    /** The last creation that failed, shown once by the creation list for a retry. */
    val failedLiveData = MutableLiveData<CreateVideoInfo?>()
}
