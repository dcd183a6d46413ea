/*
 * Converts between Date and epoch-millisecond Long for Room columns, with null mapping to null
 * both ways.
 */
package com.zalnelia.bluconnect.data.repository.local.room.typeConverter

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
