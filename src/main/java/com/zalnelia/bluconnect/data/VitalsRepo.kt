package com.zalnelia.bluconnect.data

/**
 * Device vitals history, one row per reading; timestamp defaults to now.
 */
interface VitalsRepo {
    suspend fun add(macAddress: String, key: VitalsKey, value: String, timestamp: Long = System.currentTimeMillis())
    suspend fun add(macAddress: String, key: VitalsKey, value: Double, timestamp: Long = System.currentTimeMillis())
    suspend fun add(macAddress: String, key: VitalsKey, value: Int, timestamp: Long = System.currentTimeMillis())
    suspend fun add(macAddress: String, key: VitalsKey, value: Long, timestamp: Long = System.currentTimeMillis())
    suspend fun getRecentStringValue(macAddress: String, key: VitalsKey): String?
    suspend fun getRecentLongValue(macAddress: String, key: VitalsKey): Long?
    suspend fun getRecentDoubleValue(macAddress: String, key: VitalsKey): Double?
}
