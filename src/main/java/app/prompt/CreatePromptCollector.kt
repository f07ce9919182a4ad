/*
 * Collects prompt-creation outcomes from a flow and maps each ScrollAnchor case to an analytics
 * event plus a reaction, either a toast or one of three caller callbacks. Every case reports the
 * same event name, with an Option value of Failed, Success or other.
 */
package app.prompt

import android.content.Context
import app.media.EventReporter
import app.res.StringRes
import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class CreatePromptCollector(
    private val context: Context,
    private val onOther: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onEmpty: () -> Unit
) : FlowCollector<ScrollAnchor> {
    override suspend fun emit(value: ScrollAnchor) {
        handlePromptState(value)
    }

    suspend fun handlePromptState(state: ScrollAnchor) {
        when (state) {
            ScrollAnchor.HiddenAnchor,
            is ScrollAnchor.TextAnchor,
            is ScrollAnchor.LabelAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "Failed")
                ToastUtils.showToast(context.getString(StringRes.prompt_create_failed))
            }

            // Unspecified and empty outcomes both report other but run different callbacks, so
            // callers can tell them apart.
            ScrollAnchor.UnspecifiedAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "other")
                onOther.invoke()
            }

            ScrollAnchor.StartAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "Success")
                onSuccess.invoke()
            }

            ScrollAnchor.EmptyAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "other")
                onEmpty.invoke()
            }

            is ScrollAnchor.IndexAnchor -> {
                // Index failures build their toast text from the index they carry, while the other
                // failures show a fixed string.
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "Failed")
                ToastUtils.showToast(getErrorMessage(state.index, context))
            }
        }
    }
}
