package app.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty vertical space of the given height, between items of a Column. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** Empty vertical space of the given height. */
@Composable
fun VSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** Empty horizontal space of the given width. */
@Composable
fun HSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}
