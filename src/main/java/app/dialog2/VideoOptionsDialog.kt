/*
 * Bottom-anchored, full-width dialog of actions for one saved project, with the item's position
 * passed through for deletion. Which rows show depends on projectType, and every row forwards the
 * CreateVideoInfo to OptionsListener. Delete, edit and preview dismiss before calling the
 * listener. Location and share instead pass dismiss as onDone, so the listener decides when the
 * dialog closes.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.media.Logger
import app.res.ResourceIdsD
import app.res.StringRes
import app.ui.binding.DashboardBinding
import app.media.DateUtils
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import java.io.File

class VideoOptionsDialog(
    context: Context,
    private val createVideoInfo: CreateVideoInfo,
    private val position: Int,
    private val listener: OptionsListener
) : BaseViewBindingDialog<DashboardBinding>(context, ResourceIdsD.DIALOG_THEME) {

    override fun initViews() {
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.apply { height = WindowManager.LayoutParams.WRAP_CONTENT }
            attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
        }

        val title: String = context.getString(StringRes.DIALOG_TITLE)
        binding.run {
            tvTitle.text = title
            // startTime is formatted as a four-digit year, dot-separated month and day, then
            // 24-hour time. A leading space is added before it is shown.
            val create_time: String = DateUtils.format(createVideoInfo.startTime, "yyyy.MM.dd HH:mm")
            tvTime.text = " " + create_time
            btnDelete.setOnClickListener{
                dismiss()
                // The dialog closes first. The position is passed on unchanged from the
                // constructor.
                listener.deleteFile(createVideoInfo, position)
            }
            layLocation.setOnClickListener {
                // Only SAVE_VIDEO items tell the user that the file is gone, and only when the
                // context is a BaseActivity. For other types a missing file makes the tap do
                // nothing.
                if (createVideoInfo.projectType == ProjectType.SAVE_VIDEO) {
                    // A missing path falls back to the text "null", which is never an existing file
                    val path: String = createVideoInfo.outPath ?: "null"
                    if (File(Logger.fixPath(path)).exists()) {
                        // The dialog stays open until the listener calls the onDone it was given.
                        listener.showLocation(createVideoInfo) { dismiss() }
                    } else if (context is BaseActivity<*> ) {
                        (context as BaseActivity<*>).showMessage("local file deleted\uff01")
                    }

                } else {
                    val path: String = createVideoInfo.outPath ?: "null"
                    if (File(Logger.fixPath(path)).exists())
                        listener.showLocation(createVideoInfo) { dismiss() }
                }

            }
            layShare.setOnClickListener{
                if (createVideoInfo.projectType == ProjectType.SAVE_VIDEO) {
                    // As with location, a missing file produces a message only for SAVE_VIDEO
                    // items and only when the context is a BaseActivity.
                    if (File(createVideoInfo.outPath).exists())
                        listener.share(createVideoInfo) { dismiss() }
                    else if (context is BaseActivity<*> ) {
                        (context as BaseActivity<*>).showMessage("local file deleted\uff01")
                    }

                } else {
                    if (File(createVideoInfo.outPath).exists())
                        listener.share(createVideoInfo) { dismiss() }
                }
            }
            layEdit.setClick {
                dismiss()
                listener.edit(createVideoInfo)
            }
            layPreview.setClick {
                dismiss()
                listener.preview(createVideoInfo)
            }
            // Tapping outside or pressing back closes the dialog without any listener call.
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // All four controls are enabled every time the views are set up. The visibility switch
            // below, not enablement, decides what is offered.
            layLocation.setEnabled(true)
            layShare.setEnabled(true)
            btnEdit.setEnabled(true)
            btnPreview.setEnabled(true)
            // Visibility depends on the project type. ERROR and CREATING hide all four rows, and any
            // other type not listed shows only edit.
            when (createVideoInfo.projectType) {
                // Saved outputs offer share, preview and location, but not edit.
                ProjectType.SAVE_VIDEO, ProjectType.SAVE_IMAGE -> {
                    layShare.setVisible()
                    layEdit.gone()
                    layPreview.setVisible()
                    layLocation.setVisible()
                }
                ProjectType.ERROR, ProjectType.CREATING -> {
                    layEdit.gone()
                    layPreview.gone()
                    layShare.gone()
                    layLocation.gone()
                }
                else -> {
                    layEdit.setVisible()
                    layPreview.gone()
                    layShare.gone()
                    layLocation.gone()
                }
            }
        }
    }

    /**
     * edit and preview have empty default bodies, so an implementer must supply only deleteFile,
     * share and showLocation.
     */
    interface OptionsListener {
        fun deleteFile(createVideoInfo: CreateVideoInfo, position: Int)
        fun edit(createVideoInfo: CreateVideoInfo) {}
        fun preview(createVideoInfo: CreateVideoInfo) {}
        fun share(createVideoInfo: CreateVideoInfo, onDone: () -> Unit)
        fun showLocation(createVideoInfo: CreateVideoInfo, onDone: () -> Unit)
    }

    override fun createBinding(): DashboardBinding {
        return DashboardBinding.inflate(layoutInflater)
    }
}
