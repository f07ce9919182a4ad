package com.ellerix.main.db.simple.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ellerix.main.db.simple.PTVideoInfo

@Dao
interface PTVideoInfoDao {

    /**
     * Matches the enum's name as text, so createState must be stored by name; newest rows first.
     */
    @Query("select * from PTVideoInfo where createState = '${PTVideoInfo.Ptcreate.CREATING}' order by id desc")
    suspend fun queryCreatingVideo(): List<PTVideoInfo>

    @Insert
    suspend fun insert(ptVideoInfo: PTVideoInfo): Long

    /**
     * Returns the updated row count, 0 when no row has this id.
     */
    @Query("update PTVideoInfo set createState = '${PTVideoInfo.Ptcreate.SUCCESS}' where id = :videoId")
    suspend fun updateSuccess(videoId: Int): Int

    @Query("update PTVideoInfo set createState = '${PTVideoInfo.Ptcreate.FAIL}' where id = :videoId")
    suspend fun updateFail(videoId: Int): Int
}
