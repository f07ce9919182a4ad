package app.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.StringRes
import widget.VerticalSpacer

// Duration section: a title and a horizontal row of the model's durations.
// Renders nothing when the model, its durations, or the duration option is missing.
@Composable
fun StylePanel(vm: Text2VideoViewModel) {
    val model = vm.modelBean
    // The null check on durations lets it be passed below as a non-null List.
    if (model != null && model.durations != null && model.enableDurations()) {
        // The spacer sits inside the condition, so a hidden section leaves no gap.
        VerticalSpacer(16.dp)

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(StringRes.duration),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.`ۥۣ۟`(),
                    lineHeight = 14.sp
                )
            )

            VerticalSpacer(8.dp)

            LazyRow(modifier = Modifier.fillMaxWidth()) {
                buildDurationItems(model.durations, vm, this)
            }
        }
    }
}

/**
 * Adds one item per duration, keyed by the duration string.
 */
private fun buildDurationItems(
    durations: List<String>,
    vm: Text2VideoViewModel,
    scope: LazyListScope
) {
    // Keys must be unique within the row, and Compose throws on a repeated key, so two equal
    // duration strings in the list would crash the row.
    scope.itemsIndexed(
        items = durations,
        key = { _, item -> item },
    ) { _, dur ->
        val selected = vm.duration == dur
        // Only items whose string equals the current duration get SemiBold. If none match, every
        // item is Normal.
        Text(
            text = dur,
            fontWeight = if (selected) {
                FontWeight.SemiBold
            } else {
                FontWeight.Normal
            }
        )
    }
}

// Size section: a title and a horizontal row of the model's sizes.
// Renders nothing when the model, its sizes, or the size option is missing.
@Composable
fun SizePanel(vm: Text2VideoViewModel) {
    val model = vm.modelBean
    if (model != null && model.size != null && model.enableSize()) {
        VerticalSpacer(16.dp)

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(StringRes.size),
                style = TextStyle(
                    color = Color(0xFF020F20),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.`ۥۣ۟`(),
                    lineHeight = 24.sp
                )
            )

            VerticalSpacer(8.dp)

            LazyRow(modifier = Modifier.fillMaxWidth()) {
                buildSizeItems(model.size, vm, this)
            }
        }
    }
}

/**
 * Adds one item per size, keyed by the size string.
 */
private fun buildSizeItems(
    sizes: List<String>,
    vm: Text2VideoViewModel,
    scope: LazyListScope
) {
    // Keys must be unique within the row, and Compose throws on a repeated key, so two equal size
    // strings in the list would crash the row.
    scope.itemsIndexed(
        items = sizes,
        key = { _, item -> item },
    ) { _, size ->
        val selected = vm.size == size
        Text(
            text = size,
            fontWeight = if (selected) {
                FontWeight.SemiBold
            } else {
                FontWeight.Normal
            }
        )
    }
}
