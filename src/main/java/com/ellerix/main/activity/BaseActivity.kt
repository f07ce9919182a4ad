package com.ellerix.main.activity

import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.viewmodel.MainViewModel
import app.media.DensityUtils
import com.ellerix.main.utils.execSafely
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ellerix.main.App
import com.ellerix.main.R
import app.media.Logger
import app.media.NetworkMonitor
import app.dialog2.LoadingDialog
import app.prefs.AppPrefs
import app.screen.ScreenUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.koin.java.KoinJavaComponent

abstract class BaseActivity<VB : ViewBinding> : app.ui.BaseActivity() {

    companion object {
        /** The point (width, height) turned by angle radians about the origin. */
        fun rotatePoint(width: Int, height: Int, angle: Double): PointF {
            val x = width * Math.cos(angle) - height * Math.sin(angle)
            val y = width * Math.sin(angle) + height * Math.cos(angle)
            return PointF(x.toFloat(), y.toFloat())
        }
    }

    /** 子类创建的布局绑定实例。 */
    lateinit var mBinding: VB

    /** The screen's layout binding, set in onCreate before initViews runs. */
    val binding: VB get() = mBinding
    private val prefsLazy: Lazy<AppPrefs> = KoinJavaComponent.inject(AppPrefs::class.java)
    private val loadingDialogLazy = lazy { LoadingDialog(this) }
    private val appLazy = lazy { App.instance }

    fun getDialog(): Dialog = loadingDialogLazy.value

    fun getAppRef(): Application = appLazy.value

    val appPrefs: AppPrefs get() = prefsLazy.value

    /**
     * Only ACTION_DOWN goes through super, so the keyboard check runs once per gesture; other
     * events take the same window-then-onTouchEvent path that Activity uses.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            // 点击输入区域以外时收起软键盘
            if (isOutsideEditText(focusedView, event)) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The !! relies on isOutsideEditText returning true only when a view has focus.
                manager.hideSoftInputFromWindow(focusedView!!.windowToken, 0)
                onFocusCleared(event)
            }
            return super.dispatchTouchEvent(event)
        }
        if (window.superDispatchTouchEvent(event)) {
            return true
        }
        return onTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("lifecycle", "onCreate: ${this::class.java.name}")
        super.onCreate(savedInstanceState)
        // The binding must exist before the inset step, which reads currentBinding().root;
        // otherwise the lateinit access would throw.
        mBinding = createBinding()

        // 安卓15+ 适配全面屏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Any failure here is swallowed, so the screen still opens without the bottom padding.
            kotlin.runCatching {
                applyNavigationBarInset()
            }
        }
        setContentView(mBinding.root)
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { finish() }
        initViews()
        initData()
        execSafely {
            onLayoutReady()
        }
        fetchRemoteConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("lifecycle", "onDestroy: ${this::class.java.name}")
    }

    override fun onResume() {
        super.onResume()
    }

    /** 子类创建布局绑定。 */
    abstract fun createBinding(): VB

    /**
     * 子类在 createBinding 之后进行初始化。
     */
    open fun initViews() {
    }

    /** 子类在 initViews 之后加载数据。 */
    open fun initData() {
    }

    open fun onLayoutReady() {
    }

