/*
 * Lets the user rename an export and then export it as a video or an image, reporting each choice
 * as an analytics event. Both export buttons mark the dialog as submitted. They pass a video flag,
 * the current name and a dismiss callback to submitFunction, which decides when the dialog closes.
 * Any dismissal without a prior submit reports the option as Other.
 */
package app.dialog2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import app.media.EventReporter
import app.res.StringRes
import app.ui.binding.EditFieldRowBinding
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.toSpanned
import resources.ResourceIds

/**
 * 导出弹框：重命名后导出视频或图片
 */
class ExportDialog(
    context: Context,
    private val showImageButton: Boolean,
    private val createVideoInfo: CreateVideoBean,
    private val submitFunction: (Boolean, String, () -> Unit) -> Unit,
) : BaseViewBindingDialog<EditFieldRowBinding>(context) {

    /**
     * Set by either export button so that dismiss skips the Other event. It is never reset, so a
     * dismiss after any submit reports nothing.
     */
    private var submitted = false
    override fun dismiss() {
        if (!submitted) {
            EventReporter.reportWithValue("Video_Creation_Export","Option","Other")
        }
        super.dismiss()
    }

    override fun initViews() {
        binding.btnExportVideo.setOnClickListener {
            submitted = true
            // Only the video path writes the edited name back into createVideoInfo. The image path
            // only passes it to submitFunction.
            createVideoInfo.alias = binding.etRename.text.toString()
            EventReporter.reportWithValue("Video_Creation_Export","Option","Video")
            submitFunction(true, binding.etRename.text.toString()) { dismiss() }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        window?.setLayout(dimensionPixelOffset(ResourceIds.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.etRename.setText(createVideoInfo.fileName)
        binding.etRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // An empty name disables video export, but the image button stays enabled.
                binding.btnExportVideo.isEnabled = editable.isNotEmpty()
            }
        })

        binding.btnExportImage.setClick {
            submitted = true
            EventReporter.reportWithValue("Video_Creation_Export","Option","Image")
            submitFunction(false, binding.etRename.text.toString()) { dismiss() }
        }
        binding.btnExportImage.setVisible(showImageButton)
        binding.btnExportVideo.text = ("<b>" + context.getString(StringRes.exportVideo) + "</b> ").toSpanned()



    }

    override fun createBinding() = EditFieldRowBinding.inflate(layoutInflater)

}
