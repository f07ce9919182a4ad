/*
 * Drives the account screens end to end against the server that the base class provides. Each test
 * registers a fresh email through the guest's sign-up path, then calls UserInfoStore.resetUserData
 * so that it starts logged out. A login counts as accepted when LoginActivity finishes, and as
 * refused when its password tip shows. Mine's screen is checked through the view binding of its
 * first fragment.
 */
package com.ellerix.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.audio.UserInfoStore
import app.res.DrawableIds
import app.res.StringRes
import com.ellerix.main.activity.AuthLoginActivity
import com.ellerix.main.activity.LoginActivity
import com.ellerix.main.activity.MineActivity
import com.ellerix.main.activity.RegisterActivity
import com.ellerix.main.activity.ResetPswActivity
import com.ellerix.main.activity.UserInfoActivity
import databinding.FragmentMineBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An account made on RegisterActivity (from the sign-in screen's Sign up, which a guest
 * reaches through Me's Login and the sign-in prompt's OK) logs in on
 * LoginActivity and its email shows on Mine's settings screen; a wrong password is refused with the
 * app's message; a reset with the mailed code makes the new password the one that logs in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : StandInAppTest() {

    /**
     * Read on each use, so it always gives the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls for at most 15 seconds and returns quietly on timeout, so each caller asserts its own
     * condition afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) AppLauncher.idle(100)
    }

    private fun register(email: String, password: String) {
        // the guest's way in: Me → Login, then the sign-in prompt's OK
        val main = mainScreen()
        main.findViewById<View>(R.id.nav_mine).performClick()
        // Gives Me's screen a second to settle before tvLogin is looked up on the same activity.
        AppLauncher.idle(1000)
        main.findViewById<View>(R.id.tvLogin).performClick()
        // Assumes the latest dialog is the sign-in prompt opened by the click just before.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        (AppLauncher.started() as AuthLoginActivity).binding.signUpButton.performClick()
        // started waits up to 30 seconds for the next activity start and builds it, so the cast
        // fails if another screen opened first.
        val register = AppLauncher.started() as RegisterActivity
        register.binding.etEmail.setText(email)
        register.binding.etPwd.setText(password)
        register.binding.btnSubmit.performClick()
        // A RegisterActivity that finishes by itself is taken to mean the account was created.
        waitFor { register.isFinishing }
        assertTrue("registered", register.isFinishing)
    }

    /**
     * Builds LoginActivity directly rather than from the main screen, so each call begins on a
     * fresh login form.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etEmail.setText(email)
        login.binding.etPwd.setText(password)
        login.binding.btnSubmit.performClick()
        // Stops on either outcome, so a refused login returns as soon as the tip shows instead of
        // after the full 15 seconds.
        waitFor { login.isFinishing || login.binding.tvPwdTip.isShown }
        return login
    }

    private fun mineDescription(): String {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get() as FragmentActivity
        AppLauncher.idle(500)
        // Relies on fragments[0] being the Mine fragment, whose view is bound again here only to
        // read tvCheckDescription.
        return FragmentMineBinding.bind(mine.supportFragmentManager.fragments[0].requireView()).tvCheckDescription.text.toString()
    }

    @Test
    fun registeredAccountLogsInAndMineShowsItsEmail() {
        register("ann@example.com", "secret12")
        UserInfoStore.resetUserData()   // what the profile's logout resets
        // After the reset, the description must not show the email, so the later equality proves
        // that the login put it there.
        assertFalse(mineDescription().contains("ann@example.com"))

        assertTrue(logIn("ann@example.com", "secret12").isFinishing)
        assertTrue(UserInfoStore.isLogin())
        assertEquals("ann@example.com", mineDescription())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheAppsMessage() {
        register("ben@example.com", "secret12")
        UserInfoStore.resetUserData()
        val login = logIn("ben@example.com", "secret13")
        assertFalse(login.isFinishing)
        assertFalse(UserInfoStore.isLogin())
        // Compares against the app's own string resource, so the test follows any change to that
        // wording.
        assertEquals(app.getString(StringRes.PASSWORD_ERROR), login.binding.tvPwdTip.text.toString())
    }

    @Test
    fun resetWithTheMailedCodeMakesTheNewPasswordLogIn() {
        register("cy@example.com", "secret12")
        // A LoginActivity is built only to tap Forgot password; it is not used after that.
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding.tvForgotPassword.performClick()
        val reset = AppLauncher.started() as ResetPswActivity
        reset.binding.etEmail.setText("cy@example.com")
        reset.binding.btnGetCode.performClick()
        // The server records the code it sends by mail, and the test reads it from there as a
        // person would read the email.
        waitFor { server.mailedCode("cy@example.com") != null }
        reset.binding.etCode.setText(server.mailedCode("cy@example.com"))
        reset.binding.etPwd.setText("newpass1")
        reset.binding.btnSubmit.performClick()
        waitFor { reset.isFinishing }
        assertTrue("reset", reset.isFinishing)

        UserInfoStore.resetUserData()
        // The old password must now be refused and the new one accepted, so the reset really
        // replaced the stored password.
        assertFalse(logIn("cy@example.com", "secret12").isFinishing)
        assertTrue(logIn("cy@example.com", "newpass1").isFinishing)
    }

    @Test
    fun aNewAccountsEmailShowsUnverifiedOnItsProfile() {
        // the stand-in never verifies an email, so its profile's flag stays 0
        register("dee@example.com", "secret12")
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get() as FragmentActivity
        AppLauncher.idle(500)
        FragmentMineBinding.bind(mine.supportFragmentManager.fragments[0].requireView()).layoutUserInfo.performClick()
        // Passing the class skips any other activity started before the profile screen.
        val profile = AppLauncher.started(UserInfoActivity::class.java) as UserInfoActivity
        // The verify icon is set only once the profile has loaded, so the test waits for a
        // drawable before checking which one it is.
        waitFor { profile.binding.ivVerify.drawable != null }
        // createdFromResId is the resource id the drawable was loaded from, so this checks which
        // image is shown, not its pixels.
        assertEquals(DrawableIds.UNVERIFIED, shadowOf(profile.binding.ivVerify.drawable).createdFromResId)
    }
}
