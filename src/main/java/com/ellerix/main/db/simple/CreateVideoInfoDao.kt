/*
 * Room access for video jobs: insert-or-replace, update and delete, lookups by id, path prefix or
 * state, and counts of jobs still in progress.
 */
package com.ellerix.main.db.simple

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CreateVideoInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: CreateVideoInfo):Long

    @Query("select * from CreateVideoInfo where workSpacePath =:workSpacePath")
    fun queryByWrkSpacePath(workSpacePath: String): CreateVideoInfo?

    @Query("update CreateVideoInfo set state =-1 where state =1")
    fun updateFail()

    @Query("select * from CreateVideoInfo where state =:state order by id desc")
    fun queryByState(state: Int): List<CreateVideoInfo>


    /**
     * Counts running jobs (state 1) plus state 0 jobs that have a non-empty uuid.
     */
    @Query("select count(*) from CreateVideoInfo where state=1 or (uuid is not null and  uuid!='' and state=0)")
    fun queryCreateAll(): Int

    //1. state = 3 , 待取消订单
    //2. 未完成
    @Query("select count(*) from CreateVideoInfo where state=3 or ( uuid is not null  and  uuid!='' and ( state=1 or (state=0 and (subtitleStatus != 'NO_SUBTITLE' or videoCharge != 'Y') ) )   )")
    fun queryVideoChargeAndCreating(): Int


    @Query("select * from CreateVideoInfo order by id desc")
    fun queryAll(): List<CreateVideoInfo>

    @Query("select * from CreateVideoInfo where id =:id")
    fun queryById(id: Long): CreateVideoInfo

    @Delete
    fun delete(info: CreateVideoInfo)

    /**
     * The argument gets a trailing % wildcard, so a directory path returns every job under it; %
     * or _ inside the argument also act as wildcards.
     */
    @Query("select * from CreateVideoInfo where workSpacePath like :str || '%'")
    fun queryStartWith(str: String): List<CreateVideoInfo>

    /**
     * An empty uuid takes the row out of both counting queries without deleting it.
     */
    @Query("update CreateVideoInfo set uuid='' where id = :id")
    fun deleteFlag(id: Long)

    @Update
    fun update(info: CreateVideoInfo)
}
