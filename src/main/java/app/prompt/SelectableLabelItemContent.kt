/*
 * Draws one entry of a horizontal list of text labels: the label at the row's index, marked
 * selected when that index equals the view model's selectedIndex. Tapping it hands the index to
 * updateSelectedIndex, and an 11 dp gap follows the label.
 */
package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

class SelectableLabelItemContent(
    private val items: List<String>,
    private val viewModel: Text2VideoViewModel
)  {


    @Composable
    fun invoke(scopeItems: LazyItemScope, index: Int) {

        // Throws if index is outside items.
        val current = items[index]
        val isSelected = viewModel.selectedIndex == index
        selectableLabel(current, isSelected) {
            viewModel.updateSelectedIndex(index)
        }

        // Added after every label, including the last one.
        Spacer(Modifier.width(11.dp))

    }

}
