/*
 * Shows role templates as rounded cards, each with a name, a Glide image, an optional star button
 * and a blurred backdrop, and tracks one selected card. Each bind sets the star icon from is_star
 * when showLike is true and shows the vvSel overlay only on the card at selectedPosition. Star
 * taps go to onLikeClick with the bound position, and card taps go to onItemSelected. A change of
 * selection refreshes only the old and the new card instead of the whole list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.media.Logger
import app.res.ColorIds
import app.res.DrawableIds
import app.ui.binding.RoundedItemBinding
import com.bumptech.glide.Glide
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.view.blurview.DecorBlurView
import com.youth.banner.util.BannerUtils

/**
 * 模板列表适配器：支持点赞按钮与模糊背景。
 */
class TemplateAdapter(
    private val mContext: Context,
    data: List<RoleTemplate>,
    private val showLike: Boolean,
    private val listener: OnTemplateActionListener
) : BaseListAdapter<RoleTemplate, RoundedItemBinding>(mContext, data) {

    /**
     * Starts at 0, so the first card shows the overlay until another card is tapped.
     */
    var selectedPosition = 0
    var emptyAction: () -> Unit = {}

    interface OnTemplateActionListener {
        fun onItemSelected(bean: RoleTemplate)
        fun onLikeClick(bean: RoleTemplate, position: Int)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        position: Int,
        vb: RoundedItemBinding,
        bean: RoleTemplate
    ) {
        Logger.log("加载 onBindViewHolder")

        // 绑定数据
        vb.tvShowName.text = bean.getShowName()
        Glide.with(mContext).load(bean.getImageUrl()).into(vb.ivAvatar)

        // 控制是否显示点赞
        vb.ivLike.setVisible(showLike)
        vb.ivLike.setClick {
            // position is the value captured at bind time, so the listener receives the index as
            // it was when this card was last bound.
            listener.onLikeClick(bean, position)
        }
        // 根据状态设置点赞图标
        if (showLike) {
            // 根据状态设置图标
            vb.ivLike.setImageResource(
                if (bean.is_star) DrawableIds.starOn else DrawableIds.starOff
            )
        }

        // 选中高亮层（vvSel 视图作为选中状态显示）
        vb.vvSel.setVisible(position == this.selectedPosition)

        // 点击条目：更新选中态并通知外部
        holder.itemView.setClick {
            // Tapping the card that is already selected does nothing and sends no callback.
            if (position == this.selectedPosition) return@setClick
            // The old index must be saved before it is overwritten so that both cards rebind:
            // moving from 0 to 3 refreshes rows 0 and 3, hiding vvSel on 0 and showing it on 3.
            val previous = this.selectedPosition
            this.selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(this.selectedPosition)
            // 回调当前选中
            listener.onItemSelected(bean)
        }

        // 模糊背景
        addBlur(vb.burView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val vb = RoundedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(vb)
    }

    // 将模糊 View 添加到布局
    fun addBlur(container: LinearLayout) {
        // The blur view fills the container and draws from the container's root view, with an 8dp
        // blur radius and 6dp corners converted to pixels and an overlay colour taken from
        // resources.
        val decorBlurView = DecorBlurView(mContext)
        decorBlurView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val target = container.rootView
        decorBlurView.setDialogDecorView(target)
        decorBlurView.setBlurRadius(BannerUtils.dp2px(8F))
        decorBlurView.setCornerRadius(BannerUtils.dp2px(6F))
        decorBlurView.setOverlayColor(mContext.getColor(ColorIds.overlay))
        container.addView(decorBlurView)
    }
}
