/*
 * Lists languages by name, reports a tapped one through execute and records it as selectLanguage.
 * Binding compares each row's id with selectLanguage, so how a row looks depends on the selection
 * at the moment that row is bound.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.main.model.LanguageModel

class LanguageAdapter(
    val context: Context,
    var list: List<LanguageModel>,
    val execute: (LanguageModel) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Null until a row is tapped, which leaves every row enabled and black.
     */
    var selectLanguage: LanguageModel? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.languageItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val languageModel = list[position]
        holder.item.text = languageModel.name
        holder.itemView.setOnClickListener {
            execute(languageModel)
            // Assigned after execute runs, so the callback still sees the previous selection in
            // selectLanguage.
            selectLanguage = languageModel
        }
        // The selected language is disabled and shown in the highlight color
        holder.item.isEnabled = selectLanguage?.id != languageModel.id
        holder.item.setTextColor(
            if (selectLanguage?.id != languageModel.id) {
                Color.BLACK
            } else {
                context.getColor(ColorIds.selectedText)
            }
        )
    }

    override fun getItemCount() = list.size
    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val item: TextView = view.findViewById(ViewIds.item)
    }
}
