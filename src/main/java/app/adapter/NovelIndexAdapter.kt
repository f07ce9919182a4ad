/*
 * Shows one row per category, with its class name above a nested horizontal list of its novels.
 * Each bind gives the inner RecyclerView a new NovelAdapter and passes listener through, so taps
 * handled by NovelAdapter reach the same callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.main.model.Novel
import com.ellerix.main.model.NovelIndexModelItem

class NovelIndexAdapter(
    var parentList: List<NovelIndexModelItem>,
    private val listener: (id: Int?) -> Unit
) : RecyclerView.Adapter<NovelIndexAdapter.NovelIndexViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NovelIndexViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.novelIndexItem, parent, false)
        return NovelIndexViewHolder(view)
    }

    override fun onBindViewHolder(holder: NovelIndexViewHolder, position: Int) {
        val category = parentList[position]
        holder.tvClassName.text = category.class_name
        holder.rvNovels.setHasFixedSize(true)
        // Single-row horizontal grid of the novels in this category
        holder.rvNovels.layoutManager = GridLayoutManager(holder.itemView.context,1,RecyclerView.HORIZONTAL,false)
        // A null novel_list becomes an empty list, so the category still shows its name with an
        // empty strip.
        val adapter = NovelAdapter(category.novel_list?: emptyList(),listener)
        holder.rvNovels.adapter = adapter
    }

    override fun getItemCount()= parentList.size

    class NovelIndexViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvClassName: TextView = itemView.findViewById(ViewIds.tvClassName)
        val rvNovels: RecyclerView = itemView.findViewById(ViewIds.rvNovels)
    }
}
