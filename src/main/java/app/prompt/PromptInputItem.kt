/*
 * Composes the prompt section of a lazy list from a model picker, a prompt field, and model and
 * duration selectors, with 16dp spacers between them. Every edit goes straight into the view
 * model.
 */
package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PromptInputItem(
    private val viewModel: Text2VideoViewModel,
    private val models: State<List<String>>,
)  {


    @Composable
    fun renderPromptInput(scope: LazyItemScope) {


        Spacer(Modifier.height(16.dp))
        ModelPicker(
            onClick = {
                if (models.value.isNotEmpty()) {
                    viewModel.setExpanded(true)
                }
            },
            currentModel = viewModel.currentModel()
        )
        Spacer(Modifier.height(16.dp))
        PromptInput(
            viewModel = viewModel,
            onPromptChange = { v ->
                if (v.length <= (viewModel.currentModel()?.modelPromptSizeLimit ?: 2000)) {
                    viewModel.setPrompt(v)
                }

            },
            onClear = {
                viewModel.setPrompt("")

            },
            onReset = {
                viewModel.reset()
            }
        )

        ModelSelector(viewModel)
        DurationSelector(viewModel)

    }
}
