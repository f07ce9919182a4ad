/*
 * Shows a login entry screen with a Google sign-in button, buttons that open registration or the
 * sign-in screen, and an agreement sentence whose two titles link to web pages. Tapping Google
 * stores the login method and starts the helper, which calls back onSuccess or onError. onSuccess
 * stores the third-party info and hands it to authViewModel.thirdPartyLogin. Result events from
 * that view model arrive in onResultEvent, which toggles loading, sends the user to
 * BindEmailActivity, or reports pending share points before closing. The screen registers with the
 * default EventBus in initViews and unregisters in onDestroy, so a LoginSuccess posted elsewhere
 * also closes it.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.bean.LoginSuccess
import com.ellerix.main.bean.ThirdLoginBean
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import app.res.ColorIds
import app.res.StringRes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.media.EventReporter
import app.media.GoogleSignInHelper
import app.media.Logger
import org.greenrobot.eventbus.ThreadMode
import app.events2.ActionType
import app.events2.ResultEvent
import app.audio.AppState
import app.media.LocaleHelper
import app.audio.UserInfoStore
import app.audio.LoginMethod
import app.ui.binding.ConstraintContentBinding

class AuthLoginActivity : BaseActivity<ConstraintContentBinding>(), View.OnFocusChangeListener, GoogleSignInHelper.Callback {
    /**
     * The view model is obtained on first use and is scoped to this activity; onResultEvent uses
     * it for the points calls made after login.
     */
    private val loginViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this)[IntegralViewModel::class.java]
    }

    val authViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Built on first use with this activity as both host and callback, so its results come back
     * through onSuccess and onError below.
     */
    val googleSignInHelper: GoogleSignInHelper by lazy { GoogleSignInHelper(this, this) }
    /**
     * Written only by setSignUpState, which stores the opposite of its argument.
     */
    var signInState = false

    /**
     * Receives any LoginSuccess posted while the screen is registered and closes it; an exception
     * from finish is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//运行在UI线程
    fun goFinish(event: LoginSuccess) {
        try {
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the helper first so it can pick out its own sign-in result. The
        // request and result pair checked next is handled on its own.
        googleSignInHelper.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair matches; the call stores false in
        // signInState.
        if (requestCode == 19 && 33 == resultCode) {
            setSignUpState(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews, so the bus stops delivering events to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onError(msg: String) {
        Log.e("lifecycle", "onThirdLoginFail 第三方登录失败:$msg")
        // A message equal to the text "null" is logged but not shown.
        if (msg != "null") showToast(msg)
    }

    override fun onSuccess(thirdInfo: ThirdLoginBean) {
        Log.e("lifecycle", "onThirdLoginSuccess 登录类型: " + AppState.googleTag)
        if (thirdInfo == null) {
            showToast(getString(StringRes.errorMessage))
            return
        }
        // Stored before the login call so the -100 branch of onResultEvent can read it back.
        UserInfoStore.setThirdLoginInfo(thirdInfo)
        Log.e("lifecycle", "onThirdLoginSuccess 账号邮箱:" + thirdInfo.email)
        // Sends the provider tag from AppState, with "login" and empty strings as the other
        // arguments. The outcome comes back later as a ResultEvent.
        authViewModel.thirdPartyLogin(AppState.googleTag, thirdInfo, "", "login", "")
    }

    override fun initViews() {
        initData()
        EventBus.getDefault().register(this)
        // Null events are skipped, and each non-null event goes to onResultEvent.
        authViewModel.observeEvent(this) { it?.let { event -> onResultEvent(this, event) } }
        bindViews()
    }

    override fun createBinding(): ConstraintContentBinding {
        return ConstraintContentBinding.inflate(layoutInflater)
    }

    fun bindViews() {
        // The ClickableSpans from buildAgreementText only respond to taps when this movement
        // method is set.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.text = buildAgreementText()

        binding.googleButton.setOnClickListener {
            UserInfoStore.setLoginMethod(LoginMethod.Google)
            googleSignInHelper.startSignIn()
        }
        binding.signUpButton.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            // Calling finish after the start removes this screen from the back stack. The sign-in
            // button does the same.
            finish()
        }
        binding.signInButton.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
                .putExtra("isSignIn", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * clearData is accepted but not read. Passing true stores false in signInState.
     */
    fun setSignUpState(isSignUpState: Boolean, clearData: Boolean = true) {
        signInState = !isSignUpState
    }

    fun buildAgreementText(): SpannableString {
        val term = getString(StringRes.termsTitle)
        val privacy = getString(StringRes.privacyTitle)
        // Both titles are placed into the format, and each span below is found by searching the
        // formatted text.
        val agreementText = String.format(getString(StringRes.agreementFormat), term, privacy)
        val spannableString = SpannableString(agreementText)

        val termClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AuthLoginActivity, WebActivity::class.java)
                intent.putExtra("url", LocaleHelper.termsConditionsUrl())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(ColorIds.linkColor)
                ds.isUnderlineText = true
            }
        }
        // The span covers the first occurrence of the title. For example, a 5-character title at
        // index 10 gives the span 10 to 15.
        val termStart = agreementText.indexOf(term)
        spannableString.setSpan(
            termClick,
            termStart,
            termStart + term.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AuthLoginActivity, WebActivity::class.java)
                // Unlike the terms link, this URL comes from a string resource.
                intent.putExtra("url", getString(StringRes.webUrl))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(ColorIds.linkColor)
                ds.isUnderlineText = true
            }
        }
        val privacyStart = agreementText.indexOf(privacy)
        spannableString.setSpan(
            privacyClick,
            privacyStart,
            privacyStart + privacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    companion object {}

    override fun onFocusChange(v: View, hasFocus: Boolean) {
    }

    private fun onResultEvent(activity: AuthLoginActivity, event: ResultEvent) {
        // Codes not listed here are ignored.
        when (event.code) {
            -1 -> activity.showToast(activity.getString(StringRes.errorMessage))
            352 -> activity.hideLoading()
            368 -> activity.showLoading()
            512 -> {
                if (AppState.isAgreed()) {
                    AppState.setAgreed(false)
                }
                activity.hideLoading()
                EventReporter.reportUmeng(activity, "Login_Users_Num")
                // The pending share count is read only after fetchBingUser calls back.
                activity.loginViewModel.fetchBingUser {
                    val shareFreeCount = UserInfoStore.getShareFreeCount()
                    // When there are no pending shares, the code only refreshes the points total,
                    // resets the count and closes the screen.
                    if (shareFreeCount == 0) {
                        activity.loginViewModel.fetchIntegral {
                            activity.hideLoading()
                            UserInfoStore.setShareFreeCount(0)
                            activity.finish()
                        }
                        return@fetchBingUser
                    }
                    // One report is sent per pending share. Only the last one posts the coin event
                    // and, in its callback, refreshes points, clears the count and points, and
                    // finishes. With a count of 3, the calls are i = 0, 1 and 2, and only the
                    // callback for i = 2 closes the screen.
                    for (i in 0..<shareFreeCount) {
                        activity.loginViewModel.reportIntegral(
                            ActionType.SHARE,
                            postCoinEvent = i == shareFreeCount - 1
                        ) {
                            Logger.log("分享积分处理成功")
                            if (i == shareFreeCount - 1)
                                activity.loginViewModel.fetchIntegral {
                                    activity.hideLoading()
                                    UserInfoStore.setShareFreeCount(0)
                                    UserInfoStore.setPoints(0)
                                    activity.finish()
                                }
                        }
                    }
                }
            }

            -100 -> {
                // Reads back the info stored in onSuccess, then passes its photo, its username and
                // the provider tag to BindEmailActivity.
                val thirdInfo: ThirdLoginBean = UserInfoStore.getThirdLoginInfo()
                Log.e("lifecycle", "initView email:" + thirdInfo.email + " ")
                val intent = Intent(activity, BindEmailActivity::class.java)
                intent.putExtra("photo_url", thirdInfo.head_photo)
                intent.putExtra("username", thirdInfo.username)
                intent.putExtra("provider", AppState.googleTag)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
