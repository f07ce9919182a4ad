/*
 * Shows a list of EffectModel items as thumbnails that Glide loads from each item's imageUrl, with
 * every row inflated from one shared layout. A tap stores that row's position in selectedPosition
 * and then passes the item to the listener registered through setOnEffectClickListener, if there
 * is one. The listener field is read at tap time, so registering it after rows are bound still
 * takes effect.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.ellerix.aimaker.test.model.EffectModel
import com.ellerix.main.utils.setClick

class EffectAdapter(
    private val context: Context,
    private var list: List<EffectModel>
) : RecyclerView.Adapter<EffectAdapter.EffectHolder>() {

    /**
     * Starts at 0 and changes only when a row is tapped; no row is rebound when it changes, and
     * nothing in this adapter reads it back.
     */
    var selectedPosition = 0
        private set
    private var listener: OnEffectClickListener? = null

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: EffectHolder, position: Int) {
        val item = list[position]

        // 加载图片
        Glide.with(context)
            .load(item.imageUrl)
            .into(holder.thumbnail)

        // 点击事件
        holder.itemView.setClick {
            // position is the value captured when this row was last bound, so the stored index is
            // the row's index at that bind.
            selectedPosition = position
            listener?.click(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.effectItemLayout, parent, false)
        return EffectHolder(view)
    }

    fun setOnEffectClickListener(listener: OnEffectClickListener?) {
        this.listener = listener
    }

    // 内部 ViewHolder
    inner class EffectHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(ViewIds.thumbnail)
    }

    // 点击回调接口
    interface OnEffectClickListener {
        fun click(model: EffectModel)
    }
}
