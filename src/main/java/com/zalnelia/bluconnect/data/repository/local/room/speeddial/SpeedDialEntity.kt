/*
 * One speed dial slot. It holds a primary key id, a position that the DAO join sorts by, and the
 * id of the buddy the slot refers to.
 */
package com.zalnelia.bluconnect.data.repository.local.room.speeddial

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SpeedDialEntity.TABLE_NAME)
data class SpeedDialEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id : Int,
    @ColumnInfo(name = COLUMN_POSITION) val position : Int,
    @ColumnInfo(name = COLUMN_BUDDY_ID) val buddyId : String
) {
    companion object {
        const val TABLE_NAME = "SpeedDial"
        const val COLUMN_ID = "id"
        const val COLUMN_POSITION = "position"
        const val COLUMN_BUDDY_ID = "buddyId"
    }
}
