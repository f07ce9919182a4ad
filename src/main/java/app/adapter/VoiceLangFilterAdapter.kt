/*
 * Lists voice languages as text rows and keeps one selected item, drawn with its own text colour
 * and background. A tap stores the item in selectedItem, passes it to listener, and then rebinds
 * every row. That way the old highlight clears and the new one appears.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIdsA
import app.res.ViewIds
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.utils.setClick

class VoiceLangFilterAdapter(
    private val context: Context,
    private var list: List<VoiceLangModel>
) : RecyclerView.Adapter<VoiceLangFilterAdapter.LangViewHolder>() {

    /**
     * onBindViewHolder compares this with ==, so the model's equals decides which row is
     * highlighted. Assigning it from outside takes effect only when rows are next bound.
     */
    var selectedItem: VoiceLangModel? = null
    
    // 点击事件监听器
    var listener: VoiceClickListener? = null



    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        
        // 设置点击事件
        holder.itemView.setClick {
            // This is stored before the listener runs, so voiceClick already sees the new
            // selection.
            selectedItem = item
            listener?.voiceClick(item)
            // Every row is rebound because the previously selected row must lose its highlight,
            // and its position is not tracked.
            notifyDataSetChanged()
        }

        if (selectedItem == item) {
            // 选中状态
            holder.name.setTextColor(context.getColor(ColorIds.color_fd7b32))
            holder.itemView.setBackgroundResource(DrawableIds.shape_voice_selected_bg)
        } else {
            // 未选中状态
            holder.name.setTextColor(context.getColor(ColorIds.color_666666))
            holder.itemView.setBackgroundResource(DrawableIds.shape_voice_unselected_bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIdsA.item_voice_lang, parent, false)
        return LangViewHolder(view)
    }

    inner class LangViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ViewIds.tv_voice_lang_name)
    }

    /**
     * 点击事件监听器接口
     * 用于处理语言项点击事件的回调
     */
    interface VoiceClickListener {
        fun voiceClick(item: VoiceLangModel)
    }
}
