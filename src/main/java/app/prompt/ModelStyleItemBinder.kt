/*
 * Draws the style entry at one index of the style list. ModelStyleItem is shown as selected when
 * the view model's selectedStyleIndex equals that index, and clicking it runs a ClearIndexAction
 * built for the same index. An 8 dp gap follows each entry.
 */
package app.prompt

import app.media.VerticalSpace
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.binder.ItemBinder
import com.ellerix.main.bean.ModelStyleBean

class ModelStyleItemBinder(
    private val models: List<ModelStyleBean>,
    private val state: VideoCreateViewModel
) : ItemBinder {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index must lie within models, otherwise this lookup throws.
        val model = models[index]

        ModelStyleItem(
            model = model,
            selected = state.selectedStyleIndex == index,
            onClick = ClearIndexAction(state,index)
        )

        VerticalSpace(8.dp)
    }
}
