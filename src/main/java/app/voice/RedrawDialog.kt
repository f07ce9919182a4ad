/*
 * A dialog that lets the user edit the text-to-image prompt for one scene of a CreateVideoBean and
 * pass it back through create. initViews fills the input with the existing prompt and the label
 * with that scene's subtitle, shows the charge and wires the apply view.
 */
package app.voice

import android.content.Context
import app.audio.AiMakerConfigCache
import app.dialog2.BaseViewBindingDialog
import app.maker.getText2ImagePrompt
import app.maker.isConsistent
import app.media.EventReporter
import app.res.StringRes
import app.ui.binding.InputBinding
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class RedrawDialog(
    context: Context,
    val createVideoBean: CreateVideoBean,
    val index: Int,
    val create: (prompt: String) -> Unit
) : BaseViewBindingDialog<InputBinding>(context) {
    override fun createBinding(): InputBinding {
        return InputBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.DIALOG_WIDTH)
        binding.etInput.setText(createVideoBean.getText2ImagePrompt(index).toString())
        // getOrNull keeps an index past the subtitles list, or a null list, from throwing; the
        // label then shows only the prefix.
        binding.tvPrompt.text = getStringById(StringRes.PROMPT_PREFIX) + (createVideoBean.subtitles?.getOrNull(index) ?: "")
        // Consistent characters show a fixed 10, the configured value otherwise (what AiMakerActivity.createImage charges).
        val count = if (createVideoBean.isConsistent()) 10 else AiMakerConfigCache.getText2ImagePrice()
        binding.tvApply.text = ("<b>${getStringById(StringRes.COUNT_LABEL)}</b> ($count ${getStringById(StringRes.UNIT_LABEL)})").toSpanned()
        binding.tvApply.setClick {
            EventReporter.reportWithValue("Video_Creation_Picture_Redraw","Option","OK")
            val prompt = binding.etInput.text.toString()
            // Nothing here dismisses the dialog after create runs.
            create(prompt)
        }
    }

}
