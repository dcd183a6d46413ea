/*
 * Room queries for stored peripherals: fetch the active one, look one up by MAC address, and run
 * an update that leaves a single address as the only active row.
 */
package com.zalnelia.bluconnect.data.repository.local.room.peripheral

import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope

@AppScope
@Dao
abstract class PeripheralDao : BaseDao<PeripheralEntity>() {

    /**
     * Returns an active row, or null when none is active. The query has no ORDER BY, so it relies
     * on markActive leaving just one active row.
     */
    @Query("SELECT * FROM ${PeripheralEntity.TABLE_NAME} WHERE active = 1 LIMIT 1")
    abstract suspend fun getActivePeripheral(): PeripheralEntity?

    @Query("SELECT * FROM ${PeripheralEntity.TABLE_NAME} WHERE mac = :macAddress LIMIT 1")
    abstract suspend fun getByMacAddress(macAddress: String): PeripheralEntity?

    // Only the peripheral with the given MAC address stays active
    @Query("UPDATE ${PeripheralEntity.TABLE_NAME} SET active = CASE WHEN mac = :macAddress THEN 1 ELSE 0 END")
    abstract suspend fun markActive(macAddress: String)

}
