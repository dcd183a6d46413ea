/*
 * Stores connected devices through the Room DAO and exposes the stored devices as a map that
 * updates when the DAO's data changes. add builds an entity, inserts it, then marks it active with
 * the current time. A constraint violation on insert is treated as an existing row, which is
 * activated instead. The mark methods pass the MAC address to the DAO and report true whenever the
 * DAO call returns without throwing.
 */
package com.zalnelia.bluconnect.data

import android.database.sqlite.SQLiteConstraintException

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceDao
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceEntity
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.di.scope.AppScope
import com.zalnelia.bluconnect.ext.macAddressWithoutDelimiter

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@AppScope
class DeviceRepoImpl @Inject constructor(
    private val deviceDao: DeviceDao
) : DeviceRepo {

    // If serial number is provided then use it else use the mac address
    override suspend fun add(device: ConnectedBluArmorDevice, serialNo: String?): Boolean {

        // When the device reports no name, the stored name is its MAC address without delimiters,
        // so the name is never null.
        val deviceName = device.deviceName ?: device.bluetoothDevice.macAddressWithoutDelimiter
        // With no name and no serial number, the name and the serial number both end up as the
        // same delimiter-free MAC string.
        val sernum = serialNo ?: device.bluetoothDevice.macAddressWithoutDelimiter
        val entity =
            DeviceEntity.build(deviceName, sernum, device.bluetoothDevice.address, device.model)
        try {
            deviceDao.insert(entity)
        } catch (ex: SQLiteConstraintException) {
            // device already present: Mark Active
            return markActive(entity.macAddress, Date())
        }
        // After a successful insert, the new row is also marked active, so both paths leave the
        // device active with the current time.
        return try {
            markActive(entity.macAddress, Date())
        } catch (ex: SQLiteConstraintException) {
            // device already present: Mark Active
            markActive(entity.macAddress, Date())
        }
    }

    override suspend fun delete(device: ConnectedBluArmorDevice): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun getActiveDevices(): Map<String, ConnectedBluArmorDevice> {
        TODO("Not yet implemented")
    }

    override fun allDevices(): Flow<Map<String, BluArmorDevice>> {

        // Each DAO emission rebuilds the whole map, and `associate` keeps the last entity in list
        // order when two entities share a serial number.
        val map = deviceDao.allDevices().map { devices ->
            devices.associate { entity ->
                entity.serialNo to object : BluArmorDevice {
                    override val model: BluArmorModel
                        get() = entity.model
                    // The serial number serves as both the map key and the device name.
                    override val deviceName: String
                        get() = entity.serialNo
                }
            }
        }
        return map
    }

    override suspend fun getAllDevices(): Map<String, ConnectedBluArmorDevice> {
        TODO("Not yet implemented")
    }

    override suspend fun markAsDeleted(macAddress: String): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * The result is true whenever the DAO returns, and any DAO exception reaches the caller
     * instead of a false result.
     */
    override suspend fun markActive(macAddress: String, currentTime: Date): Boolean {
        deviceDao.markActive(macAddress, currentTime)
        return true
    }

    override suspend fun markInactive(macAddress: String): Boolean {
        deviceDao.markInactive(macAddress)
        return true
    }

    override suspend fun markAllInactive(): Boolean {
        deviceDao.markAllInactive()
        return true
    }

}
