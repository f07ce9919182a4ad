/*
 * A base bottom-sheet dialog fragment whose subclasses supply a view binding and three init hooks.
 * onCreate builds the binding, stores it in both vb and mBinding, and casts the host activity to T
 * before the hooks run. onCreateDialog then calls setting() and applies the draggable flag and any
 * stored peek height. onCreateView returns the root that was already built, and onStart opens the
 * sheet fully. Helpers cover dimming, a custom toast and showing on an activity.
 */
package app.dialog2

import app.media.DensityUtils
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.res.LayoutIds
import app.res.StyleIds
import app.res.ViewIds
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ellerix.main.App

abstract class BaseBottomSheetDialog<T, VB : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Cast to T without a check in onCreate, and null before that.
     */
    var mActivity: T? = null
    lateinit var vb: VB
    private var mDim: Float = 0f
    lateinit var mBinding: VB
    /**
     * WRAP_CONTENT marks that no custom peek height was set, so onCreateDialog leaves the
     * behavior's own value alone.
     */
    private var peekHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var isDraggable: Boolean = false
    /**
     * Read only in onCreateDialog, so this and setHeight must be called before the dialog is
     * created.
     */
    fun setDraggable(boolean:Boolean){
        isDraggable = boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.dialogStyle)
        val viewBinding = getViewBinding()
        mBinding = viewBinding as VB
        vb = viewBinding as VB
        mActivity = requireActivity() as T
        // An exception from initView is printed and swallowed. initData and initClick are posted
        // to the root, so they run after the current message, and their failures are printed
        // and swallowed too.
        runCatching { initView() }.onFailure { it.printStackTrace() }
        vb.root.post { runCatching {
            initData()
            initClick()
        }.onFailure { it.printStackTrace() } }

    }
    /**
     * Does nothing until the dialog has a window. For an amount of exactly zero, the dim-behind
     * flag is also OR-ed into the window flags.
     */
    fun setDimAmount(dim: Number) {
        dialog?.window?.run {
            setDimAmount(dim.toFloat())
            if (dim.toFloat() == 0f){
                attributes = attributes.apply {
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                }
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before the base dialog is built, so subclasses can call setDraggable or setHeight
        // here.
        setting()
        return super.onCreateDialog(savedInstanceState).apply {
            if (this is BottomSheetDialog) {
                behavior.isDraggable = isDraggable
                if (peekHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    behavior.peekHeight = peekHeight
                }

            }
        }
    }
    fun setHeight(height: Int) {
        peekHeight = height
    }
    open fun setting() {
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreate runs before onCreateView, so vb is already initialized here.
        return vb.root
    }

    open fun toast(msg: String?) {
        activity?.runOnUiThread {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflate = inflater.inflate(LayoutIds.toastLayout, null)
            inflate.findViewById<TextView>(ViewIds.toastMessage).text = msg
            // 252 dp, converted to pixels, is the toast's offset from the top edge.
            val height = DensityUtils.dp2px(requireActivity(), 252f)
            Toast(requireActivity()).run {
                setGravity(Gravity.TOP, 0, height)
                view = inflate
                show()
            }
        }
    }
    open fun dimensionPixelOffsetRes(id:Int):Int{
        return App.instance().resources.getDimensionPixelOffset(id)
    }

    fun show(host: FragmentActivity){
        // The host's toString() is used as the fragment tag.
        show(host.supportFragmentManager,"$host")
    }
    fun hideAmount() {
        setDimAmount(0)

    }

    abstract fun initClick()

    abstract fun initData()

    abstract fun initView()



    abstract fun getViewBinding(): VB

    override fun onStart() {
        super.onStart()
        showAllDialog()
    }

   /**
    * The root's parent is the sheet container. Setting STATE_EXPANDED from onStart opens it fully
    * instead of at peek height. Nothing happens if no view exists.
    */
   fun showAllDialog() {
        val root = view
        if (root != null) {
            val parent = root.parent as View
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    fun showAllDialog2() {
        val root = view
        if (root != null) {
            val parent = root.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            // Posted so that the root has been measured, which makes the peek height the content's
            // full height.
            root.post {
                behavior.peekHeight = root.measuredHeight
            }
        }
    }
}
