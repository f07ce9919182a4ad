/*
 * Draws the string entry at one index of the list. It is marked selected when the view model's
 * selectedIndex equals that index, and a click calls SelectModelAction, which passes the index to
 * state.selectModel. A 14 dp gap follows each entry.
 */
package app.prompt

import app.media.VerticalSpace
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.binder.ItemBinder

class StringItemBinder(
    private val models: List<String>,
    private val state: VideoCreateViewModel
) : ItemBinder {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val model = models[index]

        StringItem(
            model = model,
            selected = state.selectedIndex == index,
            onClick = SelectModelAction(state,index)
        )

        VerticalSpace(14.dp)
    }
}
