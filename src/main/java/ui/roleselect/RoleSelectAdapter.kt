/*
 * A list adapter that shows role templates by name and image and keeps a single selection by
 * adapter position. A tap on an unselected row moves the selection, redraws the old and new rows
 * so only one marker shows, and reports the role to the listener. A tap on the selected row
 * reports it again without redrawing. getSelectedRole falls back to the first item when nothing is
 * selected, and selectPosition sets the index without any redraw.
 */
package ui.roleselect

import app.util.ListUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.adapter.BindingViewHolder
import app.media.Logger
import app.ui.binding.TextItemBinding
import com.bumptech.glide.Glide
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible

class RoleSelectAdapter(private val mContext: Context, private val items: MutableList<RoleTemplate>, private val listener: OnRoleSelectListener) :
    BaseListAdapter<RoleTemplate, TextItemBinding>(mContext, items) {

    /**
     * Holds -1 when no row is selected.
     */
    private var selectedPosition = -1

    interface OnRoleSelectListener {
        fun onRoleSelected(role: RoleTemplate)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        position: Int,
        binding: TextItemBinding,
        bean: RoleTemplate
    ) {
        Logger.log("加载 onBindViewHolder")
        binding.tvName.text = bean.name
        Glide.with(mContext).load(bean.getImageUrl()).into(binding.ivImage);
        val mVvSel = binding.vvSel
        // The marker is recomputed on every bind, so redrawing a row is enough to show or hide it.
        mVvSel.setVisible(position == selectedPosition)
        // The position is captured at bind time, so it can be stale if items are inserted or
        // removed without rebinding.
        holder.itemView.setClick {
            if (selectedPosition != position) {
                val temp = selectedPosition
                selectedPosition = position
                // The previous row is redrawn to hide its marker, and the new one to show it.
                notifyItemChanged(temp)
                notifyItemChanged(selectedPosition)
                listener.onRoleSelected(bean)
            } else {
                listener.onRoleSelected(bean)
            }
        }
    }

    /**
     * 获取当前选中的角色
     */
    fun getSelectedRole(): RoleTemplate? {
        return if (selectedPosition == -1) {
            ListUtils.getItemOrNull(items, 0)
        } else {
            ListUtils.getItemOrNull(items, selectedPosition)
        }
    }

    var callback: () -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return BindingViewHolder(binding)
    }

    /**
     * Sets no redraw, so call this before the rows are bound or refresh the list afterward.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
    }

}
