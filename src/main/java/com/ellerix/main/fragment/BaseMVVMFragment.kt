/*
 * Base fragment that builds its view through subclass hooks and adds shared UI helpers.
 * onCreateView calls setRootLayout, initViewModel and initView in that order, keeping the view
 * model in mViewModel. When isImmersive is true, onShowFragment (reached from onResume or from
 * being unhidden) moves fitsSystemWindows toward the toolbar, and onDestroyView moves it back. One
 * lazily created loading dialog is shared by showLoading, showCanNotCancelLoading and hideLoading,
 * and showing it is skipped while offline.
 */
package com.ellerix.main.fragment

import app.media.DensityUtils
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ellerix.main.activity.BaseActivity
import app.dialog2.TwoButtonDialog
import app.res.ResourceIdsA
import app.res.ViewIds
import app.media.LoadingDialogUtils

abstract class BaseMVVMFragment<T> : Fragment() {

    /**
     * Created on first show or hide; requireContext means the fragment must be attached by then.
     */
    private val mLoadingDialog: Dialog by lazy { LoadingDialogUtils.createLoadingDialog(requireContext()) }
    var isImmersive = true
        private set
    var mViewModel: ViewModel? = null

    /**
     * Depth-first search that returns the ViewGroup directly holding an android.widget.Toolbar,
     * not the Toolbar itself, or null when none is found; only ViewGroup children are searched.
     */
    private fun getToolbar(rootView: ViewGroup): View? {
        var toolbar: View? = null
        for (i in 0 until rootView.childCount) {
            val childAt = rootView.getChildAt(i)
            if (childAt is ViewGroup) {
                toolbar = if (childAt is Toolbar) {
                    rootView
                } else {
                    getToolbar(childAt)
                }
            }
            if (toolbar != null) {
                return toolbar
            }
        }
        return toolbar
    }

    // Returns true when there is no active network
    open fun isOffline(): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline, which makes showLoading and
        // showCanNotCancelLoading do nothing.
        return connectivityManager.activeNetworkInfo == null
    }

    abstract fun initViewModel(): ViewModel?

    open fun getStatusBarHeight(): Int {
        var result = 0
        // Reads the framework status bar dimension; the result stays 0 when the id is not found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    open fun hideLoading() {
        // requireActivity throws when the fragment is detached; the catch turns that into a logged
        // no-op.
        try {
            requireActivity().runOnUiThread {
                if (mLoadingDialog.isShowing)
                    mLoadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    inline fun <reified VB: ViewBinding> Fragment.inflate() =
        lazy {
            // Calls the binding class's static inflate(LayoutInflater) by reflection, on first
            // access of the lazy value.
            VB::class.java.getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater) as VB
        }

    inline fun <reified VB: ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB =
        VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB

    abstract fun initView()

    fun immersiveStatusBar(view: View?, isImmersive: Boolean) {
        try {
            (view as? ViewGroup)?.apply {

                val toolbar = getToolbar(this)
                // Without a toolbar the root takes the window insets itself; with one, the root
                // gives them up and the toolbar's parent takes them instead.
                if (toolbar == null) {
                    fitsSystemWindows = isImmersive
                } else {
                    fitsSystemWindows = !isImmersive
                    toolbar.fitsSystemWindows = isImmersive
                }

                if (requireActivity() is BaseActivity<*>) {
                    val baseActivity = (requireActivity() as BaseActivity<*>)
                    // Called with false whatever isImmersive is.
                    baseActivity.setImmersiveMode(false)
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    abstract fun setRootLayout(): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView runs after the root view and mViewModel exist; the inflater and container
        // arguments are unused.
        val view = setRootLayout()
        mViewModel = initViewModel()
        initView()
        return view
    }

    override fun onDestroyView() {
        if (isImmersive) {
            // Restores the non-immersive fitsSystemWindows setting before the view is torn down.
            immersiveStatusBar(view, false)
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onShowFragment()
        } else {
            onDismissFragment()
        }
    }

    fun setIsImmersive(isImmersive: Boolean) {
        this.isImmersive = isImmersive
    }

    override fun onResume() {
        super.onResume()
        // With onHiddenChanged, this makes onShowFragment run on every resume and every unhide, so
        // it may run several times while visible.
        if (!isHidden) {
            onShowFragment()
        }
    }

    open fun onShowFragment() {
        if (isImmersive) {
            immersiveStatusBar(view, true)
        }
    }

    open fun onDismissFragment() {}

    fun <T : Activity> refActivity(): T? {
        val activity = activity
        return if (activity != null) {
            // The cast is unchecked because of erasure, so a wrong T only fails where the caller
            // uses the result.
            activity as T?
        } else null
    }

    fun showCanNotCancelLoading() {
        // Unlike showLoading, exceptions here are not caught.
        if (isOffline()) {
            return
        }
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    open fun showDialog(ex: String): TwoButtonDialog {
        return showDialog(ex, null)
    }

    open fun showLoading() {
        try {
            if (!isOffline()) {
                if (!mLoadingDialog.isShowing)
                    mLoadingDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    open fun toast(msg: String) {
        // Nothing is shown when the fragment has no activity.
        activity?.runOnUiThread {
            val inflater: LayoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(ResourceIdsA.toastLayout, null)
            val text: TextView = layout.findViewById<View?>(ViewIds.toastMessage) as TextView
            text.text = msg
            // The toast sits 252 dp below the top of the screen, converted to pixels for
            // setGravity.
            val y = DensityUtils.dp2px(requireActivity(), 252f)
            val toast = Toast(requireActivity())
            toast.setGravity(Gravity.TOP, 0, y)
            toast.view = layout
            toast.show()
        }
    }

    open fun showDialog(ex: String, listener: TwoButtonDialog.Callback?): TwoButtonDialog {
        val dialog = TwoButtonDialog(requireContext())
        // Cancel only forwards to the listener; ok dismisses the dialog first and then forwards.
        dialog.callback = object : TwoButtonDialog.Callback {
            override fun cancel() {
                listener?.cancel()
            }

            override fun ok() {
                dialog.dismiss()
                listener?.ok()
            }
        }
        dialog.show()
        dialog.showSingleButton()
        dialog.setTitle(ex)
        return dialog
    }
}
