package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full-screen page: its content stacked in a Box over the page background. */
@Composable
fun ANPage(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(0xFFF3F4F9),
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier.fillMaxSize().background(backgroundColor), content = content)
}
