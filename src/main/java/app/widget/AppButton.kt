/*
 * Wraps the Material3 Button for the app. It resolves the string resource id in text to a Text
 * drawn in textStyle, and maps backgroundColor and contentColor onto the button's container and
 * content colors. The default RoundedCornerShape(50) rounds each corner by 50 percent, which gives
 * a pill shape.
 */
package app.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** A filled button showing the string resource [text] in [textStyle]. */
@Composable
fun AppButton(
    text: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    shape: Shape = RoundedCornerShape(50),
    textStyle: TextStyle = TextStyle.Default,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor)
    ) {
        // text must be a valid string resource id, or resolving it throws.
        Text(text = stringResource(text), style = textStyle)
    }
}
