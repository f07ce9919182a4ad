/*
 * Draws one lazy item that holds the whole video-creation form: the model picker bar, the button
 * row, the title, the prompt field, and the resolution and action rows, separated by fixed
 * spacers. The composable itself only wires callbacks. The logic sits in companion functions that
 * take every dependency as a parameter, and each lambda forwards the binder's constructor fields
 * to them. Two separate launchers let the start image and the end image be picked independently.
 */
package app.prompt

import app.media.VerticalSpace
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.ellerix.main.bean.ModelBean
import app.res.StringRes
import app.util.ToastUtils
import app.binder.BindingInflater

class ModelItemBinder(
    private val state: VideoCreateViewModel,
    private val models: State<List<ModelBean>>,
    private val startPickImageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val context: Context,
    private val endPickImageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : BindingInflater {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // -- Header
        VerticalSpace(16.dp)
        // currentModel() can be null, and the top bar receives it as is; clearing is routed
        // through onClearModels.
        ModelPickerTopBar(onClear = { onClearModels(state, models) }, state.currentModel())
        VerticalSpace(16.dp)
        ButtonsRow(
            state,
            onStartPickImage = { onStartPickImage(startPickImageLauncher, context) },
            onEndPickImage = { onEndPickImage(endPickImageLauncher, context) },
            onClear = { onClearPrompt(state) })

        VerticalSpace(8.dp)
        TitleRow()
        // -- Prompts
        VerticalSpace(16.dp)
        PromptField(
            state,
            onChange = { text ->
                onPromptChanged(state, text)
            }, onReset = {
                onPromptReset(state)
            })
        ResolutionRow(state)

        ActionRow(state)

    }

    companion object {
        fun onClearModels(
            state: VideoCreateViewModel,
            models: State<List<ModelBean>>
        ) {
            // If modelsOf yields an empty list, the call does nothing. Otherwise it only asks the
            // view model to show the picker and removes nothing itself.
            if (modelsOf(models).isEmpty()) return
            state.setShowPicker(true)
        }

        fun onStartPickImage(
            startPickImageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
            context: Context
        ) {
            // launch can throw, for example when no activity handles the picker request. Any
            // exception becomes a failure toast instead of escaping the click handler.
            try {
                startPickImageLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } catch (e: Exception) {
                ToastUtils.showToast(context.getString(StringRes.pick_image_failed))
            }
        }

        fun onEndPickImage(
            endPickImageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
            context: Context
        ) {
            // Same as onStartPickImage, but the request goes through the end-image launcher, so
            // the result reaches that launcher's own callback.
            try {
                endPickImageLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } catch (e: Exception) {
                ToastUtils.showToast(context.getString(StringRes.pick_image_failed))
            }
        }

        fun onClearPrompt(state: VideoCreateViewModel) {
            state.clearInput()
        }

        fun onPromptChanged(state: VideoCreateViewModel, text: String) {
            // The limit is the current model's modelPromptSizeLimit, or 2000 when that expression
            // is null, and the comparison is inclusive. With a limit of 500, a 500-character edit
            // is stored and a 501-character paste is ignored, so the previous prompt stays
            // unchanged.
            if (text.length <= (state.currentModel()?.modelPromptSizeLimit ?: 2000)) {
                state.setPrompt(text)
            }
        }

        fun onPromptReset(state: VideoCreateViewModel) {
            state.setPrompt("")
        }
    }
}
