package com.ellerix.main.db.simple.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ellerix.main.db.simple.PTVideoInfo

@Dao
interface PTVideoInfoDao {

    /**
     * Rows still creating (state 0), as PTVideoInfoDao_Impl runs it.
     */
    @Query("SELECT * FROM pt_video_info WHERE state = 0")
    suspend fun queryCreatingVideo(): List<PTVideoInfo>

    @Insert
    suspend fun insert(ptVideoInfo: PTVideoInfo): Long

    /**
     * Returns the updated row count, 0 when no row has this video id.
     */
    @Query("UPDATE pt_video_info SET state = 1 WHERE video_id = :videoId")
    suspend fun updateSuccess(videoId: Int): Int

    @Query("UPDATE pt_video_info SET state = 2 WHERE video_id = :videoId")
    suspend fun updateFail(videoId: Int): Int
}
