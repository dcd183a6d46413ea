/*
 * Defines the Room row for one vital event: a device MAC address, an event key, a timestamp, and a
 * value held in up to three nullable typed columns. The table and column names sit in the
 * companion object so that SQL elsewhere can match them.
 */
package com.zalnelia.bluconnect.data.repository.local.room.vitals

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 so that Room assigns a fresh key on insert.
 */
@Entity(tableName = VitalEventEntity.TABLE_NAME)
data class VitalEventEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    var id: Long = 0L,

    @ColumnInfo(name = COL_MAC_ADDRESS)
    val deviceMacAddress: String,

    @ColumnInfo(name = COL_KEY)
    val eventKey: String,

    @ColumnInfo(name = COL_VALUE_LONG)
    val eventValueLong: Long? = null,

    @ColumnInfo(name = COL_VALUE_DOUBLE)
    val eventValueDouble: Double? = null,

    @ColumnInfo(name = COL_VALUE_STRING)
    val eventValueString: String? = null,

    @ColumnInfo(name = COL_EVENT_TIMESTAMP)
    val eventTimestamp: Long
) {
    /**
     * These strings are the SQL names, so renaming one changes the schema and breaks any query
     * that spells the old name.
     */
    companion object {
        const val TABLE_NAME = "_vitals"
        const val COL_ID = "id"
        const val COL_MAC_ADDRESS = "macAddress"
        const val COL_KEY = "key"
        const val COL_VALUE_LONG = "value_long"
        const val COL_VALUE_DOUBLE = "value_double"
        const val COL_VALUE_STRING = "value_string"
        /**
         * The column is eventTime while the property is eventTimestamp, so queries must use
         * eventTime.
         */
        const val COL_EVENT_TIMESTAMP = "eventTime"
    }
}
