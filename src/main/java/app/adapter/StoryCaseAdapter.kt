/*
 * Shows story cases as titled rows and routes each tap by whether the case carries story text. A
 * row with text reports an analytics event with the case name, becomes the selected row and hands
 * its text to the OnStoryCaseSelectedListener. A row with empty text reports two analytics events
 * and opens CreateArticleActivity instead. Binding picks the background from the same empty-or-not
 * test, so the editor row looks different from the others.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.EventReporter
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.ellerix.main.activity.CreateArticleActivity
import com.ellerix.main.bean.StoryCaseModel
import com.ellerix.main.utils.setVisible

class StoryCaseAdapter(
    private val context: Context,
    private var storyCases: List<StoryCaseModel.StoryCase>
) : RecyclerView.Adapter<StoryCaseAdapter.StoryCaseViewHolder>() {
    /**
     * Stays -1 until the first row with text is tapped. It only records which rows to rebind,
     * because binding does not style rows by selection.
     */
    private var selectedPos = -1

    interface OnStoryCaseSelectedListener {
        fun onStoryContextSelected(storyContext: String)
    }

    private var listener: OnStoryCaseSelectedListener? = null

    fun setOnStoryCaseSelectedListener(listener: OnStoryCaseSelectedListener?) {
        this.listener = listener
    }

    inner class StoryCaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(ViewIds.titleText)
    }

    override fun getItemCount(): Int {
        return storyCases.size
    }

    public override fun onBindViewHolder(holder: StoryCaseViewHolder, position: Int) {
        val item = storyCases[position]
        holder.titleView.text = item.name
        holder.titleView.setVisible()

        holder.itemView.setOnClickListener {
            // A case without story text opens the article editor instead of being selected
            if (item.context.isEmpty()) {
                EventReporter.reportWithValue(
                    "Video_Creation_Story_Case",
                    "Option",
                    "AI-Generated"
                )
                EventReporter.reportWithValue("Article_Rewriting", "Source", "AI Story to Video")
                val intent = Intent(context, CreateArticleActivity::class.java)
                context.startActivity(intent)
            } else {
                EventReporter.reportWithValue(
                    "Video_Creation_Story_Case",
                    "Option",
                    item.name
                )
                // The old and new selected rows are rebound before the listener is told; moving
                // from row 2 to row 4, for example, refreshes both.
                val prev = selectedPos
                selectedPos = position
                notifyItemChanged(prev)
                notifyItemChanged(selectedPos)
                listener?.onStoryContextSelected(item.context)
            }
        }

        // This is the same test the click handler uses, so the background matches what tapping the
        // row does.
        if (item.context.isEmpty()) {
            holder.itemView.setBackgroundResource(
                DrawableIds.storyCaseEmptyBg
            )
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.storyCaseBg)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryCaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.storyCaseItemLayout, parent, false)
        return StoryCaseViewHolder(view)
    }
}
