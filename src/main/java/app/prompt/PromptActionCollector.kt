/*
 * Collects ScrollAnchor values from a flow and handles each one in emit. Every anchor first
 * reports a Clips_Prompt_Create_Process event whose Option value is Failed, Success or other.
 * Failed anchors then show a toast. The start anchor runs onSuccess, and the unspecified and empty
 * anchors run their own callbacks.
 */
package app.prompt

import android.content.Context
import app.media.EventReporter
import app.res.StringRes
import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class PromptActionCollector(
    val context: Context,
    val onUnspecified: () -> Unit,
    val onSuccess: () -> Unit,
    val onEmpty: () -> Unit
) : FlowCollector<ScrollAnchor> {
    override suspend fun emit(value: ScrollAnchor) {
        handlePromptOption(value)
    }

    suspend fun handlePromptOption(prompt: ScrollAnchor) {
        when (prompt) {
            // Hidden, text and label anchors are all treated as failures and share one fixed
            // failure message.
            ScrollAnchor.HiddenAnchor,
            is ScrollAnchor.TextAnchor,
            is ScrollAnchor.LabelAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "Failed")
                ToastUtils.showToast(context.getString(StringRes.promptCreateFailed))
            }

            // Unspecified and empty anchors both report "other" but call different callbacks.
            ScrollAnchor.UnspecifiedAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "other")
                onUnspecified()
            }

            ScrollAnchor.StartAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "Success")
                onSuccess()
            }

            ScrollAnchor.EmptyAnchor -> {
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "other")
                onEmpty()
            }

            is ScrollAnchor.IndexAnchor -> {
                // Index anchors also count as failures, but their toast text comes from
                // getErrorMessage for the anchor's index.
                EventReporter.reportWithValue("Clips_Prompt_Create_Process", "Option", "Failed")
                ToastUtils.showToast(
                    getErrorMessage(
                        prompt.index,
                        context
                    )
                )
            }
        }
    }
}
