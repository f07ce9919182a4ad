/*
 * Supplies the extra "add" row in a Role list. It claims items whose state is ADD_ITEM, inflates
 * an empty layout for them and forwards taps to the listener's onAddCharacter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.EmptyLayoutBinding
import com.ellerix.main.bean.Role
import com.ellerix.main.utils.setClick

/**
 * “添加图标”项代理
 */
class RoleAddItemDelegate(listener: RoleListener) : ItemDelegate<Role> {
    private val host = listener

    /**
     * A fixed view type for add rows; isForViewType decides which items get it.
     */
    override val viewType: Int = 2

    override fun isForViewType(item: Role, position: Int): Boolean =
        item.state == Role.RoleLoadState.ADD_ITEM

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): EmptyLayoutBinding {
        return EmptyLayoutBinding.inflate(inflater, parent, false)
    }

    override fun bind(holder: BindingViewHolder, item: Role, position: Int) {
        holder.itemView.setClick {
            host.onAddCharacter(item)
        }
    }
}
