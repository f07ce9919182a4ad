/*
 * Room access for stored music tracks: insert or replace, update, delete, and lookups by
 * soft-delete flag, title, style or path.
 */
package com.ellerix.main.db.simple

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BgmInfoDao {

     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insert(info: BGMInfo):Long

     /**
      * Returns only rows whose del equals the argument, oldest id first; the default 0 gives the
      * undeleted tracks.
      */
     @Query("select * from BGMInfo where del =:del order by id asc")
     fun queryAll(del: Int  = 0): List<BGMInfo>

     @androidx.room.Delete
     fun delete(info: BGMInfo)

     @Update
     fun update(info: BGMInfo)

     @Query("select * from BGMInfo where title =:name")
     fun queryByName(name: String): MutableList<BGMInfo>

     @Query("select * from BGMInfo where style =:style")
     fun queryByStyle(style: String): MutableList<BGMInfo>

     @Query("select * from BGMInfo where path =:url")
     fun queryByUrl(url: String): MutableList<BGMInfo>

}
