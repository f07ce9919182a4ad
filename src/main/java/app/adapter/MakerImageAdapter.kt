/*
 * Shows MakerImageBean results as a single-selection list, each row with an image, a video tag, a
 * frame and a Lottie loading animation. selectedPosition holds the selected row. onBindViewHolder
 * derives each row's visibility from that selection and the bean's state. A tap either moves the
 * selection and rebinds the old and new rows, or reports the already selected bean through the
 * delegate set by setDelegate.
 */
package app.adapter

import app.media.DensityUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader as GlideImageLoader
import app.media.Logger
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible

class MakerImageAdapter(val context: Context, val list: List<MakerImageBean>) :
    RecyclerView.Adapter<MakerImageAdapter.ImageViewHolder>() {
    /**
     * Starts at 0, so the first row is selected before any tap. Rows show a new value only once
     * they are rebound.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.imageItem, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val bean = list[position]
        // Failed, loading or NSFW beans show the local placeholder instead of imagePath. Both
        // paths use an 8 dp corner radius.
        if (bean.isFail() || bean.isLoading() || bean.isNSFW()) {
            GlideImageLoader.loadRoundedResource(
                holder.image, DrawableIds.imagePlaceholder, DensityUtils.dp2px(context, 8f)
            )
        } else {
            GlideImageLoader.loadRoundedCropUrl(holder.image, bean.imagePath, DensityUtils.dp2px(context, 8f))
        }

        Logger.log("iamge onBindViewHolder > $bean")
        // These are reset to hidden first because holders are recycled. selector then reappears
        // only for beans with isHasVideo.
        holder.videoTag.visibility = View.GONE
        holder.selector.visibility = View.GONE
        if (bean.isHasVideo) {
            holder.selector.setVisible()
        }

        if (selectedPosition == position) {
            // isLoadVideo is checked first, so a bean loading its video animates even if it also
            // counts as succeeded or failed. A finished or NSFW bean shows frame and stops the
            // animation; anything else keeps animating.
            if (bean.isLoadVideo) {
                holder.frame.gone()
                holder.loading.setVisible()
                holder.loading.playAnimation()
            } else if (bean.isSuccessOrFail()) {
                holder.frame.setVisible()
                holder.loading.gone()
                holder.loading.cancelAnimation()
            } else if (bean.isNSFW()) {
                holder.frame.setVisible()
                holder.loading.gone()
                holder.loading.cancelAnimation()
            } else {
                holder.frame.gone()
                holder.loading.setVisible()
                holder.loading.playAnimation()
            }
            holder.videoTag.visibility = View.VISIBLE
        } else {
            // Unselected rows follow the same loading rules but never show frame, and
            // setBackgroundResource(0) removes their container background.
            if (bean.isLoadVideo) {
                holder.frame.gone()
                holder.loading.setVisible()
                holder.loading.playAnimation()
            } else if (bean.isSuccessOrFail()) {
                holder.loading.gone()
                holder.loading.cancelAnimation()
            } else if (bean.isNSFW()) {
                holder.loading.gone()
                holder.loading.cancelAnimation()
            } else {
                holder.loading.setVisible()
                holder.loading.playAnimation()
            }
            holder.frame.gone()
            holder.container.setBackgroundResource(0)
        }
        holder.container.setClick {
            // A tap on another item only moves the selection; a tap on the selected item reports it
            if (position != selectedPosition) {
                // Example: with row 2 selected, a tap on row 5 saves 2 in pre, selects 5, rebinds
                // rows 2 and 5 and sends null with 5. A second tap on row 5 then sends its bean.
                val pre = selectedPosition
                selectedPosition = position
                notifyItemChanged(pre)
                notifyItemChanged(selectedPosition)
                listener?.onClick(null, position)
            } else {
                listener?.onClick(bean, position)
            }
        }
    }


    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(ViewIds.image)
        val container: ConstraintLayout = view.findViewById(ViewIds.container)
        val videoTag: View = view.findViewById(ViewIds.videoTag)
        val frame: View = view.findViewById(ViewIds.frame)
        val loading: LottieAnimationView = view.findViewById(ViewIds.loading)
        val selector: View = view.findViewById(ViewIds.selector)
    }

    interface OnImageClickListener {
        fun onClick(bean: MakerImageBean?, position: Int)
    }

    /**
     * Stays null until setDelegate is called. While it is null, taps still move the selection but
     * report nothing.
     */
    private var listener: OnImageClickListener? = null

    fun setDelegate(l: OnImageClickListener?) {
        listener = l
    }
}
