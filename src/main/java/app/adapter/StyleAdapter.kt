/*
 * Lists styles as rows of a localized name and an indicator, and marks the row whose id equals
 * fromStyle's id. A tap reports the style to the listener and then runs dismiss. The highlight
 * depends only on fromStyle, which is fixed at construction, so it never moves to the tapped row
 * inside this adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.bean.StyleModel

import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

import app.media.LocaleHelper

class StyleAdapter(private val context: Context,
    private var list: List<StyleModel>,
    private val fromStyle: StyleModel,
    private val dismiss: () -> Unit,
) : RecyclerView.Adapter<StyleAdapter.StyleHolder>() {

    interface OnStyleClickListener {
        fun onStyleSelected(style: StyleModel)
    }

    var listener: OnStyleClickListener? = null
    private var selectedPosition: Int = -1

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: StyleHolder, position: Int) {
        val item = list[position]
        // The style id without spaces is used to look up its display string
        holder.text.text = context.getString(
            LocaleHelper.stringId(context, item.id.replace(" ", ""))
        )
        // The listener runs before dismiss, so it gets the choice while the list is still shown;
        // when the listener is null, dismiss still runs.
        holder.itemView.setOnClickListener {
            listener?.onStyleSelected(item)
            dismiss.invoke()
        }
        // Both branches set the icon and the text color, because a recycled row would otherwise
        // keep the other state. selectedPosition records the matching row's position once that row
        // is bound, and it stays -1 until then.
        if (fromStyle.id == item.id) {
            selectedPosition = position
            holder.icon.setBackgroundResource(DrawableIds.drawableStyleSelected)
            holder.text.setTextColor(context.getColor(ColorIds.colorSelectedStyleText))
        } else {
            holder.icon.setBackgroundResource(DrawableIds.drawableStyleNormal)
            holder.text.setTextColor(context.getColor(ColorIds.colorNormalText))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(LayoutIds.layoutStyleItem, parent, false)
        return StyleHolder(inflate)
    }

    inner class StyleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(ViewIds.styleText)
        val icon: View = itemView.findViewById(ViewIds.styleIndicator)
    }
}
