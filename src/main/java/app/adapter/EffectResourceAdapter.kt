/*
 * Shows a fixed list of EffectBean items as RecyclerView rows, each with the item's name and an
 * image loaded from its URL after Logger.toMediaUrl converts it. onCreateViewHolder inflates the
 * effect item layout and looks up the two views once per holder, and onBindViewHolder fills them
 * for each position. Row taps go to onItemClick, which callers assign after construction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.media.Logger
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.aimaker.test.model.EffectBean
import com.ellerix.main.utils.setClick

class EffectResourceAdapter(
    private var list: List<EffectBean>,
) : RecyclerView.Adapter<EffectResourceAdapter.EffectViewHolder>() {

    /**
     * Starts as a no-op so taps before a handler is assigned do nothing instead of failing.
     */
    var onItemClick: (effect: EffectBean) -> Unit = {}
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        val item = list[position]
        holder.nameView.text = item.name
        ImageLoader.loadUrl(holder.imageView, Logger.toMediaUrl(item.getUrl()), 0)
        // The listener is replaced on every bind and captures the bound item, so a recycled holder
        // always reports the item it currently shows.
        holder.itemView.setClick {
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.effectItem, parent, false)
        return EffectViewHolder(view)
    }

    class EffectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.name)
        val imageView: ImageView = itemView.findViewById(ViewIds.image)
    }
}
