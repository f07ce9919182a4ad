package com.ellerix.main.bean

import com.ellerix.main.view.MySpinnerView

/** A voice-over language: its server id and display name. */
class VoiceLangModel : MySpinnerView.ShowNameProvider {
    var id: Int? = null
    var name: String = ""

    /** The label a spinner shows. */
    override fun getShowName(): String = name
}
