/*
 * Shows content in a popup anchored to a Box laid out with the given modifier. The popup is placed
 * by alignment and a dp offset. The same dismiss callback is passed to the popup and to the back
 * handler, which is turned off when that callback is null.
 */
package app.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

@Composable
fun Container(
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.TopStart,
  offset: DpOffset = DpOffset(0.dp, 0.dp),
  onDismissRequest: (() -> Unit)? = null,
  options: PopupProperties = PopupProperties(),
  content: @Composable () -> Unit
) {
  // A back press dismisses the popup the same way as an outside click.
  BackHandler(enabled = onDismissRequest != null) { onDismissRequest?.invoke() }
  Box(modifier = modifier) {
    // Popup takes its offset in whole pixels, so each dp component is converted with the current
    // density and rounded; at density 2.0, an x of 10.5.dp becomes 21 px.
    val density = LocalDensity.current
    Popup(
      alignment = alignment,
      offset = with(density) { IntOffset(offset.x.toPx().roundToInt(), offset.y.toPx().roundToInt()) },
      onDismissRequest = onDismissRequest,
      properties = options,
      content = content
    )
  }
}
