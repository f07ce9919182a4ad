/*
 * Drives an email login and sign-up screen with a Google sign-in option. Text watchers and focus
 * listeners check the two input fields; focus checks post 412/409 error events into the login view
 * model's LiveData, and those events come back through handleEvent to show the field tips. A
 * successful login (code 512) keeps the loading shown while a chain of integral calls runs. That
 * chain goes fetchBingUser, then handleBingUser, then either finishLogin directly or the share
 * reports, onShareResult and finishLoginAfterShare; each end posts LoginSuccess and closes the
 * page. isLoginMode, set by switchMode, selects which validation rules updateSubmitState applies.
 */
package com.ellerix.main.activity

import store.ChannelInfo
import com.ellerix.main.utils.setClick
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.audio.AppState
import app.audio.LoginMethod
import app.audio.UserInfoStore
import app.events2.ActionType
import app.events2.ResultEvent
import app.media.EventReporter
import app.media.GoogleSignInHelper
import app.media.Logger
import app.media.NetworkMonitor
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.MailBoxBinding
import org.greenrobot.eventbus.EventBus
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.bean.LoginSuccess
import com.ellerix.main.bean.ThirdLoginBean
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel

/**
 * 邮箱密码登录/注册页 Activity。
 * 支持切换登录/注册模式。
 * 启动方式：[start]。
 */
class LoginActivity : BaseActivity<MailBoxBinding>(), View.OnFocusChangeListener, GoogleSignInHelper.Callback {

