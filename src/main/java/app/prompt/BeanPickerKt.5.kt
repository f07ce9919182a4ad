package app.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.res.ColorIds
import app.res.StringRes
import app.ui.VerticalSpacer
import app.unit.ssp
import app.unit.sw
import kotlin.math.roundToInt

// Rounds the relevance to one decimal place before storing it.
private fun updateRelevance(viewModel: Text2VideoViewModel, value: Float) {
    // Keeps one decimal place: 0.46 becomes 4.6, rounds to 5, and is stored as 0.5.
    viewModel.relevance = (value * 10).roundToInt() / 10f
}

@Composable
fun ResolutionPanel(viewModel: Text2VideoViewModel) {
    // If there is no bean, resolution is disabled, or the list is null, nothing is drawn, not even
    // the spacer.
    val bean = viewModel.modelBean ?: return
    if (!bean.enableResolution()) return
    val resolution = bean.resolution ?: return
    val color = colorResource(ColorIds.resolutionColor)
    VerticalSpacer(16.sw)
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(StringRes.Q1),
            style = TextStyle(
                color = color,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.ssp
            )
        )
        VerticalSpacer(8.sw)
        // Resolution strings must be distinct, because LazyRow throws when two items share a key.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            content = {
                // Each resolution string is its own item key.
                itemsIndexed(resolution, key = { _, item -> item }) { index, item ->
                    some(index, item, viewModel)
                }
            }
        )
    }
}
