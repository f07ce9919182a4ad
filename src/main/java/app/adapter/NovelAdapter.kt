/*
 * Lists Novel entries, any of which may be null, as rows showing a cover image loaded through
 * ImageLoader.loadRoundedUrl and the novel's name. A tap reports the novel's id to listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.main.model.Novel

class NovelAdapter(
    private val childList: List<Novel?>,
    private val listener: (id: Int?) -> Unit
) : RecyclerView.Adapter<NovelAdapter.NovelViewHolder>() {

    override fun getItemCount(): Int = childList.size

    override fun onBindViewHolder(holder: NovelViewHolder, position: Int) {
        val novel = childList[position]
        // A null novel or null img becomes an empty string, so the loader always gets a non-null
        // URL.
        ImageLoader.loadRoundedUrl(holder.imageView, novel?.img ?: "", 20)
        holder.nameView.text = novel?.novel_name

        holder.itemView.setOnClickListener {
            // The listener accepts Int? but always receives a value here: a null novel or null id
            // is sent as 0, so the caller cannot tell a missing id from id 0.
            listener(novel?.id ?: 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.novelItem, parent, false)
        return NovelViewHolder(view)
    }

    class NovelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.name)
        val imageView: ImageView = itemView.findViewById(ViewIds.image)
    }
}
