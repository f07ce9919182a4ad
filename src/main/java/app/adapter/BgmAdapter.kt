/*
 * Lists background-music choices in a RecyclerView and turns taps into play, stop and select calls
 * on an OnBgmActionListener. Two shared positions drive every bind: selectedPosition decides which
 * row gets the highlighted text, background and icon, and playingPosition decides which row shows
 * the playing indicator. A tap first changes playback, then moves the selection, reports the
 * chosen BGMInfo through fromBGM and rebinds the old and new selected rows. The entry whose path
 * is "not_bgm" stands for no music, so tapping it stops playback instead of playing a file.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.media.LocaleHelper
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.MediaIds
import app.res.ViewIds
import com.ellerix.main.db.simple.BGMInfo

class BgmAdapter(
    private val context: Context,
    private var bgmList: List<BGMInfo>
) : RecyclerView.Adapter<BgmAdapter.BgmViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap; callers may also set it, and
     * each bind reads it directly.
     */
    var selectedPosition = 0
    /**
     * -1 means no row is playing. A tap on the "not_bgm" row also stores its index here, so
     * tapping that row a second time takes the stop branch.
     */
    var playingPosition = -1
    private var stopIndex = -1

    interface OnBgmActionListener {
        fun fromBGM(bgmInfo: BGMInfo)
        fun play(path: String)
        fun stopPlay()
    }

    private var listener: OnBgmActionListener? = null

    fun setOnBgmActionListener(listener: OnBgmActionListener?) {
        this.listener = listener
    }

    inner class BgmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(ViewIds.nameText)
        val iconView: ImageView = itemView.findViewById<ImageView>(ViewIds.bgmIcon)
        val playingView: ImageView = itemView.findViewById<ImageView>(ViewIds.bgmPlaying)
    }

    override fun getItemCount(): Int = bgmList.size

    override fun onBindViewHolder(holder: BgmViewHolder, position: Int) {
        val bgmInfo = bgmList[position]
        // Item names are looked up as string resource names; a result of 0 means no match, and the
        // stored name is shown unchanged.
        val resId = LocaleHelper.stringId(context, bgmInfo.name)
        holder.nameView.text = if (resId != 0) context.getString(resId) else bgmInfo.name

        holder.itemView.setOnClickListener {
            // Comparing with playingPosition turns a second tap on the playing row into a stop:
            // with playingPosition 3, a tap on row 3 calls stopPlay and resets it to -1.
            val isSamePlaying = (playingPosition == position)
            if (!isSamePlaying) {
                if (bgmInfo.path != "not_bgm") {
                    holder.playingView.visibility = View.VISIBLE
                    listener?.play(bgmInfo.path!!)
                } else {
                    listener?.stopPlay()
                }
                playingPosition = position
            } else {
                Log.i("icart", "点击了播放图标")
                stopIndex = -1
                listener?.stopPlay()
                playingPosition = -1
                holder.playingView.visibility = View.GONE
            }

            // Rebinding both the previous and the new selected row moves the highlight; if they
            // are the same row, that row is simply rebound twice.
            val previousPos = selectedPosition
            selectedPosition = position
            listener?.fromBGM(bgmInfo)
            notifyItemChanged(previousPos)
            notifyItemChanged(selectedPosition)
        }

        if (bgmInfo.path == "not_bgm") {
            holder.iconView.setImageResource(DrawableIds.bgmNoneIcon)
            holder.playingView.visibility = View.GONE
            if (selectedPosition == position) {
                holder.nameView.setTextColor(context.getColor(ColorIds.selectedText))
                holder.itemView.setBackgroundResource(DrawableIds.itemBgSelected)
            } else {
                holder.nameView.setTextColor(context.getColor(ColorIds.normalText))
                holder.itemView.setBackgroundResource(DrawableIds.itemBgNormal)
            }
        } else {
            // Rows are recycled, so both branches set the indicator explicitly: the playing row
            // loads the playing animation, and every other row hides it and resets it to the idle
            // image.
            if (playingPosition == position) {
                holder.playingView.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    context,
                    MediaIds.playingGif,
                    holder.playingView,
                    true
                )
            } else {
                holder.playingView.visibility = View.GONE
                holder.playingView.setImageResource(DrawableIds.playingIdle)
            }
            if (selectedPosition == position) {
                holder.iconView.setImageResource(DrawableIds.bgmIconSelected)
                holder.nameView.setTextColor(context.getColor(ColorIds.selectedText))
                holder.itemView.setBackgroundResource(DrawableIds.itemBgSelected)
            } else {
                holder.iconView.setImageResource(DrawableIds.bgmIconNormal)
                holder.nameView.setTextColor(context.getColor(ColorIds.normalText))
                holder.itemView.setBackgroundResource(DrawableIds.itemBgNormal)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgmViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.bgmItemLayout, parent, false)
        return BgmViewHolder(view)
    }
}
