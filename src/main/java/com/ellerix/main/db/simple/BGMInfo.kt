package com.ellerix.main.db.simple

import androidx.annotation.Keep
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.ellerix.main.bean.BGMDataBean

@Keep
class BGMInfo(var path: String) :BGMDataBean(){

    /**
     * Room builds rows through this no-arg constructor; path starts empty until set.
     */
    constructor():this("")

    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    var del: Int? = 0

    @Ignore
    var isLoading:Boolean = false


    @Ignore
    var isSelected: Boolean = false
}
