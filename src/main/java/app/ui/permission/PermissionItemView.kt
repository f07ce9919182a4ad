/*
 * A row view showing a permission's name, a value line with the remaining count coloured, and an
 * add-more icon. The constructor inflates the layout and wires the icon click. bind then supplies
 * the item and pay channel, and a click passes both to addMoreCallBack when the checks pass.
 */
package app.ui.permission

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ellerix.main.bean.PermissionBean.ChildPermission

import com.ellerix.main.R

/**
 * description: 权益item
 */
class PermissionItemView : ConstraintLayout {
    lateinit var tvName: TextView
    lateinit var tvValue: TextView
    lateinit var ivAddMore: ImageView
    /**
     * Stays null until bind is called.
     */
    var bean: ChildPermission? = null
    var payChannel: String? = null
    /**
     * Must be set by the owner, or clicks on the icon are dropped.
     */
    var addMoreCallBack: OnAddMoreListener? = null

    constructor(mContext: Context) : super(mContext) {
        initView()
    }

    fun initView() {
        // Because this is given as the root, the children are attached into this view and the
        // returned layout is this view itself.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_permission_item, this)
        tvName = layout.findViewById(R.id.tv_permission_item_name)
        tvValue = layout.findViewById(R.id.tv_permission_item_value)
        ivAddMore = layout.findViewById(R.id.iv_permission_shuaxin)
        ivAddMore.setOnClickListener {
            // bean and payChannel are set only by bind, so clicks before bind do nothing. An empty
            // buy_list or a missing pay channel also makes the click do nothing.
            val channel = payChannel
            if (bean != null && bean!!.buy_list.firstOrNull() != null && addMoreCallBack != null && channel != null) {
                addMoreCallBack!!.onAddMore(bean!!, channel)
            }
        }
    }

    fun bind(mBean: ChildPermission, channel: String?) {
        payChannel = channel
        bean = mBean
        tvName.text = mBean.permissions_name
        var mValue = context.getString(R.string.convert_justshow) + ":" + mBean.available_text
        // Searches for the first occurrence of surplus_num's digits anywhere in the string. For
        // example, if surplus_num is 3, the first "3" found is coloured, even when it sits in the
        // label.
        val startIndex = mValue.indexOf(mBean.surplus_num.toString(), 0)
        val styledValue = SpannableStringBuilder(mValue)
        val colorBlue = ForegroundColorSpan(context.getColor(R.color.colorPermissionEdit))
        // When the number is not found, the value line is shown without colour.
        if (startIndex >= 0) {
            styledValue.setSpan(
                colorBlue,
                startIndex,
                startIndex + mBean.surplus_num.toString().length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        tvValue.text = styledValue
        // Only a button_type of "0" hides the icon; any other value, null included, shows it.
        if ("0" == mBean.button_type) {
            ivAddMore.visibility = View.GONE
        } else {
            ivAddMore.visibility = View.VISIBLE
        }
    }

    /**
     * The payChannel argument is never null, because clicks without a channel are dropped before
     * this is called.
     */
    interface OnAddMoreListener {
        fun onAddMore(mBean: ChildPermission, payChannel: String)
    }
}
