/*
 * Lists hot sections, each with a title, a four-column grid of HotChildItem entries and a More
 * button. The section's HotType picks the title string and its alignment, and it is passed with
 * every callback, so the listener knows which section a child tap or More tap came from. Child
 * taps go from a HotChildAdapter callback through this adapter to the HotSectionListener set by
 * setHotSectionListener. The listener is looked up at tap time.
 */
package app.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.ellerix.main.bean.HotChildItem
import com.ellerix.main.bean.HotListBean
import com.ellerix.main.bean.HotType
import com.ellerix.main.utils.setClick

class HotListAdapter(
    private val context: Context,
    private var parentList: List<HotListBean>
) : RecyclerView.Adapter<HotListAdapter.HotSectionHolder>() {

    private var listener: HotSectionListener? = null

    override fun getItemCount(): Int = parentList.size

    override fun onBindViewHolder(holder: HotSectionHolder, position: Int) {
        val item = parentList[position]

        // The when is an expression, so every HotType needs a branch; adding a type will not
        // compile until that type gets a title.
        val title = when (item.type) {
            HotType.NOVEL -> context.getString(StringRes.novelTitle)
            HotType.EFFECT -> context.getString(StringRes.effectTitle)
            HotType.TEXT_STYLE -> context.getString(StringRes.textStyleTitle)
            HotType.VOICE -> context.getString(StringRes.voiceTitle)
        }
        holder.titleView.text = title
        // Novel sections are start-aligned and all other types are centered, so the gravity must
        // be set on both paths to undo a value left on a recycled holder.
        if (item.type == HotType.NOVEL) {
            holder.titleView.gravity = Gravity.START
        } else {
            holder.titleView.gravity = Gravity.CENTER_HORIZONTAL
        }

        // 设置内层 RecyclerView
        val gridLayoutManager = GridLayoutManager(holder.itemView.context, 4)
        // A new layout manager and child adapter are built on each bind, so a recycled holder
        // never keeps the previous section's grid or callback. A null childItems shows an empty
        // grid.
        holder.recycler.setHasFixedSize(true)
        holder.recycler.layoutManager = gridLayoutManager
        holder.recycler.adapter = HotChildAdapter(item.childItems ?: emptyList(), item.type) { child ->
            listener?.onItemClick(item.type, child)
        }

        // More 按钮
        holder.moreView.setClick {
            listener?.onMoreClick(item.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSectionHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.hotItemLayout, parent, false)
        return HotSectionHolder(view)
    }

    fun setHotSectionListener(listener: HotSectionListener?) {
        this.listener = listener
    }

    class HotSectionHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val recycler: RecyclerView = itemView.findViewById(ViewIds.recycler)
        val moreView: TextView = itemView.findViewById(ViewIds.more)
    }

    interface HotSectionListener {
        fun onItemClick(type: HotType, item: HotChildItem)
        fun onMoreClick(type: HotType)
    }
}
