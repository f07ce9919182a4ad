package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog

@Composable
fun ConfirmDialog(show: Boolean, onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // When show is false nothing is composed, so both dialogs leave composition and close.
    if (!show) {
        return
    }
    val onDismiss = remember<()->Unit>(onDismissRequest) {{
        onDismissRequest()
    }}
    Dialog(onDismiss) {
        // Both dialog layers report dismissal through the same onDismissRequest.
        val onInnerDismiss = remember<()->Unit>(onDismissRequest) {{
            onDismissRequest()
        }}
        // The content is shown in a second dialog stacked on top of the first one
        Dialog(onInnerDismiss) {
            ConfirmDialogBody(onConfirm, onDismissRequest)
        }
    }
}
