/*
 * Builds the footer lazy item from the same view model. It draws four rows in a fixed order and
 * then a spacer whose height footerSpacing derives from the Dp state.
 */
package app.prompt

import app.media.VerticalSpace
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.binder.BindingInflater

class ModelFooterBinder(
    private val state: VideoCreateViewModel,
    private val models: MutableState<Dp>
) : BindingInflater {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        DividerRow(state)
        ModelRow(state)
        SectionRow(state)
        FooterRow(state)
        // The footer height is read from the MutableState here, at composition, rather than stored
        // in the binder.
        VerticalSpace(footerSpacing(models))
    }
}
