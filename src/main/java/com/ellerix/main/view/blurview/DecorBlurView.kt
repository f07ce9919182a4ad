package com.ellerix.main.view.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A RealtimeBlurView that blurs a given view (a dialog's decor, a row's root) instead of the activity window. */
class DecorBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RealtimeBlurView(context, attrs) {

    /** Takes effect when the view is next attached. */
    fun setDialogDecorView(view: View) {
        decorView = view
    }
}
