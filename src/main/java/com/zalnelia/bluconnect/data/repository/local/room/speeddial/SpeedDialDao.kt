/*
 * Room queries for speed dial slots. Each slot links a buddy id to a position. The joined query
 * returns the linked buddy rows sorted by slot position. cleanAndInsert replaces the whole list at
 * once.
 */
package com.zalnelia.bluconnect.data.repository.local.room.speeddial

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesEntity
import com.zalnelia.bluconnect.di.scope.AppScope
import kotlinx.coroutines.flow.Flow

@Dao
@AppScope
abstract class SpeedDialDao : BaseDao<SpeedDialEntity>() {
    @Query("SELECT * FROM ${SpeedDialEntity.TABLE_NAME}")
    abstract suspend fun getAllEntries(): List<SpeedDialEntity>

    /**
     * The inner join drops any slot whose buddyId has no matching buddy row. Because the result is
     * a Flow, it emits again when the queried tables change.
     */
    @Query(
        "SELECT *" +
                " FROM ${SpeedDialEntity.TABLE_NAME}" +
                " INNER JOIN ${BuddiesEntity.TABLE_NAME}" +
                " ON ${SpeedDialEntity.TABLE_NAME}.${SpeedDialEntity.COLUMN_BUDDY_ID}" +
                " = ${BuddiesEntity.TABLE_NAME}.${BuddiesEntity.COLUMN_ID}" +
                " ORDER BY ${SpeedDialEntity.TABLE_NAME}.${SpeedDialEntity.COLUMN_POSITION}" +
                " ASC"
    )
    abstract fun getAllSpeedDialBuddies(): Flow<List<BuddiesEntity>>

    @Query("DELETE FROM ${SpeedDialEntity.TABLE_NAME}")
    abstract suspend fun deleteAll(): Int

    /**
     * Delete and insert run in one transaction. A failed insert rolls back the delete, and
     * observers never see the empty table in between.
     */
    @Transaction
    open suspend fun cleanAndInsert(speedDialList: List<SpeedDialEntity>) {
        deleteAll()
        insert(speedDialList)
    }
}