    fun fetchRemoteConfig() {

        kotlin.runCatching {
            Firebase.remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    Logger.d("Firebase配置拉取成功")
                }
                .addOnFailureListener {
                    Logger.d("Firebase配置拉取失败")
                }
        }
    }

    fun viewBinding(): VB = mBinding

    /** 子类可使用的当前布局绑定。 */
    fun currentBinding(): VB = mBinding

    /** 隐藏加载弹窗。 */
    open fun hideLoading() {
        Logger.d("hideLoading")
        runOnUiThread {
            try {
                // getDialog() creates the dialog on first use, even when only hiding it.
                if (getDialog().isShowing) {
                    getDialog().dismiss()
                }
            } catch (e: Exception) {
            }
        }

    }

    fun logDebug(message: Any?) {
        Logger.d("basicActivity", message.toString())
    }

    fun applyNavigationBarInset() {
        val navigationBarHeight = ScreenUtils.getNavigationBarHeight(this)
        "navigationBarHeight  +$navigationBarHeight".let { Logger.d(it) }
        // With no navigation bar, no listener is installed and the root keeps its original
        // padding.
        if (navigationBarHeight == 0) return
        ViewCompat.setOnApplyWindowInsetsListener(currentBinding().root) { v, insets ->
            val navigationBars = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )
            // This replaces all padding on the root: left, top and right become 0, and bottom
            // becomes the navigation bar inset.
            v.setPadding(0, 0, 0, navigationBars.bottom)
            // The insets are returned unchanged, so they are not consumed here.
            insets // 这里是回调，必须要return
        }
    }

    fun setupStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Plain assignment drops any earlier systemUiVisibility flags before the light-status-bar
        // flag is added.
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        clearStatusBarColor()
    }

    fun clearStatusBarColor() {
        window.statusBarColor = Color.TRANSPARENT
    }

    /** 显示加载弹窗。 */
    open fun showLoading() {
        Logger.d("showLoading")
        // When offline, no loading dialog appears at all, so hideLoading has nothing to dismiss.
        if (!NetworkMonitor.isConnected()) return
        runOnUiThread {
            try {
                if (!getDialog().isShowing) {
                    getDialog().show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /** 显示自定义 toast。 */
    open fun showToast(msg: String?) {
        runOnUiThread {
            msg?.let {
                Logger.i(
                    it,
                    "LogInterceptor toast "
                )
            }
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.toast_layout, null)
            // A null msg is not logged but still shows the toast with empty text.
            layout.findViewById<TextView>(R.id.toast_msg).text = msg
            // For example, at a density of 2.0 this is 504 px below the top of the screen.
            val topMargin = DensityUtils.dp2px(getAppRef(), 252f)
            val toast = Toast(this)
            toast.setGravity(Gravity.TOP, 0, topMargin);
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }

    /** 隐藏加载弹窗，与 hideLoading 相同。 */
    fun dismissLoading() = hideLoading()

    /** 显示提示，与 showToast 相同。 */
    fun showMessage(msg: String?) = showToast(msg)

    /** Show toast with the alternate layout. */
    open fun showToastAlt(msg: String?) {
        runOnUiThread {
            msg?.let {
                Logger.i(
                    it,
                    "LogInterceptor toast "
                )
            }
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.toast_layout_alt, null)
            layout.findViewById<TextView>(R.id.toast_msg).text = msg
            val topMargin = DensityUtils.dp2px(getAppRef(), 252f)
            val toast = Toast(this)
            toast.setGravity(Gravity.TOP, 0, topMargin);
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }

    /**
     * 钩子：点击输入区域以外并收起软键盘后调用。
     * 子类可覆写，以附加额外的清理逻辑。
     */
    open fun onFocusCleared(event: MotionEvent) {

    }

    /** 同时更新提示文本的可见性和文案。 */
    fun applyTextVisibility(
        tv: TextView,
        et: EditText,
        visibility: Int,
        msgRes: Int?
    ) {
        tv.visibility = visibility
        // A null msgRes leaves the current text unchanged.
        msgRes?.let { tv.setText(it) }
    }

    /** 在 Activity 内显示提示并设置文案。 */
    fun showText(tv: TextView, et: EditText, msgRes: Int?) {
        applyTextVisibility(tv, et, View.VISIBLE, msgRes)
    }

    /** 在 Activity 内隐藏提示文本。 */
    fun hideText(tv: TextView, et: EditText) {
        applyTextVisibility(tv, et, View.GONE, null)
    }

    /** 显示输入框下方的提示，文案来自服务端。 */
    fun showTip(tv: TextView, et: EditText, msg: String?) {
        tv.visibility = View.VISIBLE
        tv.text = msg
    }

    /** Hides the system bars (immersive) or shows them again. */
    fun setImmersiveMode(enabled: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (enabled) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Loads the signed-in user's info into UserInfoStore when the main screen is created. */
    fun initBaseData() {
        ViewModelProvider(this)[MainViewModel::class.java].refreshUserInfo()
    }

    /** Refreshes the signed-in user's info when the main screen comes back. */
    fun refreshBaseState() {
        ViewModelProvider(this)[MainViewModel::class.java].refreshUserInfo()
    }
}
