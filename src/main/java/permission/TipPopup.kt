package permission

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * A tip bubble with [text], shown below the view [anchorId] of [activity]. The arrow size is the
 * gap kept between the anchor and the bubble; the offset moves the bubble down further.
 */
class TipPopup(private val activity: Activity, private val text: String, private val anchorId: Int) {

    private var backgroundColor: Int = 0
    private var arrowSize: Int = 0
    private var offset: Int = 0
    private var layoutParams: RelativeLayout.LayoutParams? = null

    fun setBackgroundColor(color: Int): TipPopup {
        backgroundColor = color
        return this
    }

    fun setArrowSize(size: Int): TipPopup {
        arrowSize = size
        return this
    }

    fun setLayoutParams(params: RelativeLayout.LayoutParams): TipPopup {
        layoutParams = params
        return this
    }

    fun setOffset(offset: Int): TipPopup {
        this.offset = offset
        return this
    }

    /** Shows the bubble; does nothing when the anchor is not on screen. */
    fun show() {
        val anchor = activity.findViewById<View>(anchorId) ?: return
        val container = RelativeLayout(activity)
        val textView = TextView(activity)
        textView.text = text
        textView.setBackgroundColor(backgroundColor)
        container.addView(
            textView,
            layoutParams ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val popup = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.showAsDropDown(anchor, 0, arrowSize + offset)
    }
}
