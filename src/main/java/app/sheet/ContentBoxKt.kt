/*
 * Shows caller content centered in a full-width box, optionally over a cropped image, alongside a
 * loading dialog the caller switches on and off.
 */
package app.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun ContentBox(
    modifier: Modifier = Modifier,
    icon: Any? = null,
    visible: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The image is drawn before content, so content sits on top; a null icon loads nothing.
        if (icon != null) {
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        content()
    }
    // onClick reaches the dialog as its dismiss request.
    LoadingDialog(visible, onClick)
}
