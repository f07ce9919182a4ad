/*
 * Lists role templates, each with a name and a Glide-loaded image, on top of BaseListAdapter with
 * RoleTemplateItemBinding rows. Tapping a row sends its template to onCharactersClick. Tapping the
 * layout area opens a popup above layout1 that holds a RoleTemplateView, and that view's callback
 * sends the template to onDelete. The listener is nullable, so when none is set both taps do
 * nothing.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.enums.PopupPosition
import app.resources.StyleDefaults
import app.ui.binding.RoleTemplateItemBinding
import com.bumptech.glide.Glide
import com.ellerix.main.bean.RoleTemplate
import role.view.RoleTemplateView

class RoleTemplateAdapter(
    private val mContext: Context, list: List<RoleTemplate>, private val listener: OnRoleActionListener?,
) : BaseListAdapter<RoleTemplate, RoleTemplateItemBinding>(mContext,list) {

    /**
     * Holds the list passed to the constructor; bindItem reads its item from this field by
     * position rather than using bean, so reassigning it changes what rows show.
     */
    var list: List<RoleTemplate> = list


    interface OnRoleActionListener {
        fun onDelete(templateBean: RoleTemplate?)
        fun onCharactersClick(templateBean: RoleTemplate?)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        position: Int,
        vb: RoleTemplateItemBinding,
        bean: RoleTemplate
    ) {
        val item = list[position]
        vb.tvName.text = item.name

        holder.itemView.setOnClickListener { listener?.onCharactersClick(item) }
        vb.layout.setOnClickListener {
            showRoleMenu(vb.layout1, item)
        }
        // Both the menu trigger and the vvSel view are made visible on every bind, whatever state
        // a recycled row had.
        vb.layout.visibility = View.VISIBLE
        vb.vvSel.visibility = View.VISIBLE
        Glide.with(context)
            .load(item.getImageUrl())
            .into(vb.ivTemplate)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        val binding = RoleTemplateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BindingViewHolder(binding)
    }

    /**
     * Builds a cancellable popup with no shadow, attached to v and placed above it. The delete
     * callback runs only when RoleTemplateView invokes the lambda it was given.
     */
    fun showRoleMenu(v: View, templateBean: RoleTemplate) {
        StyleDefaults.Builder(context)
            .setCancelable(true)
            .setShadow(false)
            .attachTo(v)
            .setPosition(PopupPosition.Top)
            .setContent(RoleTemplateView(context,templateBean ){
                listener?.onDelete(templateBean)
            })
            .show()
    }
}
