/*
 * Wraps the Material 3 slider with a round shadowed thumb and a flat track, passing value,
 * callbacks and interaction source straight through. The caller owns the value: drags are reported
 * through onValueChange, and the slider shows only the value it is given.
 */
package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * height sizes the whole slider through its modifier, while trackHeight and thumbSize size only
 * the drawn track and thumb. When no interactionSource is passed, the remembered one keeps press
 * and drag state across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun Slider(
  value: Float,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: (() -> Unit)? = null,
  height: Dp = 6.dp,
  trackHeight: Dp = 12.dp,
  thumbSize: Dp = 12.dp,
  thumbColor: Color = Color.White,
  modifier: Modifier = Modifier,
  activeTrackColor: Color = Color(0xFF9568F7),
  inactiveTrackColor: Color = Color(0x33FFFFFF),
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
  // One colors object feeds both the track and the thumb background. Colors not set here come from
  // SliderDefaults.
  val colors = SliderDefaults.colors(
    thumbColor = thumbColor,
    activeTrackColor = activeTrackColor,
    inactiveTrackColor = inactiveTrackColor
  )
  // Called by full name because, in this package, an unqualified Slider resolves to this function.
  androidx.compose.material3.Slider(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.height(height),
    onValueChangeFinished = onValueChangeFinished,
    interactionSource = interactionSource,
    thumb = {
      // Round thumb with a light shadow, centered in the slider's height
      Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        // shadow comes before clip, so the clip does not cut off the shadow drawn outside the
        // circle.
        Box(
          modifier = Modifier
            .shadow(2.dp, CircleShape)
            .size(thumbSize)
            .clip(CircleShape)
            .background(colors.thumbColor)
        )
      }
    },
    track = {
      // Track without stop indicator and without a gap around the thumb
      SliderDefaults.Track(
        sliderState = it,
        modifier = Modifier.height(trackHeight),
        colors = colors,
        drawStopIndicator = { },
        thumbTrackGapSize = 0.dp
      )
    }
  )
}
