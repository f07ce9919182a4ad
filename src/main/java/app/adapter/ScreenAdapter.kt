/*
 * Shows VideoScreenModel entries as a single-choice row list, where the row at selectedPosition
 * uses the selected icon and color and every other row the normal ones. A tap moves the selection,
 * rebinds the old and new rows and passes the tapped model to ScreenSelectListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res.ColorIds
import app.res.ResourceIdsA
import app.res.ViewIds

import com.ellerix.main.bean.VideoScreenModel

class ScreenAdapter(
    private val context: Context,
    private var list: List<VideoScreenModel>
) : RecyclerView.Adapter<ScreenAdapter.ScreenViewHolder>() {

    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    var selectedPosition = 0
    var listener: ScreenSelectListener? = null

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ScreenViewHolder, position: Int) {
        val item = list[position]

        holder.labelText.text = item.name
        holder.itemView.setOnClickListener {
            // Selecting row 2 while row 0 is selected rebinds rows 0 and 2, so row 0 returns to
            // its normal look; tapping the selected row rebinds it twice.
            val prevPos = selectedPosition
            selectedPosition = position

            notifyItemChanged(prevPos)
            notifyItemChanged(selectedPosition)

            listener?.screenSelect(item)
        }

        // resSel and SELECTED apply only to the selected row; all others use res and NORMAL.
        if (selectedPosition == position) {
            holder.iconImage.setImageResource(item.resSel)
            holder.labelText.setTextColor(context.getColor(ColorIds.SELECTED))
        } else {
            holder.iconImage.setImageResource(item.res)
            holder.labelText.setTextColor(context.getColor(ColorIds.NORMAL))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            ResourceIdsA.SCREEN_ITEM_LAYOUT, parent, false
        )
        return ScreenViewHolder(view)
    }

    inner class ScreenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelText: TextView = view.findViewById(ViewIds.ID_TEXT)
        val iconImage: ImageView = view.findViewById(ViewIds.ID_SCREEN_ICON)
    }

    interface ScreenSelectListener {
        fun screenSelect(model: VideoScreenModel)
    }
}
