/*
 * Shows a selectable row of EffectModel items. Position 0 has no thumbnail, and every other row
 * loads a rounded thumbnail from a remote folder chosen by the item's type. The selection is held
 * in selectedPosition, which starts at -1 so no row is marked before the first tap. Each bind sets
 * the mask, border, overlay, badge and check views from the row's position and the current
 * selection. A tap calls the listener before and after selectedPosition changes, then rebinds the
 * old and new rows so both redraw.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ellerix.aimaker.test.model.EffectModel
import com.ellerix.main.utils.invisible
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible

class EffectSelectAdapter(
    private val context: Context,
    private var list: List<EffectModel>
) : RecyclerView.Adapter<EffectSelectAdapter.SelectableEffectHolder>() {

    var selectedPosition = -1
    private var listener: SelectionListener? = null

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SelectableEffectHolder, position: Int) {
        val item = list[position]
        // A null showName shows an empty label rather than the text "null".
        holder.label.text = item.showName ?: ""

        if (position == 0) {
            holder.mask.gone()
            holder.border.gone()
            // Clearing cancels any load still pending for this recycled view and removes an image
            // it showed at an earlier position.
            Glide.with(context).clear(holder.thumbnail)
        } else {
            holder.mask.setVisible()
            holder.border.invisible()
            // Type 0 reads from the effect folder and any other type from the roundEffect folder;
            // both crop to corners of radius 24 pixels.
            if (item.type == 0) {
                val url = "https://cdn.app.example//app/resource/effect/${item.name}/thumbnail.png"
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(24)))
                    .into(holder.thumbnail)
            } else {
                val url = "https://cdn.app.example//app/resource/roundEffect/${item.name}/thumbnail.png"
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(24)))
                    .into(holder.thumbnail)
            }
        }

        // 更新选中状态 UI
        when (selectedPosition) {
            // For the selected row, overlay, badge and check are all gone. For example, with
            // selectedPosition 3, row 3 takes this branch and rows 2 and 4 fall to else.
            position -> {
                holder.overlay.gone()
                holder.badge.gone()
                holder.check.gone()
            }
            0 -> {
                holder.overlay.invisible()
                holder.badge.invisible()
                holder.check.setVisible()
            }
            else -> {
                holder.overlay.invisible()
                holder.badge.invisible()
                holder.check.setVisible()
            }
        }

        // 处理 pos == 0 特殊逻辑
        if (selectedPosition == 0) {
            // This runs after the when, so when row 0 is selected its overlay and badge end up
            // invisible rather than gone.
            holder.overlay.invisible()
            holder.badge.invisible()
        }

        // 点击事件
        holder.itemView.setClick {
            // beforeSelect receives the selection as it was before this tap.
            listener?.beforeSelect(selectedPosition)
            val oldPos = selectedPosition
            selectedPosition = position
            // The flag is true only when the tapped row was already selected: tapping row 2 twice
            // from another selection gives false, then true.
            listener?.click(item, oldPos == position)
            // Rebinding both the previous and the new index moves the selected styling from one
            // row to the other.
            notifyItemChanged(oldPos)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableEffectHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.effectItemLayout, parent, false)
        return SelectableEffectHolder(view)
    }

    fun setSelectionListener(listener: SelectionListener?) {
        this.listener = listener
    }

    inner class SelectableEffectHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(ViewIds.thumbnail)
        val mask: android.view.View = view.findViewById(ViewIds.mask)
        val border: android.view.View = view.findViewById(ViewIds.border)
        val badge: android.view.View = view.findViewById(ViewIds.badge)
        val overlay: android.view.View = view.findViewById(ViewIds.overlay)
        val check: android.view.View = view.findViewById(ViewIds.check)
        val label: TextView = view.findViewById(ViewIds.label)
    }

    interface SelectionListener {
        fun click(item: EffectModel, isChanged: Boolean)
        fun beforeSelect(oldPos: Int)
    }
}
