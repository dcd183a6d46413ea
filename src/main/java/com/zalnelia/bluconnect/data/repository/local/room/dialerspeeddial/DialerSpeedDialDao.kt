/*
 * Room access for the speed-dial table. One transaction swaps the whole list at once, and a Flow
 * query re-emits the full table whenever its rows change.
 */
package com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope
import kotlinx.coroutines.flow.Flow

@AppScope
@Dao
abstract class DialerSpeedDialDao : BaseDao<DialerSpeedDialEntity>() {

    /**
     * The delete and insert run as one transaction, so readers never see the emptied table between
     * them. An empty list simply clears it.
     */
    @Transaction
    open suspend fun cleanAndInsert(list: List<DialerSpeedDialEntity>) {
        this.deleteAll()
        this.insert(list)
    }

    @Query("DELETE FROM ${DialerSpeedDialEntity.TABLE_NAME}")
    abstract suspend fun deleteAll(): Int

    @Query("SELECT * FROM ${DialerSpeedDialEntity.TABLE_NAME}")
    abstract fun getList(): Flow<List<DialerSpeedDialEntity>>
}
