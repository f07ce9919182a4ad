/*
 * Hides the soft keyboard for the window holding the given EditText, passing no extra hide flags.
 */
package app.imageloader

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun hideKeyboard(context: Context, editText: EditText) {
    val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    (systemService as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
}
