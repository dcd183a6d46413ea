/*
 * Room DAO for the device table, tracking which devices exist, which are active and when each last
 * connected. Deletion is soft: a row is flagged deleted and inactive, and the listing queries
 * filter it out. Activation goes by MAC and stamps the connection time, while markAllInactive
 * resets every row at once.
 */
package com.zalnelia.bluconnect.data.repository.local.room.device

import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope
import java.util.Date
import kotlinx.coroutines.flow.Flow

@AppScope
@Dao
abstract class DeviceDao: BaseDao<DeviceEntity>() {

    /**
     * The Flow emits again whenever the table changes, most recently connected first;
     * getAllDevices returns the same rows as a one-shot suspend read.
     */
    @Query("SELECT * FROM ${DeviceEntity.TABLE_NAME} WHERE ${DeviceEntity.COL_DELETED}=0 ORDER BY ${DeviceEntity.COL_LAST_CONNECTION_TIME} DESC")
    abstract fun allDevices(): Flow<List<DeviceEntity>>

    @Query("SELECT * FROM ${DeviceEntity.TABLE_NAME} WHERE ${DeviceEntity.COL_DELETED}=0 ORDER BY ${DeviceEntity.COL_LAST_CONNECTION_TIME} DESC")
    abstract suspend fun getAllDevices(): List<DeviceEntity>

    @Query("UPDATE ${DeviceEntity.TABLE_NAME} SET ${DeviceEntity.COL_DELETED}=1, ${DeviceEntity.COL_ACTIVE}=0 WHERE ${DeviceEntity.COL_MAC_ADDRESS}=:macAddress")
    abstract suspend fun markAsDeleted(macAddress: String)

    @Query("UPDATE ${DeviceEntity.TABLE_NAME} SET ${DeviceEntity.COL_ACTIVE}=0")
    abstract suspend fun markAllInactive()

    @Query("UPDATE ${DeviceEntity.TABLE_NAME} SET ${DeviceEntity.COL_ACTIVE}=0 WHERE ${DeviceEntity.COL_MAC_ADDRESS}=:macAddress")
    abstract suspend fun markInactive(macAddress: String)

    /**
     * This leaves the deleted flag alone, so a soft-deleted MAC that is reactivated stays out of
     * both listing queries.
     */
    @Query("UPDATE ${DeviceEntity.TABLE_NAME} SET ${DeviceEntity.COL_ACTIVE}=1, ${DeviceEntity.COL_LAST_CONNECTION_TIME}=:currentTime WHERE ${DeviceEntity.COL_MAC_ADDRESS}=:macAddress")
    abstract suspend fun markActive(macAddress: String, currentTime: Date)

    /**
     * Unlike the listing queries, this one does not filter on the deleted flag.
     */
    @Query("SELECT * FROM ${DeviceEntity.TABLE_NAME}  WHERE ${DeviceEntity.COL_ACTIVE}=1")
    abstract suspend fun getActiveDevices(): List<DeviceEntity>

}
