/*
 * Shows a list of DubbersInfoModel entries as rows with a name and an image, and tracks one
 * selected entry. Tapping a row calls `execute` with its model and records it in `selected`; the
 * adapter never calls notify itself, so the highlight moves only when rows are rebound.
 * `isColored` chooses between each model's `image` and `imageMask`, and `isSelectedStyle` decides
 * whether the selected row swaps its image for `selectedImage`.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.bean.DubbersInfoModel

import com.ellerix.main.R

class DubbersAdapter(
    private val context: Context,
    private var list: List<DubbersInfoModel>,
    private val getLanguageId: () -> String,
    private val execute: (DubbersInfoModel) -> Unit
) : RecyclerView.Adapter<DubbersAdapter.DubberViewHolder>() {
    /**
     * Matched against rows by `dubbersId`, not by identity, so a fresh model object with the same
     * id still shows as selected; null means no row is highlighted.
     */
    var selected: DubbersInfoModel? = null
    var isSelectedStyle = false
    var isColored = true

    // 获取项目数量
    override fun getItemCount(): Int {
        return list.size
    }

    // 绑定视图逻辑
    override fun onBindViewHolder(holder: DubberViewHolder, position: Int) {
        val model = list[position]
        holder.nameText.text = model.name
        if (isColored) {
            holder.image.setImageResource(model.image)
        } else {
            holder.image.setImageResource(model.imageMask)
        }
        holder.itemView.setOnClickListener {
            execute(model)
            selected = model
        }
        // All three views get a visibility in both branches because holders are recycled, and a
        // value left unset would keep the previous row's state.
        if (selected?.dubbersId == model.dubbersId) {
            holder.selectedFrame.visibility = View.VISIBLE
            if (isSelectedStyle) {
                holder.selectedImage.visibility = View.VISIBLE
                holder.image.visibility = View.INVISIBLE
            } else {
                holder.selectedImage.visibility = View.INVISIBLE
                holder.image.visibility = View.VISIBLE
            }
        } else {
            holder.image.visibility = View.VISIBLE
            holder.selectedImage.visibility = View.INVISIBLE
            holder.selectedFrame.visibility = View.GONE
        }
    }

    // 创建视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DubberViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dubber, parent, false)
        return DubberViewHolder(view)
    }

    // 视图持有者，事件
    inner class DubberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView
        val image: ImageView
        val selectedFrame: View
        val selectedImage: ImageView

        init {
            nameText = view.findViewById(R.id.tvName)
            image = view.findViewById(R.id.ivDubber)
            selectedFrame = view.findViewById(R.id.vSelectedFrame)
            selectedImage = view.findViewById(R.id.ivSelected)
        }
    }
}
