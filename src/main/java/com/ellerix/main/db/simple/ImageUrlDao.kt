/*
 * Room access for saved image records keyed by path, with soft-delete listing, insert-or-replace,
 * and removal by entity or by path.
 */
package com.ellerix.main.db.simple

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ImageUrlDao {

     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insert(info: ImageUrlInfo):Long

     @Query("select * from ImageUrlInfo where del =:del order by id desc")
     fun queryAll(del: Int  = 0): List<ImageUrlInfo>

     @androidx.room.Delete
     fun delete(info: ImageUrlInfo)

     @Update
     fun update(info: ImageUrlInfo)

     /**
      * Removes every row with this path, while delete(info) matches the entity's primary key.
      */
     @Query("delete from ImageUrlInfo where path =:path")
     fun delete(path: String)

     @Query("select * from ImageUrlInfo where path =:path")
     fun queryByPath(path: String): ImageUrlInfo?

}
