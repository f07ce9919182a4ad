/*
 * Composes the lower prompt controls for style, image, resolution and the toolbar. They are
 * followed by a spacer whose height comes from shared mutable state owned by the caller.
 */
package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class PromptToolbarItem(
    private val viewModel: Text2VideoViewModel,
    private val spacerHeight: MutableState<Dp>,
)  {

    @Composable
    fun renderPromptToolbar(scope: LazyItemScope) {


        StylePanel(viewModel)
        ImageSelector(viewModel)
        ResolutionSelector(viewModel)
        PromptToolbar(viewModel)

        // Reading spacerHeight.value here makes this item recompose when the caller changes the
        // height.
        Spacer(Modifier.height(spacerHeight.value))

    }

}
