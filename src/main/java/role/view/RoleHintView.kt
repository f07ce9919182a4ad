/*
 * Shows a bubble popup attached to a view that displays the given text. The bubble is black with a
 * grey stroke, rounded corners, vertical padding and a shadow.
 */
package role.view

import app.media.DensityUtils
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.res.ResourceIdsA
import app.res.ViewIds
import com.lxj.xpopup.core.BubbleAttachPopupView

class RoleHintView(context:Context,val text:String):BubbleAttachPopupView(context){
    override fun getImplLayoutId(): Int {
        return ResourceIdsA.ROLE_HINT_LAYOUT
    }

    override fun initViews() {
        super.initViews()
        setStrokeColor(Color.parseColor("#9F9F9F"))
        // Each size is given in dp and converted to pixels through DensityUtils.dp2px with this
        // popup's context.
        setStrokeWidth(DensityUtils.dp2px(context, 3F))
        setFillColor(Color.BLACK)
        setCornerRadius(DensityUtils.dp2px(context, 8F))
        setVerticalPadding(DensityUtils.dp2px(context, 9F))
        setShadowRadius(DensityUtils.dp2px(context, 2F))
        // The text is filled in after the bubble styling has been set.
        findViewById<TextView>(ViewIds.hintText).text = text
    }
}
