/*
 * Mutable spinner entry whose name field is the text MySpinnerView shows through ShowNameProvider.
 */
package com.ellerix.main.bean

import com.ellerix.main.view.MySpinnerView

class CharactersSpinnerModel : MySpinnerView.ShowNameProvider{
    var code: String? = null
    var name: String? = null
    var id: Int? = null
    var sort: Int? = null

    override fun getShowName(): String? {
        return name
    }

    companion object {
        /**
         * Sets only code and name, so id and sort stay null.
         */
        fun create(code: String, name: String): CharactersSpinnerModel {
            val model = CharactersSpinnerModel()
            model.code = code
            model.name = name
            return model
        }
    }
}
