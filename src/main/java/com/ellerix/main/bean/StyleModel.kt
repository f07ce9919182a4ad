package com.ellerix.main.bean

import com.ellerix.main.view.MySpinnerView

/** A writing/video style: display name, style id and its icon resource. */
data class StyleModel(
    var name: String,
    var id: String,
    var icon: Int,
) : MySpinnerView.ShowNameProvider {
    /** The label a spinner shows. */
    override fun getShowName(): String = name
}
