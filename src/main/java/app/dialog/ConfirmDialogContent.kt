/*
 * Draws the body of a confirmation dialog: a rounded card holding a title, a message and two
 * buttons, with a header image laid over the card's top edge. The confirm button runs onConfirm
 * and then onDismissRequest, so the caller's action happens before the dialog is asked to close,
 * while the cancel button only requests dismissal. Palette colors are built from ULong slot
 * values, and text, message color and image come from resource ids.
 */
package app.dialog

import app.media.VerticalSpace
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.widget.AppButton
import compose.theme.ColorPalette

@Composable
fun ConfirmDialogBody(onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // Box stacks its children in declaration order, so the Image declared after the Column is
    // drawn on top of the card; the centered alignment applies to the card, while the Image sets
    // its own TopCenter alignment.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Top padding leaves room for the header image that overlaps the card
        Column(
            modifier = Modifier
                .padding(top = 46.dp)
                .background(Color(ColorPalette.colorSlot17.toULong()), RoundedCornerShape(22.dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card starts 46dp below the top of the Box and the 110dp-tall image starts at the
            // top, so 110 - 46 = 64dp of the image overlaps the card's upper area.
            VerticalSpace(62.dp)
            Text(
                text = stringResource(StringRes.dialog_title),
                style = TextStyle(
                    color = Color(ColorPalette.colorSlot11.toULong()),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            VerticalSpace(8.dp)
            Text(
                text = stringResource(StringRes.dialog_message),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(ColorIds.dialog_message),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
            VerticalSpace(32.dp)
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keyed on both callbacks, so the combined lambda is rebuilt whenever either one
                // changes and never calls a stale callback; onConfirm must run first, because
                // dismissal may remove this content from composition.
                val onConfirmAndDismiss = remember<()->Unit>(onConfirm, onDismissRequest) {{
                    onConfirm()
                    onDismissRequest()
                }}
                AppButton(
                    text = StringRes.confirm,
                    modifier = Modifier.size(240.dp, 42.dp),
                    backgroundColor = Color(0xFF5258F6),
                    contentColor = Color(ColorPalette.colorSlot17.toULong()),
                    shape = RoundedCornerShape(12.dp),
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    onClick = onConfirmAndDismiss
                )
                // Keyed only on onDismissRequest, since the cancel path never touches onConfirm.
                val onDismiss = remember<()->Unit>(onDismissRequest) {{
                    onDismissRequest()
                }}
                // The cancel label's text color is the same value as the confirm button's
                // background color, which ties the two buttons together visually.
                AppButton(
                    text = StringRes.cancel,
                    modifier = Modifier.size(120.dp, 42.dp),
                    backgroundColor = Color(ColorPalette.colorSlot10.toULong()),
                    contentColor = Color(ColorPalette.colorSlot17.toULong()),
                    textStyle = TextStyle(
                        color = Color(0xFF5258F6),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    onClick = onDismiss
                )
            }
            VerticalSpace(24.dp)
        }
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(DrawableIds.dialog_header),
            contentDescription = null,
            modifier = Modifier.size(160.dp, 110.dp).align(Alignment.TopCenter)
        )
    }
}
