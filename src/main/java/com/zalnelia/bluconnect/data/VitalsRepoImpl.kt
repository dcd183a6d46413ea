/*
 * Stores and reads timestamped vital readings per device address through the Room DAO, keyed by
 * the VitalsKey label. Each reading fills one typed value column, so a value must be read back
 * with the getter that matches the type it was written with.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.vitals.VitalEventDao
import com.zalnelia.bluconnect.data.repository.local.room.vitals.VitalEventEntity
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject

@AppScope
class VitalsRepoImpl @Inject constructor(private val vitalsDao: VitalEventDao) : VitalsRepo {
    /**
     * Sets only the string column; the double and long columns keep whatever defaults the entity
     * gives them.
     */
    override suspend fun add(macAddress: String, key: VitalsKey, value: String, timestamp: Long) {
        vitalsDao.insert(
            VitalEventEntity(
                deviceMacAddress = macAddress,
                eventKey = key.label,
                eventValueString = value,
                eventTimestamp = timestamp
            )
        )
    }

    override suspend fun add(macAddress: String, key: VitalsKey, value: Double, timestamp: Long) {
        vitalsDao.insert(
            VitalEventEntity(
                deviceMacAddress = macAddress,
                eventKey = key.label,
                eventValueDouble = value,
                eventTimestamp = timestamp
            )
        )
    }

    /**
     * Int is widened to Long, so Int readings share the long column and come back through
     * getRecentLongValue; for example, 72 is stored as 72L.
     */
    override suspend fun add(macAddress: String, key: VitalsKey, value: Int, timestamp: Long) =
        add(macAddress, key, value.toLong(), timestamp)

    override suspend fun add(macAddress: String, key: VitalsKey, value: Long, timestamp: Long) {
        vitalsDao.insert(
            VitalEventEntity(
                deviceMacAddress = macAddress,
                eventKey = key.label,
                eventValueLong = value,
                eventTimestamp = timestamp
            )
        )
    }

    /**
     * All three getters fetch the same latest row for this address and label, then pick one column
     * from it; with no matching row the result is null.
     */
    override suspend fun getRecentStringValue(macAddress: String, key: VitalsKey): String? {
        return vitalsDao.getRecentValue(macAddress, key.label)?.eventValueString
    }

    override suspend fun getRecentLongValue(macAddress: String, key: VitalsKey): Long? {
        return vitalsDao.getRecentValue(macAddress, key.label)?.eventValueLong
    }

    override suspend fun getRecentDoubleValue(macAddress: String, key: VitalsKey): Double? {
        return vitalsDao.getRecentValue(macAddress, key.label)?.eventValueDouble
    }

}
