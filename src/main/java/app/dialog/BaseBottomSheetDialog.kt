/*
 * Base bottom-sheet dialog fragment whose body is a Compose tree, with the theme set in onCreate.
 * The calls run in a fixed order: onCreateDialog runs setting() and then applies hideable to the
 * sheet behavior, and onCreateView runs initData() before it stores the host activity and builds
 * the ComposeView. Content gets a callback that closes the fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.ResourceIdsD
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ComposeView

internal abstract class BaseBottomSheetDialog<T : FragmentActivity>():
    BottomSheetDialogFragment() {
    protected var baseActivity: T? = null
    /**
     * Read only in onCreateDialog, so a change made after the dialog is built does not affect that
     * dialog.
     */
    internal var hideable: Boolean = true
    
    override fun onCreate(
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceIdsD.dialogTheme)
    }
    /**
     * Runs before hideable is read in onCreateDialog, so a subclass can set hideable here.
     */
    open fun setting() = Unit
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        setting()
        return super.onCreateDialog(savedInstanceState).apply {
            if (this is BottomSheetDialog) {
                // Only a BottomSheetDialog has a sheet behavior; any other dialog type keeps its
                // own hide handling.
                this.behavior.isHideable = hideable
            }
        }
    }
    abstract fun initData()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before baseActivity is set, so on first creation initData cannot use baseActivity.
        initData()
        // Becomes null if the fragment is not attached or the cast fails.
        baseActivity = activity as? T
        return ComposeView(requireActivity()).apply {
            setContent {
                Content(dismiss = { dismiss() })
            }
        }
    }
    
    @Composable
    protected abstract fun Content(dismiss: () -> Unit)
    
    /**
     * Does nothing when the dialog has not been created yet.
     */
    fun setDimAmount(dim: Number) {
        dialog?.let {
            it.window?.apply {
                setDimAmount(dim.toFloat())
                if (dim == 0.0f) {
                    attributes.flags = attributes.flags or android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
                }
            }
        }
    }
    
    
    fun show(activity: T) {
        // The activity's toString() is used as the fragment tag.
        show(
            activity.supportFragmentManager,
            activity.toString(),
        )
    }
}
