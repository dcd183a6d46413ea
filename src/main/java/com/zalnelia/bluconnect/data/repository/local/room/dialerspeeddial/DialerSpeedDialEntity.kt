/*
 * Room row for one speed-dial entry, holding a position, a display name and a number. The
 * companion keeps the table and column names so queries can share the same constants.
 */
package com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DialerSpeedDialEntity.TABLE_NAME)
data class DialerSpeedDialEntity(
    @ColumnInfo(COLUMN_POSITION) val position: Int,
    @ColumnInfo(COLUMN_NAME) val name: String,
    @ColumnInfo(COLUMN_NUMBER) val number: String,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long = 0
) {

    /**
     * The id defaults to 0, which Room's autoGenerate treats as unset, so each newly inserted
     * entry receives a fresh id.
     */
    companion object {

        const val TABLE_NAME = "DialerSpeedDial"
        const val COLUMN_ID = "id"
        const val COLUMN_POSITION = "position"
        const val COLUMN_NAME = "name"
        const val COLUMN_NUMBER = "number"
    }
}
