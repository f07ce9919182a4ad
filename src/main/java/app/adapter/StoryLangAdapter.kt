/*
 * Lists story languages and marks the one whose code equals fromLanguage's id. A tap reports the
 * entry to the optional listener and then calls dismiss, so the host can close once the choice is
 * delivered.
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
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.main.bean.StoryLangModel
import com.ellerix.main.model.LanguageModel

class StoryLangAdapter(
    val context: Context,
    var list: List<StoryLangModel>,
    private val fromLanguage: LanguageModel,
    private val dismiss: () -> Unit
) : RecyclerView.Adapter<StoryLangAdapter.StoryLangViewHolder>() {

    /**
     * Set through the listener property after construction; with no listener, a tap only
     * dismisses.
     */
    interface OnStoryLangSelectedListener {
        fun onStoryLangSelected(bean: StoryLangModel)
    }

    /**
     * Stays -1 until a matching row is bound, then holds the position of the last matching row
     * bound.
     */
    var selectedPosition: Int = -1
    var listener: OnStoryLangSelectedListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryLangViewHolder {
        return StoryLangViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.storyLangItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StoryLangViewHolder, position: Int) {
        val bean = list[position]
        holder.nameText.text = bean.name
        // The click listener is replaced on each bind, so it always refers to the row's current
        // bean.
        holder.itemView.setOnClickListener {
            listener?.onStoryLangSelected(bean)
            dismiss()
        }
        // Highlight the entry matching the current source language
        if (fromLanguage.id == bean.code) {
            selectedPosition=position
            holder.nameText.setTextColor(context.getColor(ColorIds.selectedText))
            holder.selectedIcon.setBackgroundResource(DrawableIds.storyIconSelected)
        } else {
            holder.selectedIcon.setBackgroundResource(DrawableIds.storyLangSelector)
            holder.nameText.setTextColor(context.getColor(ColorIds.item))
        }
    }

    override fun getItemCount() = list.size

    inner class StoryLangViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(ViewIds.storyLangText)
        val selectedIcon: View = view.findViewById(ViewIds.storyLangIcon)
    }
}
