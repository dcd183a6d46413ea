/*
 * Room DAO for the buddies table: counts rows, observes all rows newest first as LiveData, looks
 * one up by MAC and clears the table, with the rest inherited from BaseDao.
 */
package com.zalnelia.bluconnect.data.repository.local.room.buddy

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope

@AppScope
@Dao
abstract class BuddiesDao : BaseDao<BuddiesEntity>() {
    @Query("SELECT COUNT(*) FROM ${BuddiesEntity.TABLE_NAME}")
    abstract fun count(): Long

    @Query("SELECT * FROM ${BuddiesEntity.TABLE_NAME} ORDER BY createdAt DESC")
    abstract fun getAllBuddies(): LiveData<List<BuddiesEntity>>

    /**
     * Compares the mac column with the argument, so a null argument matches no row and the call
     * returns null.
     */
    @Query("SELECT * FROM ${BuddiesEntity.TABLE_NAME} WHERE mac = :macAddress")
    abstract suspend fun getByMacAddress(macAddress: String?): BuddiesEntity?

    @Query("DELETE FROM Buddies")
    abstract suspend fun deleteAll(): Int
}
