/*
 * Shows a centered two-button dialog built from a layout inflated in the constructor, and passes
 * button clicks to a Callback. The views are looked up in onCreate, which Dialog runs on the first
 * show, so showSingleButton and setTitle work only after show; earlier calls read uninitialized
 * lateinit fields and throw. Clicks do not close the dialog. The callback must be set before any
 * click, or the non-null assertion throws.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import res.Layouts
import res.Styles
import app.res.StringRes
import app.res.ViewIds

class TwoButtonDialog(context: Context) : Dialog(context, Styles.dialogTheme), View.OnClickListener {
    val rootView: View
    lateinit var tv_title: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_ok: TextView
    lateinit var line: View

    init {
        rootView = View.inflate(context, Layouts.layoutTwoButtonDialog, null)
    }

    var callback: Callback? = null

    interface Callback {
        fun cancel()

        fun ok()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        window?.setGravity(Gravity.CENTER)
        val attributes = window?.attributes
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Writing the attributes back to the window applies the wrap-content height.
        window?.attributes = attributes

        tv_cancel = rootView.findViewById<TextView>(ViewIds.tvCancel)
        tv_ok = rootView.findViewById(ViewIds.tvOk)
        tv_title = rootView.findViewById(ViewIds.tvTitle)
        line = rootView.findViewById(ViewIds.line)
        tv_cancel.setOnClickListener(this)
        tv_ok.setOnClickListener(this)
    }

    fun showSingleButton() {
        tv_cancel.visibility = View.GONE
        tv_ok.setText(StringRes.SINGLE_BUTTON_LABEL)
        line.visibility = View.GONE
    }

    /**
     * Given a String argument, Kotlin picks this overload over Dialog's CharSequence one, so the
     * text goes to the layout's title view.
     */
    fun setTitle(title: String?) {
        tv_title.text = title
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == ViewIds.tvCancel) {
            callback!!.cancel()
        } else if (id == ViewIds.tvOk) {
            callback!!.ok()
        }
    }
}
