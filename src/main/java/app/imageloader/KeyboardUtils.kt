package app.imageloader

import android.content.Context
import android.widget.EditText

object KeyboardUtils {
    /** Hides the soft keyboard shown for [editText] (see hideKeyboard). */
    fun hideSoftInput(context: Context, editText: EditText) = hideKeyboard(context, editText)
}
