package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog

@Composable
fun ConfirmDialog(show: Boolean, onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // When show is false nothing is composed, so the dialog leaves composition and closes.
    if (!show) {
        return
    }
    val onDismiss = remember<()->Unit>(onDismissRequest) {{
        onDismissRequest()
    }}
    Dialog(onDismiss) {
        ConfirmDialogBody(onConfirm, onDismissRequest)
    }
}
