/*
 * Room queries for the ride grid group table. They read all groups, read the group flagged active
 * (once as a suspend call, or observed as LiveData or Flow), look a group up by groupId, set or
 * clear the active flag, and delete every row. Inserts come from BaseDao. setActiveGroup only
 * raises a flag and clears none, so switching groups needs unsetActiveGroup first.
 */
package com.zalnelia.bluconnect.data.repository.local.room.ridegrid

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope
import kotlinx.coroutines.flow.Flow

@Dao
@AppScope
abstract class RideGridGroupDao : BaseDao<RideGridGroupEntity>() {

    @Query("SELECT * FROM ${RideGridGroupEntity.TABLE_NAME}")
    abstract fun getAllGroups(): LiveData<List<RideGridGroupEntity>>

    /**
     * There is no ORDER BY, so if several rows are flagged active, the query does not decide which
     * one is returned.
     */
    @Query("SELECT * FROM ${RideGridGroupEntity.TABLE_NAME} WHERE ${RideGridGroupEntity.COLUMN_ACTIVE} = 1 LIMIT 1")
    abstract suspend fun getActiveGroup(): RideGridGroupEntity?

    @Query("SELECT * FROM ${RideGridGroupEntity.TABLE_NAME} WHERE ${RideGridGroupEntity.COLUMN_ACTIVE} = 1 LIMIT 1")
    abstract fun getActiveGroupLiveData(): LiveData<RideGridGroupEntity?>

    @Query("SELECT * FROM ${RideGridGroupEntity.TABLE_NAME} WHERE ${RideGridGroupEntity.COLUMN_ACTIVE} = 1 LIMIT 1")
    abstract fun getActiveGroupFlow(): Flow<RideGridGroupEntity?>

    @Query("SELECT * FROM ${RideGridGroupEntity.TABLE_NAME} WHERE ${RideGridGroupEntity.COLUMN_GROUP_ID} = :groupId LIMIT 1")
    abstract suspend fun getByGroupId(groupId: String): RideGridGroupEntity?

    @Query("UPDATE ${RideGridGroupEntity.TABLE_NAME} SET ${RideGridGroupEntity.COLUMN_ACTIVE} = 0")
    abstract suspend fun unsetActiveGroup(): Int

    /**
     * This returns the number of rows changed. It is 0 when no row has this groupId, which leaves
     * no active group after an earlier unsetActiveGroup.
     */
    @Query("UPDATE ${RideGridGroupEntity.TABLE_NAME} SET ${RideGridGroupEntity.COLUMN_ACTIVE} = 1 WHERE ${RideGridGroupEntity.COLUMN_GROUP_ID} = :groupId")
    abstract suspend fun setActiveGroup(groupId: String): Int

    /**
     * This is not a suspend function, so it runs on the caller's thread. Room rejects database
     * access from the main thread unless the database allows it.
     */
    @Query("DELETE FROM ${RideGridGroupEntity.TABLE_NAME}")
    abstract fun deleteAll()

}
