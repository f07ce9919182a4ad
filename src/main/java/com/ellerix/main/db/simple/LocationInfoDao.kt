/*
 * Room queries over LocationInfo rows, with reads scoped to one account.
 */
package com.ellerix.main.db.simple

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocationInfoDao {
    /**
     * Doubles match only on exact equality, and a null lat or lng binds NULL, which matches no
     * row.
     */
    @Query("select * from LocationInfo where lat=:lat and lng=:lng and account=:account")
    fun queryByLatLng(lat: Double?, lng: Double?,account:String):List<LocationInfo>

    @Query("select * from LocationInfo  where account=:account order by createTime asc")
    fun queryAll(account:String):List<LocationInfo>

    /**
     * Returns the new row id.
     */
    @Insert
    fun insert(info: LocationInfo):Long

    @Update
    fun update(info: LocationInfo)


     @Query("delete from LocationInfo where id=:id")
    fun deleteById(id:Long)
    @Delete
    fun delete(info: LocationInfo)
}
