/*
 * Defines storage of BluArmor devices in maps keyed by string. The devices can be read as a Flow
 * or as one-time suspend snapshots. Active state is set or cleared by MAC address.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.di.scope.AppScope
import java.util.Date
import kotlinx.coroutines.flow.Flow

@AppScope
interface DeviceRepo {
    fun allDevices(): Flow<Map<String, BluArmorDevice>>

    suspend fun getAllDevices(): Map<String, BluArmorDevice>

    suspend fun getActiveDevices(): Map<String, ConnectedBluArmorDevice>

    /**
     * The serial number is nullable, so a device can be added without one.
     */
    suspend fun add(device: ConnectedBluArmorDevice, serialNo: String?): Boolean

    suspend fun delete(device: ConnectedBluArmorDevice): Boolean

    /**
     * Takes only a MAC address, while delete takes the whole connected device.
     */
    suspend fun markAsDeleted(macAddress: String): Boolean

    suspend fun markAllInactive(): Boolean

    suspend fun markActive(macAddress: String, currentTime: Date): Boolean

    suspend fun markInactive(macAddress: String): Boolean
}
