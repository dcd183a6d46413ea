/*
 * Room queries over the log table, each returning rows newest first by time: an observable
 * LiveData list, the latest single row, and a one-shot suspend list.
 */
package com.zalnelia.bluconnect.data.repository.local.room.logs

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope

@AppScope
@Dao
abstract class LogDao : BaseDao<LogEntity>() {

    @Query("SELECT * FROM ${LogEntity.TABLE_NAME}  ORDER BY time DESC")
    abstract fun getLogs(): LiveData<List<LogEntity>>

    /**
     * LIMIT 1 after the descending sort yields the newest row, or null when the table is empty.
     */
    @Query("SELECT * FROM ${LogEntity.TABLE_NAME} ORDER BY time DESC LIMIT 1")
    abstract suspend fun getRecentVitalLog(): LogEntity?

    @Query("SELECT * FROM ${LogEntity.TABLE_NAME} ORDER BY time DESC")
    abstract suspend fun getAllVitalLog(): List<LogEntity>

}
