/*
 * Runs a Google sign-in round trip. startSignIn builds a GoogleSignInClient on first use, asking
 * for email and an ID token, then launches its sign-in intent with request code 901. The hosting
 * Activity must forward its onActivityResult here, or call handleResult directly, so the returned
 * intent is parsed. A success is turned into a ThirdLoginBean for the callback, while an
 * ApiException is logged and mapped to an error message. With a null callback, every outcome is
 * dropped.
 */
package app.media

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.ellerix.main.bean.ThirdLoginBean

/**
 * Google 登录 Helper：封装 GoogleSignInClient 相关逻辑
 *
 * 使用思路（在你现有的 Activity 中）：
 * 1. 在需要的地方构造 GoogleSignInHelper
 * 2. helper.startSignIn()  -> 启动谷歌登录界面
 * 3. 在 Activity 的 onActivityResult 里调用 helper.handleResult(requestCode, data)
 */
class GoogleSignInHelper(
    private val activity: Activity,
    private val callback: Callback?
) {

    private var signInClient: GoogleSignInClient? = null

    /**
     * handleResult ignores any result whose request code differs, so this value must not clash
     * with other request codes the Activity uses.
     */
    private val RC_SIGN_IN = 901

    private val serverClientId: String =
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * 对外暴露的回调接口
     */
    interface Callback {
        fun onSuccess(bean: ThirdLoginBean)
        fun onError(message: String)
    }

    /**
     * 初始化 GoogleSignInClient（只会初始化一次）
     */
    private fun initClient() {
        if (signInClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .build()

            signInClient  = GoogleSignIn.getClient(activity, gso)
        }
    }

    /**
     * 启动 Google 登录界面
     */
    fun startSignIn() {
        val intent =getSignInIntent()
        activity.startActivityForResult(intent, RC_SIGN_IN)
    }

    private fun getSignInIntent(): Intent {
        if (signInClient == null) {
            initClient()
        }
        // initClient assigns signInClient whenever it is null, so the assertion holds after the
        // call above.
        return signInClient!!.signInIntent
    }

    /**
     * 在 Activity 的 onActivityResult 里调用这个方法
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not used; failure and cancellation are detected from the task's
        // ApiException instead.
        handleResult(requestCode, data)
    }

    /**
     * 处理 onActivityResult 返回的结果
     *
     * @param requestCode 传进来的 requestCode
     * @param data        Intent data
     */
    fun handleResult(requestCode: Int, data: Intent?) {
        if (requestCode != RC_SIGN_IN) {
            return
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {
            // getResult throws ApiException when sign-in did not produce an account, which sends
            // control to the catch block.
            val account = task.getResult(ApiException::class.java)
            notifySuccess(ThirdLoginBean().GoogleSignInAccountToBean(account))
        } catch (e: ApiException) {
            e.printStackTrace()

            // 打印详细错误码
            Logger.log("ApiException:" + e.status.statusCode)

            when (e.status.statusCode) {
                GoogleSignInStatusCodes.SIGN_IN_FAILED -> {
                    callback?.onError("Google service not available")
                }

                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                    // Cancellation reaches onError as the literal four-character text "null", not
                    // as a null value.
                    callback?.onError("null")
                }

                else -> {
                    callback?.onError(e.statusMessage.toString())
                }
            }
        }
    }

    private fun notifySuccess(bean: ThirdLoginBean) {
        Logger.log(bean.toString())
        callback?.onSuccess(bean)
    }
}
