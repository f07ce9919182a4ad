package dialog

import android.app.AlertDialog
import android.content.Context
import com.ellerix.main.R

/**
 * Explains why the app asks for a permission before the system asks; confirming runs onConfirm
 * (which requests the permission or opens the settings), cancelling just closes.
 */
class PermissionDialog(private val context: Context, private val onConfirm: () -> Unit) {

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(R.string.permission_dialog_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
