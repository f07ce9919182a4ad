/*
 * Renders one duration chip per lazy list index, followed by a 14dp gap. The chip is selected when
 * its index equals the view model's selected duration index.
 */
package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class IndexedItemContent2(
    private val items: List<String>,
    private val viewModel: Text2VideoViewModel
)  {

    @Composable
    fun invoke(scopeItems: LazyItemScope, index: Int) {

        // Throws if index falls outside items, so the lazy list must be sized from this same list.
        val current = items[index]
        val isSelected = viewModel.selectedDurationIndex == index

        // A click hands this index to UpdateDurationIndexAction, which stores it in the view
        // model.
        selectableChip(
            label = current,
            isSelected = isSelected,
            onClick = UpdateDurationIndexAction(viewModel, index)
        )
        Spacer(Modifier.width(14.dp))

    }
}
