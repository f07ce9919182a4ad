/*
 * Room queries over Text2VideoInfo rows; the list queries return rows oldest first by createTime.
 * queryByState, and queryAll with its default argument, return only rows whose del is 0.
 */
package com.ellerix.main.db.simple

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.audio.UserInfoStore

@Dao
interface Text2VideoDao {
    /**
     * Rows in the given state, for the current user by default; rows with del other than 0 are
     * skipped, oldest first.
     */
    @Query("select * from Text2VideoInfo where state=:state and userId=:userId and del=0 order by createTime asc")
    fun queryByState(state: Text2VideoInfo.Text2VideoCreate, userId: String = UserInfoStore.getCurrentUserId()): MutableList<Text2VideoInfo>

    /**
     * Not limited to a user; pass another del value to list those rows instead.
     */
    @Query("select * from Text2VideoInfo where del=:del order by createTime asc")
    fun queryAll(del: Int = 0): MutableList<Text2VideoInfo>

    /**
     * Returns null when no row matches; with several matches Room returns the first.
     */
    @Query("select * from text2videoinfo where taskId=:taskId")
    fun queryByTaskId(taskId: String): Text2VideoInfo?

    @Query("select * from text2videoinfo where id=:id")
    fun queryById(id: Int): Text2VideoInfo?

    @Query("select * from text2videoinfo where fileName=:name")
    fun queryByName(name: String): Text2VideoInfo?

    @Insert
    fun insert(info: Text2VideoInfo): Long


    @Update
    fun update(info: Text2VideoInfo)

    @Delete
    fun delete(info: Text2VideoInfo)
}
