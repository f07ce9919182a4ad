/*
 * Renders a fixed-width tappable button, a small icon and a one-line bold label on a rounded
 * background, centered inside an ActionContainer. Taps on the button run onClick, while
 * onDismissRequest goes only to the container.
 */
package app.ui.action

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.res.StringRes
import app.sheet.Container as ActionContainer
import app.sheet.HorizontalSpacer
import app.ui.modifier.clickableAction
import compose.theme.ColorPalette

/**
 * The caller's modifier goes to the container, not the Row, so it shapes the outer wrapper; only
 * onClick must be given.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier, onDismissRequest: () -> Unit = {}, onClick: () -> Unit
) {
    // The button never calls onDismissRequest itself; it only hands it on to ActionContainer.
    ActionContainer(modifier, Alignment.Center, onDismissRequest = onDismissRequest) {

        // The 12dp outer padding sits outside the rounded background and click area. The width
        // comes before the inner 8dp padding, so the 98dp includes it and leaves 82dp for content.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(ColorPalette.colorSlot01.toULong()), RoundedCornerShape(10.dp))
                .clickableAction { onClick() }
                .width(98.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription marks the icon as decorative; the label carries the
            // meaning.
            Image(
                painter = painterResource(DrawableIds.icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            HorizontalSpacer(4.dp)

            // Of the 82dp, the 20dp icon and 4dp spacer leave the label 58dp, so longer text is
            // cut to one line with an ellipsis.
            Text(
                text = stringResource(StringRes.label),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color(ColorPalette.getColorSlot11().toULong()),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

    }
}
