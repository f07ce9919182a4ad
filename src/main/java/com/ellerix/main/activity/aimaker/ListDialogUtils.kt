package com.ellerix.main.activity.aimaker

import android.app.AlertDialog
import android.content.Context

/**
 * List dialogs of the editor.
 */
object ListDialogUtils {

    /** A list dialog with no entries yet; the editor builds it lazily and does not show it. */
    fun getNewsListDialog(context: Context): AlertDialog {
        return AlertDialog.Builder(context).setItems(arrayOf<CharSequence>(), null).create()
    }
}
