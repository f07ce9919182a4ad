/*
 * Binds Role items into a blur card layout as one delegate of a multi-type list. `isForViewType`
 * accepts every Role whose state is not ADD_ITEM, so those entries must be handled by another
 * delegate. Unloaded roles hide the picture and blur layers and draw the tags with the tinted tag
 * style; loaded roles show the picture from `path` with white, background-free tags. The more icon
 * reports a long-click with `ivPop` as the anchor, and a tap on the whole card asks the listener
 * to edit that role.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ellerix.main.bean.Role
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.R
import app.ui.binding.BlurCardBinding

class RoleAdapter(private val listener: RoleListener) : ItemDelegate<Role> {
    override val viewType: Int = 1

    override fun bind(
        holder: BindingViewHolder,
        bean: Role,
        position: Int
    ) {
        val binding = holder.binding as BlurCardBinding
        val context = holder.itemView.context
        if (bean.state == Role.RoleLoadState.UNLOAD) {
            binding.ivRole.gone()
            // Starting a Glide load into this recycled view replaces any request made for the item
            // it showed before, so an older picture cannot arrive after the card is marked
            // unloaded.
            Glide.with(context).load(0).into(binding.ivRole)
            binding.tvGender.setTextColor(Color.parseColor("#585EFF"))
            binding.tvType.setTextColor(Color.parseColor("#585EFF"))
            binding.tvGender.setBackgroundResource(R.drawable.bg_role_tag_unload)
            binding.tvType.setBackgroundResource(R.drawable.bg_role_tag_unload)
            binding.bur1.gone()
            binding.bur2.gone()
        } else {
            binding.ivRole.setVisible()
            // Both memory and disk caches are skipped, so a file rewritten at the same path is
            // read again rather than served from the cache.
            Glide.with(context)
                .load(bean.path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivRole)
            binding.tvGender.setTextColor(Color.WHITE)
            binding.tvType.setTextColor(Color.WHITE)
            // A resource id of 0 removes the tag background set in the unloaded branch.
            binding.tvGender.setBackgroundResource(0)
            binding.tvType.setBackgroundResource(0)
            binding.bur1.setVisible()
            binding.bur2.setVisible()
        }
        // With a null template both tag texts become null and stay empty.
        binding.tvGender.text = bean.template?.getGenderName()
        binding.tvType.text = bean.template?.getTypeName()
        // The role's own name wins; a null or empty name falls back to the template name.
        binding.tvName.text = if (bean.name.isNullOrEmpty()) bean.template?.name else bean.name
        binding.ivMore.setClick {
            listener.onItemLongClick(bean, binding.ivPop)
        }
        holder.itemView.setClick {
            listener.onEditCharacter(
                bean
            )
        }
    }

    override fun isForViewType(item: Role, position: Int): Boolean {
        return item.state != Role.RoleLoadState.ADD_ITEM
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BlurCardBinding {
        return BlurCardBinding.inflate(inflater, parent, false)
    }
}
