package com.zalnelia.bluconnect.data.repository.local.room.logs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = LogEntity.TABLE_NAME)
data class LogEntity(
    @ColumnInfo(COLUMN_TIME) val time: Long,
    @ColumnInfo(COLUMN_LOG) val log: String,
    @ColumnInfo(COLUMN_TAG) val tag: String,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long = 0
) {

    companion object {

        const val TABLE_NAME = "_log_entity"
        const val COLUMN_ID = "id"
        /**
         * LogDao sorts on the literal name time rather than this constant, so renaming the column
         * also means editing those queries.
         */
        const val COLUMN_TIME = "time"
        const val COLUMN_LOG = "log"
        const val COLUMN_TAG = "tag"
    }
}
