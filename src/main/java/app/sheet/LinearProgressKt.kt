/*
 * Draws a Material 3 linear progress bar whose height equals strokeWidth.
 */
package app.sheet

import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LinearProgress(
  progress: Float,
  strokeWidth: Dp = 6.dp,
  modifier: Modifier = Modifier,
  color: Color = Color(0xFF9568F7),
  trackColor: Color = Color(0x33FFFFFF),
  strokeCap: StrokeCap = StrokeCap.Round
) {
  // The indicator takes progress as a lambda, and reading it through this state gives the lambda
  // the latest value after each recomposition.
  val currentProgress by rememberUpdatedState(progress)
  // gapSize is the negated stroke width, and the empty drawStopIndicator lambda means no stop
  // indicator is drawn.
  LinearProgressIndicator(
    progress = { currentProgress },
    modifier = modifier.height(strokeWidth),
    color = color,
    trackColor = trackColor,
    strokeCap = strokeCap,
    gapSize = -strokeWidth,
    drawStopIndicator = {}
  )
}
