/*
 * Shows voice languages as text rows, with nothing highlighted until the first tap. A tap moves
 * selectedPosition to that row, rebinds the old and new rows so their colors follow it, and passes
 * the item to block. Colors are read through App.app rather than through a context passed in.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.App
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.utils.setClick

import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds

class VoiceLangAdapter(private var items: List<VoiceLangModel>,
    private val block: (VoiceLangModel) -> Unit) :
    RecyclerView.Adapter<VoiceLangAdapter.VoiceLangHolder>() {

    /**
     * The value -1 means no row is selected, so every row first binds with normal colors.
     */
    var selectedPosition = -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VoiceLangHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        // Both branches set the background and the text color, because a recycled row keeps the
        // colors of the item it showed before.
        if (selectedPosition == position) {
            holder.text.setBackgroundColor(App.app.getColor(ColorIds.colorSelectedBackground))
            holder.text.setTextColor(App.app.getColor(ColorIds.colorSelectedText))
        } else {
            holder.text.setBackgroundColor(App.app.getColor(ColorIds.colorNormalBackground))
            holder.text.setTextColor(App.app.getColor(ColorIds.colorNormalVoiceText))
        }
        holder.itemView.setClick {
            // Refresh both the previously and the newly selected rows
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            // block runs after both notifies, so the highlight change is already requested when
            // the caller reacts to the choice.
            block(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceLangHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            LayoutIds.layoutVoiceLangItem, parent, false
        )
        return VoiceLangHolder(inflate)
    }

    class VoiceLangHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(ViewIds.voiceLangText)
    }
}
