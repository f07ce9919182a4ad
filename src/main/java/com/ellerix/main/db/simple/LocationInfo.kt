/*
 * Room row for a fixed lat/lng pair owned by an account; id stays 0 until an insert generates it.
 */
package com.ellerix.main.db.simple

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocationInfo (

    val lat: Double,
    val lng: Double,
){
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String? = null
    var address: String?=null
    var createTime: Long? = null
    var account: String? = null
}
