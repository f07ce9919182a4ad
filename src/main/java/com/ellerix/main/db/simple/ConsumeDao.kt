/*
 * Room access for coin consumption records: rows are added with replace-on-conflict, listed newest
 * first, and looked up by id, name or by state for one user.
 */
package com.ellerix.main.db.simple

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.audio.UserInfoStore

@Dao
interface ConsumeDao {

     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insert(info: ConsumeInfo):Long

     /**
      * del defaults to 0, so a plain call lists undeleted records, highest id first.
      */
     @Query("select * from ConsumeInfo where del = :del order by id desc")
     fun queryAll(del: Int = 0): List<ConsumeInfo>

     @androidx.room.Delete
     fun delete(info: ConsumeInfo)

     @Update
     fun update(info: ConsumeInfo)

     @Query("select * from ConsumeInfo where consumeId = :id")
     fun queryById(id: Int):ConsumeInfo?

     @Query("select * from ConsumeInfo where state = 0")
     fun updateFail()

     @Query("select * from ConsumeInfo where name =:name ")
     fun queryByName(name:String):ConsumeInfo?

     @Query("update ConsumeInfo set state = 1 where name =:name ")
     fun updateSuccess(name:String)

     /**
      * State defaults to -1 while ConsumeInfo uses 0 for failed and 1 for succeeded; userId
      * defaults to UserInfoStore.getCoinUserId(), evaluated on each call, and soft-deleted rows
      * are always left out.
      */
     @Query("select * from ConsumeInfo where state = :state and userId = :userId  and del = 0  order by id desc")
     fun queryByState(state: Int = -1, userId: String = UserInfoStore.getCoinUserId()): List<ConsumeInfo>


}
