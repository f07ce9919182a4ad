/*
 * Binds InspirationData entries to ImageItemBinding rows on top of BaseListAdapter. Each bind
 * hides ivNew, loads staticCover into ivCover with Glide, shows getName() and sends taps to the
 * InspirationClickListener given at construction.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ellerix.main.bean.InspirationData
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import app.ui.binding.ImageItemBinding

class InspirationAdapter(
    private val mContext: Context,
    data: List<InspirationData>,
    private val onItemClickListener: InspirationClickListener
) :
    BaseListAdapter<InspirationData, ImageItemBinding>(mContext, data) {

    private var selectedIndex = -1
    private var callback: () -> Unit = {}


    override fun bindItem(
        holder: BindingViewHolder,
        position: Int,
        vb: ImageItemBinding,
        bean: InspirationData
    ) {

        // ivNew is hidden on every bind, so no row shows it.
        vb.ivNew.gone()
        Glide.with(mContext)
            .load(bean.staticCover)
            .into(vb.ivCover)
        vb.tvName.text = bean.getName()
        // A new click handler is set on each bind, holding the bean for this position.
        holder.itemView.setClick { onItemClickListener.onItemClick(bean) }

    }

    interface InspirationClickListener {
        fun onItemClick(item: InspirationData)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
         // The row is inflated with attachToRoot false, so RecyclerView attaches it itself.
         return BindingViewHolder(
            ImageItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
