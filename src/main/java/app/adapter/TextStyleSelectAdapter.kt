/*
 * Shows text-style choices with a preview picture, a name and selection marks, and reports taps to
 * an OnTextStyleListener. Each bind picks a preview in one of three cases: the entry with id -1 is
 * the no-style row, position 1 is the built-in normal style, and any other row loads a remote
 * preview through Glide. The public selectedPosition is the only shared state. A tap updates it,
 * notifies the listener and rebinds the old and new rows so their selection marks are redrawn.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.ellerix.aimaker.test.model.TextStyleItemInfo
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.setClick

class TextStyleSelectAdapter(
    private val context: Context,
    private var items: List<TextStyleItemInfo>
) : RecyclerView.Adapter<TextStyleSelectAdapter.TextStyleViewHolder>() {
    /**
     * -1 means nothing is selected, so no row shows the dot, ring and banner until a tap or a
     * caller sets a position.
     */
    var selectedPosition = -1

    interface OnTextStyleListener {
        fun beforeSelect(oldPos: Int)
        fun click(bean: TextStyleItemInfo, isAgain: Boolean)
    }

    private var listener: OnTextStyleListener? = null

    fun setOnTextStyleListener(listener: OnTextStyleListener?) {
        this.listener = listener
    }

    inner class TextStyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val previewImage: ImageView = itemView.findViewById<ImageView>(ViewIds.stylePreview)
        val bgView: View = itemView.findViewById<View>(ViewIds.styleBg)
        val tickView: View = itemView.findViewById<View>(ViewIds.styleTick)
        val ringView: View = itemView.findViewById<View>(ViewIds.styleRing)
        val dotView: View = itemView.findViewById<View>(ViewIds.styleDot)
        val bannerView: View = itemView.findViewById<View>(ViewIds.styleBanner)
        val nameView: TextView = itemView.findViewById<TextView>(ViewIds.nameText)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TextStyleViewHolder, position: Int) {
        val bean = items[position]

        // The default label comes from showName, or is empty when showName is null; the id -1 and
        // position 1 branches below replace it.
        holder.nameView.text = bean.showName ?: ""

        // The id test comes first, so an id -1 entry gets the no-style look even at position 1.
        if (bean.id == -1) {
            holder.bgView.setVisible()
            holder.tickView.setVisible()
            Glide.with(context).load(0).into(holder.previewImage)

            holder.nameView.text = context.getString(StringRes.styleNone)
        } else if (position == 1) {
            holder.bgView.setVisible()
            holder.tickView.setVisible()
            Glide.with(context).load(DrawableIds.normalStyleIcon).into(holder.previewImage)
            holder.nameView.text = "Normal"
        } else {
            holder.bgView.setVisible()
            holder.tickView.setVisible()
            // Preview images come from a fixed base address with the item's thumbnailurl appended.
            val resId =
                "https://static.example//app/resource/fontPreviewImage/" + bean.thumbnailurl
            Glide.with(context).load(resId).into(holder.previewImage)
        }

        // Only selectedPosition == position decides the marks: the selected row shows dot, ring
        // and banner, and every other row hides them, whichever inner arm runs.
        if (selectedPosition == position) {
            if (position == 0) {
                holder.dotView.setVisible()
                holder.ringView.setVisible()
                holder.bannerView.setVisible()
            } else {
                holder.dotView.setVisible()
                holder.ringView.setVisible()
                holder.bannerView.setVisible()
            }
        } else {
            if (selectedPosition == 1) {
                holder.dotView.gone()
                holder.ringView.gone()
                holder.bannerView.gone()
            } else {
                holder.dotView.gone()
                holder.ringView.gone()
                holder.bannerView.gone()
            }
        }

        // beforeSelect gets the selection before it changes. isAgain is true when the already-selected row
        // is tapped again. Both the old and new rows are then rebound.
        holder.itemView.setClick {
            listener?.beforeSelect(selectedPosition)
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            // For example, with row 3 selected, tapping row 3 calls beforeSelect(3) and
            // click(bean, true). Tapping row 5 instead calls beforeSelect(3) and click(bean,
            // false), then rebinds rows 3 and 5.
            listener?.click(bean, previousSelectedPosition == position)
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextStyleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.textStyleItemLayout, parent, false)
        return TextStyleViewHolder(view)
    }
}
