/*
 * Runs an email sign-up and sign-in screen that also offers Google sign-in and, after a successful
 * registration, reports reward points before marking the user logged in. Text watchers and focus
 * listeners check the email and password fields, and checkInput enables or greys out the submit
 * button. Results of login, registration and field checks all arrive as ResultEvent codes from
 * LoginViewModel and are handled in handleEvent, including the error tips that onFocusChange posts
 * itself. The isSignIn flag, set only by switchMode, decides which checks apply, while the submit
 * button's label decides whether to log in or register.
 */
package com.ellerix.main.activity

import app.media.Logger
import app.audio.AppState
import app.audio.UserInfoStore
import app.audio.LoginMethod
import store.ChannelInfo
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.bean.LoginSuccess
import com.ellerix.main.bean.ThirdLoginBean
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import app.ui.binding.EmailFormBinding
import app.events2.ActionType
import app.events2.ResultEvent
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.media.AppConfig
import app.media.EventReporter
import app.media.GoogleSignInHelper

class RegisterActivity : BaseActivity<EmailFormBinding>(), View.OnFocusChangeListener, GoogleSignInHelper.Callback {

    /**
     * True in sign-in mode and false in sign-up mode; only switchMode writes it, and checkInput
     * and onFocusChange read it to pick their rules.
     */
    private var isSignIn = false
    