    /**
     * Written only by switchMode, as the inverse of its sign-up flag; initViews sets it to true
     * before any input happens.
     */
    private var isLoginMode = false

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // Starting an activity from a non-Activity context such as an Application requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The lazy ViewModelProvider lookups are scoped to this activity, so each view model is
     * created on first access and reused for the page's lifetime.
     */
    private val integralViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }
    private val authViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    private val thirdPartyHelper: GoogleSignInHelper by lazy {
        GoogleSignInHelper(this, this)
    }

    override fun createBinding(): MailBoxBinding {
        return MailBoxBinding.inflate(layoutInflater)
    }

    private fun navigateToRegister() {
        startActivity(Intent(this, RegisterActivity::class.java))
        // This page is finished, so back from registration does not return here; openResetPassword
        // keeps it on the stack instead.
        finish()
    }

    private fun openResetPassword() {
        startActivity(Intent(this, ResetPswActivity::class.java))
    }

    private fun setupListeners() {
        binding.tvForgotPassword.setOnClickListener { openResetPassword() }
        binding.etEmail.onFocusChangeListener = this
        binding.etPwd.onFocusChangeListener = this
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.contains(' ', ignoreCase = true)) {
                    binding.etEmail.setText(s.toString().replace(" ", ""))
                    binding.etEmail.setSelection(binding.etEmail.length())
                    return
                }
                hideText(binding.tvEmailTip, binding.etEmail)
                updateSubmitState()
            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Input is capped at 16 characters; the nested watcher call then sees length 16
                // and passes, so a pasted 20-character value keeps its first 16.
                if (s != null && s.length > 16) {
                    binding.etPwd.setText(s.toString().substring(0, 16))
                    binding.etPwd.setSelection(binding.etPwd.length())
                }
                hideText(binding.tvPwdTip, binding.etPwd)
                updateSubmitState()
            }
        })
        binding.btnSubmit.setOnClickListener { v -> submitLogin(v) }
        binding.btnGoogleLogin.setOnClickListener { onGoogleLoginClick() }
        setupForecastView()
    }

    private fun submitLogin(v: View) {
        if (!NetworkMonitor.isConnected()) {
            showToast(this@LoginActivity.getString(StringRes.COMMON_ERROR))
            return
        }
        // The same check that enables the button also gates the click, so a stale enabled state
        // cannot send invalid input.
        if (!updateSubmitState()) {
            return
        }
        val email = binding.etEmail.text
        val password = binding.etPwd.text

        // The submit button text tells whether the page is in login or sign-up mode
        if (this@LoginActivity.getString(StringRes.LOGIN_BUTTON) == binding.btnSubmit.text.toString()) {
            authViewModel.login(email, password)
        } else {
            Log.e("site", "initListener: " + ChannelInfo.source + ",lang=" + ChannelInfo.lang)
            authViewModel.register(
                email, password, "", "",
                binding.etInviteCode.text.toString(), ""
            )
        }
    }

    private fun onGoogleLoginClick() {
        UserInfoStore.setLoginMethod(LoginMethod.Google)
        thirdPartyHelper.startSignIn()
    }

    private fun handleEvent(event: ResultEvent) {
        // Codes come from the view model and from onFocusChange. 409 goes to the password tip, 410
        // and 412 to the email tip, 352 and 368 toggle loading, and 512 and -100 lead away from
        // this page.
        when (event.code) {
            -1 -> showToast(getString(StringRes.COMMON_ERROR))
            409 -> showText(binding.tvPwdTip, binding.etPwd, event.message)
            412 -> showText(binding.tvEmailTip, binding.etEmail, event.message)
            410 -> showText(binding.tvEmailTip, binding.etEmail, event.message)
            512 -> {
                if (AppState.isFirstLogin()) {
                    // The comparison result is not used
                    AppState.googleTag == AppState.googleTag
                    AppState.setIsFirstLogin(false)
                }
                // On success the loading shows until the integral callbacks arrive and finish
                // this page.
                UserInfoStore.setLoginMethod(LoginMethod.Email)
                showLoading()
                EventReporter.reportUmeng(this@LoginActivity, "Login_Users_Num")
                // A null bean hides the loading and leaves the page open; otherwise handleBingUser
                // decides when to finish.
                integralViewModel.fetchBingUser { bean -> if (bean != null) handleBingUser(bean) else hideLoading() }
            }
            352 -> showLoading()
            368 -> hideLoading()
            -100 -> {
                // Reads the third-party info that onSuccess stored before calling thirdPartyLogin,
                // so this branch depends on that earlier save.
                val bean = UserInfoStore.getThirdLoginInfo()
                Log.e("lifecycle", "initView email:" + bean.email + " ")
                val intent = Intent(this@LoginActivity, BindEmailActivity::class.java)
                intent.putExtra("photo_url", bean.head_photo)
                intent.putExtra("username", bean.username)
                intent.putExtra("provider", AppState.googleTag)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun handleBingUser(bean: BingUserBean) {
        val freeCount = UserInfoStore.getShareFreeCount()
        // With no pending free shares, the integral is fetched once and the page finishes;
        // otherwise one SHARE report is sent per pending share.
        if (freeCount == 0) {
            integralViewModel.fetchIntegral { info -> finishLogin(info) }
        } else {
            for (i in 0 until freeCount) {
                // Only the last report carries postCoinEvent. For freeCount 3 the indexes are 0, 1
                // and 2, and only the callback for index 2 moves on to finish.
                integralViewModel.reportIntegral(ActionType.SHARE, postCoinEvent = i == freeCount - 1) { bean1 ->
                    onShareResult(
                        i,
                        freeCount,
                        bean1
                    )
                }
            }
        }
    }

    private fun finishLogin(info: IntegralInfo?) {
        hideLoading()
        // Resetting the pending share count keeps a later login from re-sending these share
        // reports.
        UserInfoStore.setShareFreeCount(0)
        EventBus.getDefault().post(LoginSuccess())
        finish()
    }

    private fun onShareResult(index: Int, count: Int, bean: IntegralOperateBean?) {
        Logger.log("分享积分处理成功")
        // Earlier callbacks only log; the callback for the last index fetches the integral and
        // ends the page.
        if (index == count - 1) {
            integralViewModel.fetchIntegral { info -> finishLoginAfterShare(info) }
        }
    }

    private fun finishLoginAfterShare(info: IntegralInfo?) {
        hideLoading()
        // Unlike finishLogin, this path also stores test type "0" before posting LoginSuccess.
        UserInfoStore.setShareFreeCount(0)
        UserInfoStore.setTestType("0")
        EventBus.getDefault().post(LoginSuccess())
        finish()
    }

    private fun switchMode(isSignUpState: Boolean, clearData: Boolean = true) {
        isLoginMode = !isSignUpState
        // handleEvent is unaffected, but submitLogin compares this button text with LOGIN_BUTTON,
        // so the label set here chooses login or register.
        binding.btnSubmit.setText(if (isSignUpState) StringRes.REGISTER_BUTTON else StringRes.LOGIN_BUTTON)
        binding.tvForgotPassword.visibility = if (isSignUpState) View.GONE else View.VISIBLE
        hideText(binding.tvEmailTip, binding.etEmail)
        hideText(binding.tvPwdTip, binding.etPwd)
        // In sign-up mode an email equal to the stored one is cleared even when clearData is
        // false.
        if (isSignUpState && UserInfoStore.getEmail() == binding.etEmail.text.toString()) {
            binding.etEmail.setText("")
        }
        if (clearData) {
            binding.etEmail.setText("")
            binding.etPwd.setText("")
        }
        updateSubmitState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Google helper gets every result first; only the 19/33 request and result pair also
        // switches this page to sign-up with cleared fields.
        thirdPartyHelper.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19 && 33 == resultCode) {
            switchMode(true)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == binding.etEmail) {
            if (!hasFocus) {
                val email = binding.etEmail.text
                // An empty email on blur posts 412 with EMAIL_EMPTY and skips the format check,
                // which would otherwise post a second 412.
                if (email == null || email.length == 0) {
                    authViewModel.getEventLiveData().setValue(
                        ResultEvent(
                            412,
                            StringRes.EMAIL_EMPTY
                        )
                    )
                    updateSubmitState()
                    return
                }
            }
            // The format check on blur runs only in sign-up mode; login mode accepts any non-empty
            // email here.
            if (!hasFocus && !isLoginMode && !authViewModel.checkEmail(binding.etEmail.text)) {
                authViewModel.getEventLiveData().setValue(
                    ResultEvent(
                        412,
                        StringRes.EMAIL_INVALID
                    )
                )
            }
        } else if (v == binding.etPwd) {
            binding.etPwd.updateRightDrawableOnFocus(hasFocus)
            if (!hasFocus) {
                val pwd = binding.etPwd.text
                if (pwd == null || pwd.length == 0) {
                    authViewModel.getEventLiveData()
                        .setValue(ResultEvent(409, StringRes.PWD_EMPTY))
                    updateSubmitState()
                    return
                }
            }
            // Only one password error is posted per blur: the special-character check takes
            // precedence over checkPwd.
            if (!hasFocus && !authViewModel.run { binding.etPwd.getText().isPwdContansSpecial() }) {
                authViewModel.getEventLiveData()
                    .setValue(ResultEvent(409, StringRes.PWD_SPECIAL))
            } else if (!hasFocus && !authViewModel.checkPwd(binding.etPwd.getText())) {
                authViewModel.getEventLiveData()
                    .setValue(ResultEvent(409, StringRes.PWD_INVALID))
            }
        }
        updateSubmitState()
    }

    override fun onError(msg: String) {
        Log.e("lifecycle", "onThirdLoginFail 第三方登录失败:$msg")
        // A message equal to the literal "null" is logged but not shown as a toast.
        if (msg != "null") {
            showToast(msg)
        }
    }

    override fun onSuccess(thirdInfo: ThirdLoginBean) {
        Log.e("lifecycle", "onThirdLoginSuccess 登录类型: " + AppState.googleTag)
        if (thirdInfo == null) {
            showToast(getString(StringRes.COMMON_ERROR))
            return
        }
        // Saved before the server call so the -100 branch of handleEvent can read the name and
        // photo.
        UserInfoStore.setThirdLoginInfo(thirdInfo)
        Log.e("lifecycle", "onThirdLoginSuccess 账号邮箱:" + thirdInfo.email)
        authViewModel.thirdPartyLogin(
            AppState.googleTag,
            thirdInfo,
            "",
            "login",
            binding.etInviteCode.text.toString()
        )
    }

    override fun initViews() {
        setupStatusBar()
        // All ResultEvents from the view model, including the ones onFocusChange posts, pass
        // through here to handleEvent.
        authViewModel.observeEvent(this) { event -> event?.let { handleEvent(it) } }
        setupListeners()
        setupSignUpLink()
        // Starts in login mode without clearing fields, which makes the following isLoginMode
        // check true.
        switchMode(false, false)
        if (isLoginMode) {
            fillLastEmail()
        }
        updateVipHint()
    }

    override fun onFocusCleared(event: MotionEvent) {
        super.onFocusCleared(event)
        val xy = intArrayOf(0, 0)
        // Window coordinates give the list's left and top edges; adding the width and height gives
        // the right and bottom edges used in the test below.
        binding.rvForecast.getLocationInWindow(xy)
        var x = xy[0]
        val y = xy[1]
        val height: Int = binding.rvForecast.getHeight() + y
        val width: Int = binding.rvForecast.getWidth() + x
        // true when the touch lies outside rvForecast
        val isTouchView = !(event.x > x) || !(event.x < width) || !(event.y > y) || !(event.y < height)
        Log.d("gong", "isTouchView:$isTouchView")
        // The suggestion list is hidden only when the touch falls outside it, so taps on a
        // suggestion keep it open.
        if (isTouchView) {
            binding.rvForecast.setVisibility(View.GONE)
        }
    }

    fun updateSubmitState(): Boolean {
        val email = binding.etEmail.text
        val pwd = binding.etPwd.text
        // Login mode asks only for a non-empty email and a password of at least 6 characters, so
        // "a@b" with "12345" fails. Sign-up mode uses the view model's email and password checks.
        val isValid = if (isLoginMode) {
            email != null && email.length > 0 && (pwd?.length ?: 0) >= 6
        } else {
            authViewModel.checkEmail(email) && authViewModel.checkPwd(pwd)
        }
        binding.btnSubmit.setEnabled(isValid)
        if (isValid) {
            binding.btnSubmit.setBackgroundResource(DrawableIds.BTN_ENABLED)
            binding.btnSubmit.setTextColor(getColor(ColorIds.TEXT_ENABLED))
        } else {
            binding.btnSubmit.setBackgroundResource(DrawableIds.BTN_DISABLED)
            binding.btnSubmit.setTextColor(getColor(ColorIds.TEXT_DISABLED))
        }
        return isValid
    }

    fun setupForecastView() {
        // Links the email field to rvForecast, the list that onFocusCleared hides on outside
        // touches.
        binding.etEmail.bindRecyclerView(binding.rvForecast)
    }

    fun updateVipHint() {
        if (!UserInfoStore.isVip()) {
            binding.ivHint.setVisibility(View.VISIBLE)
        } else {
            binding.ivHint.setVisibility(View.INVISIBLE)
        }
    }

    fun setupSignUpLink() {
        binding.tvToSignUp.setClick { navigateToRegister() }
    }

    fun fillLastEmail() {
        val email = UserInfoStore.getEmail()
        // Stored emails ending in "@guest.com" are not prefilled.
        if (!email.endsWith("@guest.com")) {
            binding.etEmail.setText(email)
        }
    }

}
