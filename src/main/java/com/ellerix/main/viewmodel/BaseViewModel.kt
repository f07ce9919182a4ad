/*
 * Base class for screen view models that supplies shared helpers: LiveData channels for toast text
 * and loading state, checks on email and password input, and coroutine launchers tied to
 * viewModelScope. Subclasses push updates through toast, showLoading and hideLoading, and the view
 * observes toastLiveData and loadingLiveData. Coroutines from launch or withUi are cancelled with
 * viewModelScope when the model is cleared.
 */
package com.ellerix.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.NetworkMonitor
import org.koin.java.KoinJavaComponent.inject
import app.prefs.AppPrefs
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

abstract class BaseViewModel : ViewModel() {

    /**
     * Resolved lazily from Koin on first access, so an AppPrefs definition must be loaded before
     * this property is read.
     */
    val userSp: AppPrefs by inject(AppPrefs::class.java)

    /**
     * Works as a concurrent set, where each key maps to PRESENT and the values are never read.
     */
    private val mLiveDataSet = ConcurrentHashMap<ForeverObserver, Any>()

    /**
     * Every key has type ForeverObserver, so this is true whenever the set is non-empty.
     */
    fun hasForeverObserver() = mLiveDataSet.any { it.key is ForeverObserver }

    /**
     * Returns true only on a first insert, because put returns null when the key was absent;
     * adding the same observer twice gives true, then false.
     */
    private fun bindLiveData(liveData: ForeverObserver) = mLiveDataSet.put(liveData, PRESENT) == null

    private val mToastLiveData = MutableLiveData<String>()

    /**
     * Sets the value directly, so this must run on the main thread; from background work, wrap the
     * call in ui or withUi.
     */
    open fun toast(msg: String) {
        mToastLiveData.value = msg
    }

    val toastLiveData: LiveData<String> = mToastLiveData

    private val mLoadingLiveData = MutableLiveData<Boolean>()


    val foreverObserverCount get() = mLiveDataSet.size

    /**
     * postValue may be called from any thread; several posts before the main thread runs leave
     * only the last value.
     */
    open fun showLoading() {
        mLoadingLiveData.postValue(true)
    }

    open fun hideLoading() {
        mLoadingLiveData.postValue(false)
    }

    fun checkEmail(
        charSequence: CharSequence?,
    ): Boolean {
        if (charSequence.isNullOrEmpty()) return false
        if (!isEmailFormat(charSequence)) return false
        return true
    }

    fun checkPwd(
        charSequence: CharSequence?,
        pwdNeedToast: Boolean = false,
    ): Boolean {
        // Null and empty text are rejected first, so the extension checks below only see non-empty
        // input.
        if (charSequence.isNullOrEmpty()) return false
        if (!charSequence.isPwdLengthValid()) return false
        if (!charSequence.isPwdContansSpecial()) return false
        return true
    }

    val loadingLiveData: LiveData<Boolean> = mLoadingLiveData

    inline fun <T> mld() = MutableLiveData<T>()

    inline fun <T> mld(arg: T) = MutableLiveData<T>(arg)

    val isNetConnected get() = NetworkMonitor.isConnected()

    /**
     * Drops the references to bound observers once the model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        mLiveDataSet.clear()
    }

    fun isEmailFormat(email: CharSequence): Boolean {
        return if (TextUtils.isEmpty(email)) false else Pattern.compile("^[a-z0-9A-Z+-\\\\._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}\$").matcher(
            email
        )
            .matches()
    }

    // Length of 6 to 16 characters and no spaces
    private fun CharSequence?.isPwdLengthValid() =
        this?.length in 6 until 17 && this?.contains(" ", true) != true

    /**
     * Matches only when every character is in the listed class, so an empty string fails. The
     * call-form overload below has its own JvmName because both functions compile to a method
     * taking one CharSequence.
     */
    fun CharSequence?.isPwdContansSpecial(): Boolean {
        return Pattern.compile("[a-zA-Z0-9\\[\\]!\"#\$%&'()*+,-./:;<=>?@\\\\^_`{|}~]+$")
            .matcher(this).matches()
    }

    /** The same check in call form, as the sign-in screens use it: `viewModel.isPwdContansSpecial(text)`. */
    @JvmName("isPwdContansSpecialOf")
    fun isPwdContansSpecial(charSequence: CharSequence?): Boolean = charSequence.isPwdContansSpecial()

    /**
     * Defaults to IO. Any Exception from exec is printed rather than rethrown, so it never reaches
     * viewModelScope.
     */
    fun launch(
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
        exec: suspend () -> Unit,
    ): Job = viewModelScope.launch(coroutineDispatcher) {
        try {
            exec()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same as launch but defaults to the main dispatcher, where setValue and view work are
     * allowed.
     */
    fun withUi(
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
        exec: suspend () -> Unit,
    ): Job = viewModelScope.launch(coroutineDispatcher) {
        try {
            exec()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Suspends the caller while function runs on the given dispatcher, then resumes on the
     * caller's context; unlike withUi, exceptions propagate to the caller.
     */
    suspend fun ui(
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
        function: suspend () -> Unit,
    ) {
        withContext(coroutineDispatcher) {
            function()
        }
    }

    abstract class ForeverObserver : LiveData<Any>()

    companion object {
        const val HIDE_LOADING = -102
        const val SHOW_LOADING = -101
        const val ERROR_CODE_NET = -1
        const val ERROR_CODE_API = -2
        const val ERROR_CODE_OVERDUE = 10001

        // Shared value for every key of the set-backed map
        private val PRESENT = Object()
    }
}
