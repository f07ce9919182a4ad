/*
 * Shows TextStyleItemInfo entries as rows with a name and a preview image. It works the same way
 * as the effect list, except that the image URL is built by appending the item's thumbnailurl to a
 * fixed font-preview base address. Taps go to onItemClick, which callers assign after construction
 * and which does nothing until then.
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
import com.ellerix.aimaker.test.model.TextStyleItemInfo
import com.ellerix.main.utils.setClick

class TextStyleAdapter(
    private var list: List<TextStyleItemInfo>,
) : RecyclerView.Adapter<TextStyleAdapter.TextStyleViewHolder>() {

    var onItemClick: (effect: TextStyleItemInfo) -> Unit = {}
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TextStyleViewHolder, position: Int) {
        val item = list[position]
        holder.nameView.text = item.name
        // The base already ends with a slash, so thumbnailurl is appended as a bare file name with
        // no encoding applied.
        ImageLoader.loadUrl(
            holder.imageView,
            "https://cdn.example//app/resource/fontPreviewImage/" + item.thumbnailurl,
            0
        )
        holder.itemView.setClick {
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextStyleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.textStyleItem, parent, false)
        return TextStyleViewHolder(view)
    }

    class TextStyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.name)
        /**
         * This holder looks up ViewIds.styleImage rather than ViewIds.image, so the text style
         * item layout must contain a view with that id.
         */
        val imageView: ImageView = itemView.findViewById(ViewIds.styleImage)
    }
}
