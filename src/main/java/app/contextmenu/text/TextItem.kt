package app.contextmenu.text

import androidx.compose.runtime.Composable

// Composable label lambda that resolves the item's text when composed.
fun TextItem(label: TextLabelSource): @Composable () -> String = {
    label.resolveText()
}