    /**
     * Used after registration to fetch the user record and report reward points.
     */
    private val registerViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }
    
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    
    /**
     * Created on first use with this activity, which implements the helper's Callback, so sign-in
     * results reach onSuccess and onError.
     */
    private val googleSignInHelper: GoogleSignInHelper by lazy {
        GoogleSignInHelper(this, this)
    }
    
    override fun createBinding(): EmailFormBinding =
        EmailFormBinding.inflate(layoutInflater)

    private val ui: EmailFormBinding get() = binding

    override fun initViews() {
        initForecast()
        loginViewModel.observeEvent(this) { message -> message?.let { handleEvent(it) } }
        
        // Without the extra the screen opens in sign-up mode.
        val startWithSignIn = intent.getBooleanExtra("isSignIn", false)
        
        setupListeners()
        setupLoginLink()
        // Passing false for clearData keeps whatever the fields already hold; this call sets
        // isSignIn to startWithSignIn.
        switchMode(!startWithSignIn, false)
        
        // Runs after switchMode so the flag is already set; in sign-up mode the saved email is not
        // filled in.
        if (isSignIn) {
            fillSavedEmail()
        }
    }

    /**
     * Sign-in mode only requires a non-empty email and a password of at least six characters,
     * while sign-up mode uses the view model's email and password checks. The button's enabled
     * state and colours are updated on every call, and the result is also returned so
     * onSubmitClick can stop early.
     */
    private fun checkInput(): Boolean {
        val emailInput = ui.etEmail.text
        val pwdInput = ui.etPwd.text
        val isValid = if (isSignIn) {
            (emailInput != null && emailInput.isNotEmpty()) && 
            (pwdInput?.length ?: 0) >= 6
        } else {
            loginViewModel.checkEmail(emailInput) && 
            loginViewModel.checkPwd(pwdInput)
        }

        ui.btnSubmit.isEnabled = isValid
        if (isValid) {
            ui.btnSubmit.setBackgroundResource(DrawableIds.BTN_ENABLED)
            ui.btnSubmit.setTextColor(getColor(ColorIds.BTN_TEXT_ENABLED))
        } else {
            ui.btnSubmit.setBackgroundResource(DrawableIds.BTN_DISABLED)
            ui.btnSubmit.setTextColor(getColor(ColorIds.BTN_TEXT_DISABLED))
        }
        return isValid
    }

    private fun initForecast() {
        ui.etEmail.bindRecyclerView(ui.rvForecast)
    }

    private fun setupLoginLink() {
        // Because initViews calls this after setupListeners, this handler replaces the one set
        // there, so tapping tvToLogin opens LoginActivity and closes this screen.
        ui.tvToLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun setupListeners() {
        ui.tvToLogin.setOnClickListener { switchMode(true) }
        ui.etEmail.onFocusChangeListener = this
        ui.etPwd.onFocusChangeListener = this

        ui.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (editable.contains(' ', ignoreCase = true)) {
                        // 自动修剪空格
                        ui.etEmail.setText(editable.toString().replace(" ", ""))
                        ui.etEmail.setSelection(ui.etEmail.text?.length ?: 0)
                        return
                    }
                }

                hideText(ui.tvEmailTip, ui.etEmail)
                checkInput()
            }
        })

        ui.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Cuts the password to 16 characters, so a 17-character entry keeps its first 16;
                // the setText re-enters this watcher, which then finds nothing to cut.
                if ((editable?.length ?: 0) > 16) {
                    ui.etPwd.setText(editable.toString().substring(0, 16))
                    ui.etPwd.setSelection(ui.etPwd.text?.length ?: 0)
                }
                hideText(ui.tvPwdTip, ui.etPwd)
                checkInput()
            }
        })

        ui.btnSubmit.setOnClickListener { onSubmitClick(it) }

        initForecast()

        ui.btnThirdParty.setOnClickListener { onThirdPartyClick(it) }
    }

    private fun onSubmitClick(view: View) {
        if (!checkInput()) return
        val email = ui.etEmail.text
        val pwd = ui.etPwd.text
        // The mode is read from the button's label, which switchMode keeps in step with isSignIn.
        if (getString(StringRes.BTN_SIGN_IN) == ui.btnSubmit.text.toString()) {
            loginViewModel.login(email, pwd)
        } else {
            Log.e("site", "initListener: " + ChannelInfo.source + ",lang=" + ChannelInfo.lang)
            // Only the email, password and invite code carry values; the other arguments are empty
            // strings. The outcome comes back as an event handled in handleEvent.
            loginViewModel.register(
                email, pwd, "", "",
                binding.etInviteCode.text.toString(), ""
            )
        }
    }

    private fun onThirdPartyClick(view: View) {
        // The login method is recorded before the sign-in flow starts, so it is already set when
        // onSuccess runs.
        UserInfoStore.setLoginMethod(
            LoginMethod.Google
        )
        googleSignInHelper.startSignIn()
    }

    private fun fillSavedEmail() {
        ui.etEmail.setText(UserInfoStore.getEmail())
    }

    /**
     * A true argument means sign-up mode. Tips are hidden first. When entering sign-up mode, a
     * field still holding the stored email is emptied, and clearData empties both fields. Each
     * setText also fires the watchers, and checkInput at the end refreshes the button either way.
     */
    private fun switchMode(isSignUpState: Boolean, clearData: Boolean = true) {
        isSignIn = !isSignUpState
        ui.btnSubmit.setText(if (isSignUpState) StringRes.BTN_SIGN_UP else StringRes.BTN_SIGN_IN)

        hideText(ui.tvEmailTip, ui.etEmail)
        hideText(ui.tvPwdTip, ui.etPwd)

        if (isSignUpState &&
            UserInfoStore.getEmail() == ui.etEmail.text.toString()
        ) {
            ui.etEmail.setText("")
        }
        if (clearData) {
            ui.etEmail.setText("")
            ui.etPwd.setText("")
        }
        checkInput()
    }

    private fun handleEvent(state: ResultEvent) {
        // Codes not listed here are ignored. 410 and 412 put the message under the email field and
        // 409 under the password field, whether they come from the view model or from
        // onFocusChange.
        when (state.code) {
            -100 -> {
                // The stored third-party profile supplies the photo and name passed on to
                // BindEmailActivity, and this screen closes.
                val bean = UserInfoStore.getThirdLoginInfo()
                Log.e("lifecycle", "initView email:" + bean.email + " ")
                val emailIntent = Intent(this, BindEmailActivity::class.java)
                emailIntent.putExtra("photo_url", bean.head_photo)
                emailIntent.putExtra("username", bean.username)
                emailIntent.putExtra(
                    "provider", AppState.googleTag
                )
                startActivity(emailIntent)
                finish()
            }

            368 -> {
                hideLoading()
            }

            410, 412 -> {
                showText(ui.tvEmailTip, ui.etEmail, state.message)
            }

            352 -> {
                showLoading()
            }

            409 -> {
                showText(ui.tvPwdTip, ui.etPwd, state.message)
            }

            512 -> {
                // Both AppState flags are cleared, the email method is recorded and two counters
                // are reported before the user record is fetched; the chain continues in
                // onRegisterSuccess.
                if (AppState.isLoggingIn()) {
                    AppState.setLoggingIn(false)
                }
                if (AppState.isWaitingForResult()) {
                    AppState.setWaitingForResult(false)
                }
                UserInfoStore.setLoginMethod(
                    LoginMethod.Email
                )
                EventReporter.reportUmeng(this, "Login_Users_Num")
                EventReporter.reportUmeng(this, "Registered_Users_Num")
                registerViewModel.fetchBingUser { bean -> this.onRegisterSuccess(bean) }
            }

            -1 -> {
                showToast(getString(StringRes.UNKNOWN_ERROR))
            }
        }
    }

    private fun onRegisterSuccess(bean: BingUserBean?) {
        // With a stored share count of 0, only the registration reward is reported. Otherwise
        // count SHARE reports are sent once the REGISTER report returns, and postCoinEvent is true
        // only for the last. With count 3 the indices are 0, 1 and 2, and only index 2 posts the
        // event and lets onShareReward finish the screen.
        val count = UserInfoStore.getShareFreeCount()
        if (count == 0) {
            registerViewModel.reportIntegral(ActionType.REGISTER) { bean -> onRegisterReward(bean) }
        } else {
            registerViewModel.reportIntegral(ActionType.REGISTER) { r ->
                for (i in 0 until count) {
                    registerViewModel.reportIntegral(
                        ActionType.SHARE,
                        postCoinEvent = i == count - 1
                    ) { b -> this.onShareReward(i, count, b) }
                }
            }
        }
    }

    private fun onRegisterReward(bean: IntegralOperateBean?) {
        // Auto-login is switched on for a user not yet logged in, then switched off again if the
        // voice free count is below 30, so with a count of 12 it ends off. Then the user is marked
        // logged in, LoginSuccess is posted and the screen closes.
        if (!UserInfoStore.isLogin()) {
            AppConfig.setAutoLogin(true)
        }
        if (AppConfig.isAutoLogin()) {
            if (UserInfoStore.getVoiceFreeCount() < 30) {
                AppConfig.setAutoLogin(false)
            }
        }
        UserInfoStore.setLogin(true)
        EventBus.getDefault().post(LoginSuccess())
        finish()
    }

    private fun onShareReward(i: Int, count: Int, bean: IntegralOperateBean?) {
        Logger.info("分享积分处理成功")
        // Only the callback for the last index completes the login. It repeats onRegisterReward's
        // steps and also resets the stored share count to 0.
        if (i == count - 1) {
            if (!UserInfoStore.isLogin()) {
                AppConfig.setAutoLogin(true)
            }
            if (AppConfig.isAutoLogin()) {
                if (UserInfoStore.getVoiceFreeCount() < 30) {
                    AppConfig.setAutoLogin(false)
                }
            }
            UserInfoStore.setLogin(true)
            UserInfoStore.setShareFreeCount(0)
            EventBus.getDefault().post(LoginSuccess())
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper sees every result first; request 19 with result 33 also switches to sign-up
        // mode with both fields cleared.
        googleSignInHelper.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            19 -> {
                if (33 == resultCode) {
                    switchMode(true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both flags are cleared whenever the screen is destroyed, however it was left.
        AppState.setLoggingIn(false)
        AppState.setWaitingForResult(false)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v) {
            ui.etEmail -> {
                // On losing focus, an empty email posts 412 with EMAIL_EMPTY in either mode; the
                // format check below runs only in sign-up mode.
                if (!hasFocus && ui.etEmail.text.isNullOrEmpty()
                ) {
                    loginViewModel.getEventLiveData().value =
                        ResultEvent(412, StringRes.EMAIL_EMPTY)
                    checkInput()
                    return
                }
                if (!hasFocus && !isSignIn && !loginViewModel.checkEmail(ui.etEmail.text)) {
                    loginViewModel.getEventLiveData().value =
                        ResultEvent(412, StringRes.EMAIL_INVALID)
                }
            }

            ui.etPwd -> {
                // Password checks run in both modes and in order: empty, then the
                // special-character test, then checkPwd, so at most one tip is posted each time
                // focus is lost.
                ui.etPwd.updateRightDrawableOnFocus(hasFocus)
                if (!hasFocus && ui.etPwd.text.isNullOrEmpty()) {
                    loginViewModel.getEventLiveData().value =
                        ResultEvent(409, StringRes.PWD_EMPTY)
                    checkInput()
                    return
                }
                if (!hasFocus && !loginViewModel.run { ui.etPwd.text.isPwdContansSpecial() }) {
                    loginViewModel.getEventLiveData().value =
                        ResultEvent(409, StringRes.PWD_SPECIAL)
                } else if (!hasFocus && !loginViewModel.checkPwd(ui.etPwd.text)) {
                    loginViewModel.getEventLiveData().value =
                        ResultEvent(409, StringRes.PWD_INVALID)
                }
            }
        }
        checkInput()
    }

    override fun onError(msg: String) {
        Log.e("lifecycle", "onThirdLoginFail 第三方登录失败:$msg")
        // A message equal to the literal text "null" is logged but not shown.
        if ("null" != msg) {
            showToast(msg)
        }
    }

    override fun onSuccess(thirdInfo: ThirdLoginBean) {
        Log.e("lifecycle", "onThirdLoginSuccess 登录类型: " + AppState.googleTag)
        if (thirdInfo == null) {
            showToast(getString(StringRes.UNKNOWN_ERROR))
            return
        }
        // handleEvent's -100 branch reads this profile back from UserInfoStore when it opens
        // BindEmailActivity.
        UserInfoStore.setThirdLoginInfo(thirdInfo)
        Log.e("lifecycle", "onThirdLoginSuccess 账号邮箱:" + thirdInfo.email)
        loginViewModel.thirdPartyLogin(
            AppState.googleTag, thirdInfo, "", "login",
            binding.etInviteCode.text.toString()
        )
    }

    override fun onFocusCleared(ev: MotionEvent) {
        super.onFocusCleared(ev)
        // Hides the suggestion list when a touch lands outside its on-screen rectangle. With the
        // list at (40, 200) and 300 by 400 pixels, a touch at (100, 300) keeps it and one at (100,
        // 650) hides it; touches exactly on an edge count as outside.
        var isTouchView = true
        val location = intArrayOf(0, 0)
        ui.rvForecast.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        val bottom = y + ui.rvForecast.getHeight()
        val right = x + ui.rvForecast.getWidth()
        if (ev.x > x && ev.x < right && ev.y > y && ev.y < bottom) {
            isTouchView = false
        }
        Log.d("gong", "isTouchView:$isTouchView")
        if (isTouchView) {
            ui.rvForecast.setVisibility(View.GONE)
        }
    }

    companion object
}
