/*
 * Shows a row for one child permission: its name, its availability text with the surplus count
 * coloured, and an add button. The layout is inflated in init, and bind then fills the row for one
 * bean and pay channel. Clicking the add button hands those stored values to addMoreCallBack. The
 * click does nothing until bind has run and the bean has at least one buy_list entry.
 */
package com.ellerix.main.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellerix.main.bean.PermissionBean
import res.ResColor
import res.ResId
import res.ResLayout
import res.ResString

class AddedServiceView(mContext: Context) : ConstraintLayout(mContext) {

    //分类名
    lateinit var tvName: TextView

    lateinit var tvValue: TextView

    //加号
    lateinit var ivAddMore: ImageView

    /**
     * Stays null until bind is called, and while it is null onAddMoreClick returns early.
     */
    var bean: PermissionBean.ChildPermission? = null;

    var payChannel: String? = null

    init {
        initViews()
    }

    var addMoreCallBack: AddMoreCallBack? = null

    private fun onAddMoreClick(view: View) {
        val permission = bean ?: return
        if (permission.buy_list.firstOrNull() == null) {
            return
        }
        // bind sets payChannel in the same call as bean.
        addMoreCallBack?.onAddMore(permission, payChannel!!)
    }

    fun initViews() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below find them.
        val bindView = LayoutInflater.from(context).inflate(ResLayout.addedServiceLayout, this)
        tvName = bindView.findViewById(ResId.tvName)
        tvValue = bindView.findViewById(ResId.tvValue)
        ivAddMore = bindView.findViewById(ResId.ivAddMore)
        ivAddMore.setOnClickListener { onAddMoreClick(it) }
    }

    fun bind(data: PermissionBean.ChildPermission, channel: String) {
        this.payChannel = channel
        this.bean = data
        tvName.text = data.permissions_name

        val item = context.getString(ResString.availableLabel) + ":" + data.available_text
        // Finds the first place where the surplus count's digits appear in the combined text. For
        // example, with label "Available", available_text "3 left" and surplus_num 3, the text is
        // "Available:3 left" and the colour covers index 10 to 11. If the digits are absent,
        // indexOf gives -1 and nothing is coloured.
        val startIndex = item.indexOf(data.surplus_num.toString())
        val stringBuilder = SpannableStringBuilder(item)
        val flag = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        val span = ForegroundColorSpan(context.getColor(ResColor.availableColor))
        if (startIndex >= 0) {
            stringBuilder.setSpan(span, startIndex, startIndex + data.surplus_num.toString().length, flag)
        }
        tvValue.text = stringBuilder

        //button type
        if ("0" == data.button_type) {
            ivAddMore.visibility = View.GONE
        } else {
            ivAddMore.visibility = View.VISIBLE
        }
    }

    interface AddMoreCallBack {
        fun onAddMore(bean: PermissionBean.ChildPermission, payChannel: String)
    }
}
