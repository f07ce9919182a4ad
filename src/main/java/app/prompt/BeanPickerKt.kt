package app.prompt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.res.StringRes
import kotlinx.coroutines.flow.Flow
import app.sheet.ActionButton
import app.sheet.ButtonIcon
import compose.theme.ColorSlot01
import compose.theme.ColorSlot02
import compose.theme.ColorSlot03

/**
 * The BoxScope receiver is needed for align(BottomCenter), which pins the cell to the bottom of
 * the parent Box.
 */
@Composable
fun BoxScope.CreateVideoButtonCell(
    viewModel: Text2VideoViewModel,
    onHeightChange: (height: Dp) -> Unit
) {
    val density = LocalDensity.current
    // Listing ColorSlot03 twice puts the evenly spaced stops at 0, 1/3, 2/3 and 1, so the last
    // third of the gradient is solid ColorSlot03.
    val background = Brush.linearGradient(
        listOf(
            ColorSlot01,
            ColorSlot02,
            ColorSlot03,
            ColorSlot03,
        )
    )
    // This holds 0.dp until the first layout pass.
    var height by remember { mutableStateOf(0.dp) }
    val modifier = Modifier
        .background(background)
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .align(Alignment.BottomCenter)
        .onGloballyPositioned {
            // Measured height plus the vertical padding above and below
            height = with(density) { it.size.height.toDp() } + 16.dp + 16.dp
            // This runs on every placement, including changes of position only; with the 40.dp
            // button the reported height is 72.dp.
            onHeightChange(height)
        }
    Box(modifier = modifier) {
        val title = stringResource(StringRes.titleRes)
        val count by viewModel.countFlow.collectAsState()
        // Remembered so that one throttled wrapper survives recompositions caused by count
        // changes, and any timing it keeps is not reset.
        val throttledClick = remember {
            throttleClick(1000L) {
                viewModel.onClick()
            }
        }
        val countUnit = stringResource(StringRes.unitRes)
        var text = "$title (${count}$countUnit)"
        ActionButton(
            text = text,
            icon = ButtonIcon(DrawableIds.iconRes, DrawableIds.iconTintRes),
            textColor = Color.White,
            iconColor = Color.White,
            progressEnable = viewModel.isCreating,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            borderWidth = 2.dp,
            shape = RoundedCornerShape(10.dp),
            onClick = { throttledClick() },
        )
    }
}

@Composable
fun PromptEffect(
    flow: Flow<PromptEvent>,
    onErrorShow: () -> Unit,
    onToastShow: () -> Unit,
    onMessageShow: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on flow: a new flow instance cancels and restarts collection, and leaving composition
    // stops it.
    LaunchedEffect(flow) {
        flow.collect {
            // Events of any other type are dropped.
            when (it) {
                is ToastEvent -> {
                    onToastShow()
                }

                is ErrorEvent -> {
                    onErrorShow()
                }

                is MessageEvent -> {
                    onMessageShow()
                }

                else -> {}
            }
        }
    }
}
