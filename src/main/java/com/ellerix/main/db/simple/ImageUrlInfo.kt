/*
 * Holds an image path with mutable metadata; path, the only constructor property, alone drives
 * equals, hashCode and copy.
 */
package com.ellerix.main.db.simple

import androidx.annotation.Keep

@Keep
data class ImageUrlInfo(

    var path: String?,
){
    var createTime:Long=0
    var id:Long = 0
    var del: Int? = 0
    var prompt: String? = ""
    var url: String? = ""
    var imageUrlInfoType= ImageUrlInfoType.CHARACTER
}
