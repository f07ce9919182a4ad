package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [onClick] when the element is clicked. */
fun Modifier.clickableAction(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
