/*
 * Room DAO that looks up vital event rows by device MAC address and key.
 */
package com.zalnelia.bluconnect.data.repository.local.room.vitals

import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope

@AppScope
@Dao
abstract class VitalEventDao : BaseDao<VitalEventEntity>() {

    /**
     * Rows are sorted newest first and one entity is returned, so this gives the latest event for
     * that device and key, or null when none match.
     */
    @Query("SELECT * FROM _vitals WHERE macAddress = :macAddress AND key = :key ORDER BY eventTime DESC")
    abstract suspend fun getRecentValue(macAddress: String, key: String): VitalEventEntity?

}
