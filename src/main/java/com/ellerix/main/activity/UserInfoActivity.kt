/*
 * Shows the user's profile and lets them verify their email, read the terms, or log out. initViews
 * sets up the click handlers and fills the fields from UserInfoStore. After that, onResume and
 * each finished verification fetch the profile again, store it, set the verify icon and redraw
 * through refreshInfo. Logout clears the stored user, then ensureLogin does a guest login; only
 * when that succeeds are integral data fetched and the sign-in screen opened. onDestroy dismisses
 * every dialog.
 */
package com.ellerix.main.activity

import app.media.log
import app.media.logd
import app.media.EventReporter
import com.ellerix.main.utils.execSafely
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.aimaker.ApiService2
import app.audio.AppState
import app.audio.LoginMethod
import common.AppInfo
import com.ellerix.main.utils.setClick
import app.audio.UserInfoStore
import app.dialog2.LogoutDialog
import app.dialog2.TermsLinkDialog
import app.dialog2.VerifyDialog
import app.media.SignatureHelper
import app.res.DrawableIds
import app.ui.binding.ScrollLayoutBinding
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.UserInfoBean
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

/**
 * The View.OnClickListener side serves only btnTerms, since no other view is registered with this.
 */
class UserInfoActivity : BaseActivity<ScrollLayoutBinding>(), View.OnClickListener, VerifyDialog.VerifyListener {
    /**
     * Nullable because a new dialog is built on each logout tap; only the latest one is kept for
     * onDestroy.
     */
    var logoutDialog: LogoutDialog? = null
    /**
     * Set only by refreshInfo; reading it before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var info: UserInfoBean
    val termsDialog: TermsLinkDialog by lazy {
        TermsLinkDialog(this)
    }
    private val loginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    private val integralViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }


    override fun initViews() {
        setupStatusBar()

        binding.btnBack.setOnClickListener(::onBackClicked)
        binding.btnLogout.setOnClickListener(::showLogoutDialog)
        // INVISIBLE keeps the button's layout space when logged out.
        if (!UserInfoStore.isLogin()) {
            binding.btnLogout.visibility = View.INVISIBLE
        }

        binding.btnTerms.setOnClickListener(this)
        // Fills the fields from stored data at once, before onResume's network fetch replaces
        // them.
        refreshInfo()

        emailDialog.verifyListener = this
        binding.btnVfEmail.setClick {
            // One timestamp feeds both memberSign and the request, so the sent time matches the
            // one that was signed.
            val ts = System.currentTimeMillis()
            val sign = SignatureHelper.memberSign(ts.toString())
            lifecycleScope.launch {
                val email = Api.withOther(ApiService2::class.java).sendValidateEmail(
                    UserInfoStore.getToken(),
                    "p100383",
                    ts.toString(),
                    sign
                )
                // The response is only logged; the dialog below opens without waiting for this
                // request.
                log(email, "validateEmail")
            }
            emailDialog.show()
        }
    }

    override fun createBinding(): ScrollLayoutBinding {
        return ScrollLayoutBinding.inflate(layoutInflater)
    }

    private fun refreshInfo() {
        info = UserInfoStore.getUserInfo()
        binding.tvEmail.text = info.email
        binding.tvFirstName.text = info.first_name
        binding.tvLastName.text = info.last_name
        binding.tvGender.text = info.gender_value
        binding.tvBirthday.text = info.birthday_value
        binding.tvCountry.text = info.country_value
        binding.tvAddress.text = info.address
    }




    override fun onClick(v: View?) {
        termsDialog.show()
    }


    /**
     * termsDialog and emailDialog are lazy, so touching them here builds them even if they were
     * never shown.
     */
    override fun onDestroy() {
        logoutDialog?.dismiss()
        termsDialog.dismiss()
        emailDialog.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (UserInfoStore.isLogin())
            loadUserInfo()
    }
    private fun loadUserInfo(){
        if (!UserInfoStore.isLogin()) {
            return
        }
        // The same timestamp string goes into memberSign and into the request.
        val time = System.currentTimeMillis()
        val sign = SignatureHelper.memberSign(time.toString())
       lifecycleScope.launch {
           val result = Api.with(ApiService2::class.java).userInfo(
               UserInfoStore.getToken(),
               "p100383",
               UserInfoStore.getCoinUserId(),
               time.toString(),
               sign,
               AppInfo.versionName()
           )
           // The bean is saved first, so the refreshInfo call below reads the new values back from
           // the store.
           result.success {
              UserInfoStore.setUserInfo(it)
               // Only the exact string "0" picks the unverified icon; any other value, including a
               // null bean, shows the verified one.
               if (it?.email_verification == "0") {
                   binding.ivVerify.setImageResource(DrawableIds.UNVERIFIED)
               } else {
                   binding.ivVerify.setImageResource(DrawableIds.VERIFIED)
               }
               refreshInfo()
           }.error { code, msg ->
               log("获取个人信息失败$msg")
           }
       }
    }

    val emailDialog: VerifyDialog by lazy {
        VerifyDialog(this)
    }

    /**
     * Fetches the profile again so the verify icon and the email reflect the new state.
     */
    override fun onVerified() {
        loadUserInfo()
    }

    override fun onVerifyDismissed() {

    }
    /**
     * Runs block(true) at once when logged in; otherwise logs in as a guest and waits for its login
     * event, and any other code or a thrown error gives false.
     */
    private fun ensureLogin(block: (Boolean) -> Unit) {
        try {
            if (UserInfoStore.isLogin()) {
                block(true)
                return
            }
            // The observer is registered before guestLogin is called, so it is in place when the
            // login result arrives.
            loginViewModel.resetEvent()
            loginViewModel.observeEvent(this) {
                // Null events are ignored and leave block uncalled.
                it ?: return@observeEvent
                // 512: the account binding finished
                if (it.code == 512) {
                    integralViewModel.fetchBingUser {
                        notifyLoginResult(block, it)
                    }
                } else {
                    block(false)
                }
            }
            loginViewModel.guestLogin()
        } catch (e: Throwable) {
            block(false)

        }
    }

    private fun notifyLoginResult(block: (Boolean) -> Unit, user: BingUserBean?) {
        // A null user from fetchBingUser counts as a failed login.
        block(user != null)
    }


    private fun onBackClicked(view: View) {
        EventReporter.reportWithValue("Account_Info_Click", "Option", "Back")
        finish()
    }

    private fun showLogoutDialog(view: View) {
        logoutDialog = LogoutDialog(
            this,
            object : LogoutDialog.ChoiceListener {
                override fun onLeftClick() {
                    logoutDialog?.dismiss()
                    EventReporter.reportWithValue("Account_Info_Click", "Option", "Log out")
                    // The store is cleared before ensureLogin; if isLogin still reports true,
                    // block gets true at once.
                    UserInfoStore.resetUserData()
                    UserInfoStore.setLoginMethod(LoginMethod.LoggedOut)
                    ensureLogin { result ->
                        if (result){
                            // On false nothing more happens and the screen stays open. On true the
                            // activity finishes at once, and the sign-in screen is started later
                            // from the fetchIntegral callback.
                            integralViewModel.fetchIntegral { info ->
                                val blockIntent = Intent(this@UserInfoActivity, AuthLoginActivity::class.java)
                                // NEW_TASK lets the intent start a screen even though this
                                // activity may have finished by the time the callback runs.
                                blockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                blockIntent.putExtra("isSignIn",true)
                                startActivity(blockIntent)
                            }
                            finish()
                        }
                    }
                }

                override fun onRightClick() {

                }

            }
        )
        logoutDialog?.show()
    }
}
