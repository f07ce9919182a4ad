/*
 * Shows a modal confirmation dialog only while visible is true, with a message, a confirm button
 * and a cancel button on a rounded card. A decorative image sits over the card's top edge. Confirm
 * calls onConfirm and then onDismissRequest, while cancel and any dialog-level dismissal call only
 * onDismissRequest. The caller has to set visible to false in onDismissRequest, or the dialog
 * stays on screen.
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
import androidx.compose.material.Text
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
import androidx.compose.ui.window.Dialog
import com.ellerix.main.R
import app.sheet.AppButton
import compose.theme.CancelButtonColor
import compose.theme.SurfaceColor

@Composable
fun ConfirmDialog(
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Returning before Dialog is composed is what removes the dialog window, so hiding it depends
    // entirely on the caller flipping visible.
    if (!visible) return

    // The wrapper lambda is remembered with onDismissRequest as its key, so Dialog gets the same
    // instance across recompositions until the caller passes a different callback. Dialog calls it
    // on a back press or a tap outside the card.
    val customOnDismissRequest = remember(onDismissRequest) { { onDismissRequest() } }

    Dialog(onDismissRequest = customOnDismissRequest) {
        // The single dialog window holds the visible content
        run {
            // The Box stacks its children in order, so the Image declared after the Column is
            // drawn on top of the card.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The 42.dp top padding moves the card down inside the Box, leaving the image's
                // upper part above the card.
                Column(
                    modifier = Modifier
                        .padding(top = 42.dp)
                        .background(SurfaceColor, RoundedCornerShape(22.dp))
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image spans 0 to 100.dp of the Box and the card starts at 42.dp, so
                    // 58.dp of the image lies over the card. This 56.dp spacer puts the message at
                    // 98.dp.
                    VerticalSpace(56.dp)
                    Text(
                        text = stringResource(R.string.confirm_dialog_message),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        style = TextStyle(
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            color = colorResource(R.color.dialog_text)
                        )
                    )
                    VerticalSpace(32.dp)
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // onConfirm runs before onDismissRequest, so the confirm action sees the
                        // dialog still visible. If onConfirm throws, the dismissal is skipped.
                        AppButton(
                            textRes = R.string.confirm,
                            modifier = Modifier.size(240.dp, 42.dp),
                            textStyle = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            ),
                            shape = RoundedCornerShape(12.dp),
                            contentColor = SurfaceColor,
                            backgroundColor = Color(0xFF5258F6),
                            onClick = {
                                onConfirm()
                                onDismissRequest()
                            }
                        )
                        // Cancel never calls onConfirm, so its only effect is whatever
                        // onDismissRequest does.
                        AppButton(
                            textRes = R.string.cancel,
                            modifier = Modifier.size(120.dp, 42.dp),
                            textStyle = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFF5258F6)
                            ),
                            contentColor = SurfaceColor,
                            backgroundColor = CancelButtonColor,
                            onClick = { onDismissRequest() }
                        )
                    }
                    VerticalSpace(24.dp)
                }
                // With a null contentDescription, accessibility services skip the image. TopCenter
                // alignment pins it to the Box's top edge, above the card's padded start.
                Image(
                    painter = painterResource(R.drawable.confirm_dialog_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(128.dp, 100.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}
