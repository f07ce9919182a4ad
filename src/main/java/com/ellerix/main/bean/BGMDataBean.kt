/*
 * Background-music entry that Gson fills, with a cached display name and a JSON copy of
 * multi_names. update copies another bean and serialises its multi_names into multiNamesStr, which
 * getLocalName passes to getLocalizedText. The first resolved name is cached in showName, and
 * createBgmInfo builds a BGMInfo from this bean.
 */
package com.ellerix.main.bean

import app.imageloader.toJsonString
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.fragment.maker.getLocalizedText

/**
 * 背景音乐数据类
 */
@Keep
open class BGMDataBean {

    var name: String? = null
    var multi_names: MultiNames? = null
    private var multiNamesStr: String? = ""
    var url: String? = null
    /**
     * Gson reads this field from the JSON key id.
     */
    @SerializedName("id")
    var bid: Int? = null
    var sort: Int? = null
    var bgm_rate: Int? = null
    var bgm_volume: Int? = null
    var default_style: String? = null
    var showName:String=""


    fun createBgmInfo(): BGMInfo {
        val bgm = BGMInfo()
        bgm.update(this)
        return bgm
    }

    fun getLocalName() :String{
        if (showName.isNotEmpty()){
            return showName
        }
        // Tries the localized multi-name text, then name, then a label such as "BGM 7" when bid is
        // 7.
        showName = getLocalizedText(multiNamesStr.orEmpty())
            ?: this.name
                    ?: "BGM $bid"
        return showName
    }

    fun getMultiNamesStr(): String? {
        return multiNamesStr
    }

    fun setMultiNamesStr(multiNamesStr: String?) {
        this.multiNamesStr = multiNamesStr
    }

    fun update(info: BGMDataBean) {
        name = info.name
        multi_names = info.multi_names
        url = info.url
        bid = info.bid
        sort = info.sort
        bgm_rate = info.bgm_rate
        bgm_volume = info.bgm_volume
        default_style = info.default_style
        // Stores "{}" when multi_names is null, so multiNamesStr is never null after update.
        multiNamesStr = info.multi_names?.toJsonString() ?: "{}"
    }
}
