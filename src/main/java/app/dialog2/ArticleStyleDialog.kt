/*
 * Shows a bottom-anchored, full-width dialog listing AppConfig.styles, with the style returned by
 * fromStyle preselected and scrolled into view. The adapter is created in initViews and gets
 * dismiss as its callback. setStyleClickListener writes to that adapter, so it must be called only
 * after initViews has run.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StyleAdapter
import app.media.AppConfig
import app.res.ResourceIdsD
import app.ui.binding.ListDialogBinding
import com.ellerix.main.bean.StyleModel

/**
 * 文章风格选择弹窗
 * 弹窗加载时默认选中传入的 fromStyle。
 *
 * @param fromStyle 提供当前风格，弹窗打开时作为默认选中项
 */
class ArticleStyleDialog(
    private val mContext: Activity,
    private val fromStyle: () -> StyleModel
) : BaseViewBindingDialog<ListDialogBinding>(mContext, ResourceIdsD.dialogStyle) {

    /**
     * Declared lateinit and assigned only in initViews, so reading it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var articleStyleListAdapter: StyleAdapter

    override fun createBinding(): ListDialogBinding {
        return ListDialogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // 设置对话框样式（从底部弹出）
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // 设置背景透明度
            setDimAmount(0f) // 0表示完全透明
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 初始化 RecyclerView
        binding.rvStyles.layoutManager = LinearLayoutManager(mContext)

        // 弹窗打开时以传入风格为默认选中
        val baseStyle = fromStyle()
        // fromStyle is read once per initViews call, so later changes to the current style are not
        // reflected until the views are built again.
        articleStyleListAdapter = StyleAdapter(mContext, AppConfig.styles, baseStyle) {
            dismiss()
        }
        binding.rvStyles.adapter = articleStyleListAdapter
        // 关闭按钮和取消按钮都直接关闭弹窗
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        // The match is by id rather than by object equality; indexOfFirst gives -1 when no style
        // has that id.
        binding.rvStyles.scrollToPosition(AppConfig.styles.indexOfFirst { baseStyle.id == it.id })

    }

    /**
     * 设置风格点击监听器
     */
    fun setStyleClickListener(listener: StyleAdapter.OnStyleClickListener) {
        articleStyleListAdapter.listener = listener
    }
}
