/*
 * Lists CreateVideoInfo records as rows with a title, a duration, a thumbnail and a more button,
 * forwarding taps to an optional Listener by position. The title is the alias, or the file name
 * when the alias is null or empty. The duration comes from the stored `videoTimeFormat` or,
 * failing that, is read from `outPath` while binding. Thumbnails come from `imgPath`, with a
 * bundled drawable standing in when it is missing.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setVisible

import com.ellerix.main.R

import app.media.MediaFileUtils

class VideoListAdapter(private val context: Context, var list: List<CreateVideoInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While null, taps on rows and on the more button do nothing.
     */
    var listener: Listener? = null

    // 获取项目数量
    override fun getItemCount(): Int {
        return list.size
    }

    // 绑定视图逻辑
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            val createVideoInfo = list[position]
            holder.title.text =
                if (createVideoInfo.alias.isNullOrEmpty()) createVideoInfo.fileName else createVideoInfo.alias
            // The index is the position at bind time, so it matches `list` only while rows are
            // rebound after the list changes.
            holder.itemView.setOnClickListener { if (listener != null) listener!!.onClick(position) }
            // The more button only reports when `state` is 2; for any other state the tap is
            // ignored.
            holder.moreButton.setOnClickListener { if (createVideoInfo.state == 2) listener?.more(position) }
            // The status label is hidden first so a recycled row that showed it does not keep it;
            // only SAVE_VIDEO projects show it again.
            holder.statusText.gone()
            if (createVideoInfo.projectType == ProjectType.SAVE_VIDEO) holder.statusText.setVisible()
            holder.moreButton.visibility = View.VISIBLE
            holder.duration.visibility = View.VISIBLE
            var videoTimeFormat = createVideoInfo.videoTimeFormat
            // The computed string is not written back to the record, so a row without a stored
            // format reads the file again on each bind; any exception yields "00:00:00".
            if (videoTimeFormat == null) {
                try {
                    videoTimeFormat = MediaFileUtils.formatDuration(createVideoInfo.outPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    videoTimeFormat = "00:00:00"
                }
            }
            holder.duration.text = videoTimeFormat
            // Both a null and an empty path load the bundled icon; a non-empty path uses the icon
            // as a placeholder until the center-cropped image arrives.
            if (createVideoInfo.imgPath != null) {
                if (createVideoInfo.imgPath!!.isNotEmpty()) {
                    Glide.with(context).load(createVideoInfo.imgPath)
                        .placeholder(R.drawable.bg_video_icon)
                        .centerCrop().into(holder.thumbnail)
                } else {
                    Glide.with(context)
                        .load(R.drawable.bg_video_icon).into(holder.thumbnail)
                }
            } else {
                Glide.with(context)
                    .load(R.drawable.bg_video_icon).into(holder.thumbnail)
            }
            // The play icon follows the duration's visibility, which is set to VISIBLE above.
            holder.playIcon.visibility = holder.duration.visibility
        }
    }

    // 创建视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    /**
     * `delete` and `retry` have empty defaults, so implementers must only supply `more` and
     * `onClick`.
     */
    interface Listener {
        fun more(index: Int)

        fun onClick(index: Int)

        fun delete(index: Int) {}

        fun retry(index: Int) {}
    }

    // 视图持有者，事件

    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val duration: TextView
        val thumbnail: ImageView
        val moreButton: ImageView
        val playIcon: ImageView
        val statusText: TextView

        init {
            title = view.findViewById(R.id.tvTitle)
            duration = view.findViewById(R.id.tvDuration)
            thumbnail = view.findViewById(R.id.ivThumbnail)
            moreButton = view.findViewById(R.id.ivMore)
            playIcon = view.findViewById(R.id.ivPlay)
            statusText = view.findViewById(R.id.tvStatus)
        }
    }
}
